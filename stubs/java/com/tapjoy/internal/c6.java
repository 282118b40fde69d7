// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves: offers are not rebuilt here, so a placement
// never has content. Only the members that app/adunit and app/support call.
package com.tapjoy.internal;

/** Fetches the SDK's settings, and fetches again when a request is pending. */
public class c6 {
    /** The request waiting to be sent, if any. */
    public a_2 g;
    /** The fetch running now. */
    public b_2 e;

    public static class a_2 {
        /** The URL the request goes to. */
        public Object a;
    }

    public class b_2 implements Runnable {
        public b_2(Object previousResult) {
        }

        /** No settings server is here, so the fetch ends at once and the request stays pending. */
        @Override
        public void run() {
            e = null;
        }
    }
}
