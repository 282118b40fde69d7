/*
 * A Callable that, when executed, asks BillingService.runSkuQuery to query the stored sku type and
 * sku list, with the stored listener last. It returns null, so the outcome arrives through the
 * listener or a thrown exception.
 */
package app.billing;

import java.util.List;
import java.util.concurrent.Callable;

import app.trace.TraceLogger;

public final class QueryPurchasesTask implements Callable {
    public final SkuDetailsResponseListener listener;
    public final BillingService service;
    public final String skuType;
    public final List skus;

    /**
     * The fourth argument is discarded, and call passes null in its place.
     */
    public QueryPurchasesTask(BillingService billingService, String skuType, List skus, String unused, SkuDetailsResponseListener skuDetailsResponseListener) {
        this.service = billingService;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = skuDetailsResponseListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TraceLogger.mark("bcqypa0_1693364399774");
        this.service.runSkuQuery(this.skuType, this.skus, null, this.listener);
        return null;
    }
}
