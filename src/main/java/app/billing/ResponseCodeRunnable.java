/*
 * A Runnable that reports ResponseCode.FALLBACK_RESULT to the stored response code callback, then
 * writes one trace entry.
 */
package app.billing;

import app.trace.TraceLogger;

public final class ResponseCodeRunnable implements Runnable {
    public final ResponseCodeCallback listener;

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onResponse(ResponseCode.FALLBACK_RESULT);
        TraceLogger.trace("bjozbb1_1693364399718");
    }

    public ResponseCodeRunnable(ResponseCodeCallback billingResponseListener) {
        this.listener = billingResponseListener;
    }
}
