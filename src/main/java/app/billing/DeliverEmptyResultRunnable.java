/*
 * A Runnable that reports ResponseCode.FALLBACK_RESULT and a new empty list to the stored purchase
 * history callback, with trace entries before and after.
 */
package app.billing;

import java.util.ArrayList;

import app.trace.TraceLogger;

public final class DeliverEmptyResultRunnable implements Runnable {
    public final PurchaseHistoryCallback callback;

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.trace("wnayqb1_1693364399786");
        // A fresh list is created on each run, so one delivery cannot see changes made during
        // another.
        this.callback.onResult(ResponseCode.FALLBACK_RESULT, new ArrayList<>());
        TraceLogger.trace("wnayqb1_1693364399786");
    }

    public DeliverEmptyResultRunnable(PurchaseHistoryCallback purchaseHistoryResponseListener) {
        this.callback = purchaseHistoryResponseListener;
    }
}
