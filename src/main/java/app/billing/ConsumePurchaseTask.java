/*
 * A Callable that, when run on an executor, forwards the stored purchase history record and
 * callback to BillingService.runHistoryQuery and returns null. Any result therefore travels
 * through the callback, or through an exception thrown into the Future.
 */
package app.billing;

import java.util.concurrent.Callable;

import app.trace.TraceLogger;

public final class ConsumePurchaseTask implements Callable {
    public final BillingService service;
    public final PurchaseHistoryRecord purchase;
    /**
     * Holds the callback given as the third constructor argument.
     */
    public final PurchaseHistoryCallback params;

    public ConsumePurchaseTask(BillingService billingService, PurchaseHistoryRecord purchaseHistoryRecord, PurchaseHistoryCallback acknowledgePurchaseResponseListener) {
        this.service = billingService;
        this.purchase = purchaseHistoryRecord;
        this.params = acknowledgePurchaseResponseListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TraceLogger.probe("voilhd3_1693364399776");
        TraceLogger.mark("vsmtea0_1693364399776");
        this.service.runHistoryQuery(this.purchase, this.params);
        return null;
    }
}
