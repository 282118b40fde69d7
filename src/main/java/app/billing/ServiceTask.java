/*
 * A Callable that hands its stored SkuDetailsResult and callback to BillingService.runResultQuery,
 * writes two trace entries afterward and returns null. If runResultQuery throws, both traces are
 * skipped and the exception reaches the Future.
 */
package app.billing;

import java.util.concurrent.Callable;

import app.trace.TraceLogger;

public final class ServiceTask implements Callable {
    public final BillingService service;
    public final SkuDetailsResult request;
    public final SkuDetailsCallback listener;

    public ServiceTask(BillingService billingService, SkuDetailsResult request, SkuDetailsCallback listener) {
        this.service = billingService;
        this.request = request;
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.service.runResultQuery(this.request, this.listener);
        TraceLogger.trace("scfgkb1_1693364399790");
        TraceLogger.trace("ssixjb1_1693364399790");
        return null;
    }
}
