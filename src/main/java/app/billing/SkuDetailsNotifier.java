/*
 * A Runnable that reports ResponseCode.FALLBACK_RESULT to the stored SkuDetailsResponseListener
 * with a null details list. Listeners must therefore tolerate null instead of an empty list.
 */
package app.billing;

import app.trace.TraceLogger;

public final class SkuDetailsNotifier implements Runnable {
    public final SkuDetailsResponseListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.trace("ydedgb1_1693364399800");
        TraceLogger.mark("qqgxia0_1693364399800");
        this.listener.onSkuDetailsResponse(ResponseCode.FALLBACK_RESULT, null);
    }

    public SkuDetailsNotifier(SkuDetailsResponseListener skuDetailsResponseListener) {
        this.listener = skuDetailsResponseListener;
    }
}
