/*
 * Holds an immutable product type built through the nested Builder. newBuilder creates an empty
 * Builder, and setProductType stores the value and returns the same Builder for chaining. build
 * checks the value before the constructor copies it out through extractProductType.
 */
package app.billing;

import app.trace.TraceLogger;

public final class BillingFlowParams {
    public final String productType;

    /**
     * The marker argument is ignored; only the builder's productType is read.
     */
    public BillingFlowParams(Builder builder, ParamsMarker marker) {
        this.productType = Builder.extractProductType(builder);
    }

    public static Builder newBuilder() {
        TraceLogger.trace("gmnxkb1_1693364399712");
        Builder builder = new Builder(null);
        TraceLogger.trace("gmnxkb1_1693364399712");
        return builder;
    }

    public final String getProductType() {
        String str = this.productType;
        TraceLogger.trace("llhmqb1_1693364399712");
        TraceLogger.trace("gqalab1_1693364399712");
        return str;
    }

    /**
     * A mutable builder whose productType stays null until setProductType is called.
     */
    public static class Builder {
        public String productType;

        public Builder(BuilderMarker marker) {
        }

        public static String extractProductType(Builder builder) {
            String str = builder.productType;
            TraceLogger.note("nfdygc2_1693364399710");
            TraceLogger.note("rrnvkc2_1693364399710");
            return str;
        }

        public Builder setProductType(String str) {
            this.productType = str;
            TraceLogger.mark("vejlaa0_1693364399710");
            return this;
        }

        public BillingFlowParams build() {
            TraceLogger.trace("qkenrb1_1693364399710");
            // The null check guarantees that every instance made by build has a non-null
            // productType; an empty string still passes.
            if (this.productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new BillingFlowParams(this, null);
        }
    }
}
