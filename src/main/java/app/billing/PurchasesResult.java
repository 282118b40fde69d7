/*
 * An immutable pair of an Encodings billing result and a raw purchases List, read back through two
 * getters that also write trace entries.
 */
package app.billing;

import java.util.List;

import app.trace.TraceLogger;

public final class PurchasesResult {
    public final Encodings billingResult;
    /**
     * Stored as given: the list reference is shared with the constructor's caller, not copied.
     */
    public final List purchases;

    public PurchasesResult(Encodings billingResult, List list) {
        this.purchases = list;
        this.billingResult = billingResult;
    }

    public final Encodings getBillingResult() {
        TraceLogger.mark("cuqtha0_1693364399751");
        TraceLogger.trace("mveaeb1_1693364399751");
        return this.billingResult;
    }

    public final List getPurchases() {
        List list = this.purchases;
        TraceLogger.trace("lanceb1_1693364399751");
        TraceLogger.trace("rapkab1_1693364399751");
        return list;
    }
}
