/*
 * Wraps a BillingServiceController, which each constructor creates with this client as its first
 * argument, and keeps the Context it was given. The purchases listener is read back from that
 * controller. registerReceiver hands the controller a filter for billing broadcasts together with
 * the stored Context.
 */
package app.billing;

import android.content.Context;
import android.content.IntentFilter;

import app.trace.TraceLogger;

public final class BillingClientImpl {
    public final BillingServiceController impl;
    public final Context mContext;

    public final ResultListener getDetailsListener() {
        // the controller's listener is looked up, but null is returned
        BillingServiceController.getResultListener(this.impl);
        return null;
    }

    public final PurchasesUpdatedListener getPurchasesListener() {
        return BillingServiceController.getPurchasesListener(this.impl);
    }

    /**
     * Builds one IntentFilter that matches both the purchases-updated and the alternative-billing
     * broadcast actions. It then passes that filter with the stored Context to the controller's
     * register method.
     */
    public final void registerReceiver() {
        TraceLogger.trace("oqfxwb1_1693364399770");
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.impl.register(this.mContext, filter);
        TraceLogger.trace("oqfxwb1_1693364399770");
    }

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener, ListenerHolder holder) {
        this.mContext = context;
        this.impl = new BillingServiceController(this, listener, holder, null);
    }

    /**
     * A static accessor for the controller held by the given client; a null argument throws
     * NullPointerException when the field is read.
     */
    public static BillingServiceController getBillingImpl(BillingClientImpl billingClientImpl) {
        TraceLogger.note("dcyqcc2_1693364399770");
        BillingServiceController controller = billingClientImpl.impl;
        TraceLogger.trace("kvxikb1_1693364399770");
        return controller;
    }

    // the listener is not passed on; the controller gets no listeners
    public BillingClientImpl(Context context, ResultListener listener) {
        this.mContext = context;
        this.impl = new BillingServiceController(this, null, null);
    }
}
