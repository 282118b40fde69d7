/*
 * A Callable that writes a trace entry, then forwards the stored QueryParams and response code
 * callback to BillingService.runRequest. It returns null, so any outcome reaches the caller
 * through the callback or a thrown exception.
 */
package app.billing;

import java.util.concurrent.Callable;

import app.trace.TraceLogger;

public final class TaskCallable implements Callable {
    public final BillingService service;
    public final QueryParams params;
    public final ResponseCodeCallback listener;

    public TaskCallable(BillingService billingService, QueryParams acknowledgePurchaseParams, ResponseCodeCallback billingResponseListener) {
        this.service = billingService;
        this.params = acknowledgePurchaseParams;
        this.listener = billingResponseListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TraceLogger.note("dwvioc2_1693364399717");
        this.service.runRequest(this.params, this.listener);
        return null;
    }
}
