/*
 * A Runnable that delivers ResponseCode.FALLBACK_RESULT plus the stored result's details to a
 * SkuDetailsCallback. getDetails is called at run time, not at construction, so it reflects the
 * result's state when run executes.
 */
package app.billing;

import app.trace.TraceLogger;

public final class ResultDeliveryRunnable implements Runnable {
    public final SkuDetailsCallback listener;
    public final SkuDetailsResult result;

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.mark("epqoda0_1693364399797");
        TraceLogger.mark("emjuoa0_1693364399797");
        this.listener.onResult(ResponseCode.FALLBACK_RESULT, this.result.getDetails());
    }

    public ResultDeliveryRunnable(SkuDetailsCallback listener, SkuDetailsResult result) {
        this.listener = listener;
        this.result = result;
    }
}
