/*
 * A Callable that captures an API version, a sku, an account id, a listener and an extras Bundle.
 * On call it forwards them in that order to BillingService.runBuyIntent. Unlike the sibling tasks
 * that return null, it returns that method's result as the Future's value.
 */
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

import app.trace.TraceLogger;

public final class GetBuyIntentTask implements Callable {
    public final String accountId;
    public final int apiVersion;
    public final BillingFlowListener listener;
    public final String sku;
    public final Bundle extras;
    public final BillingService service;

    public GetBuyIntentTask(BillingService billingService, int apiVersion, String sku, String accountId, BillingFlowListener billingFlowListener, Bundle bundle) {
        this.service = billingService;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.accountId = accountId;
        this.listener = billingFlowListener;
        this.extras = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TraceLogger.trace("qcmmdb1_1693364399719");
        TraceLogger.mark("ztvfaa0_1693364399719");
        // Any exception from runBuyIntent propagates out of call to whoever runs the task.
        return this.service.runBuyIntent(this.apiVersion, this.sku, this.accountId, this.listener, this.extras);
    }
}
