// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.params;

import android.content.Context;
import android.os.Build;

/** Groups of parameters added to requests. */
public final class ParamsAppender {
    private ParamsAppender() {
    }

    public static void appendContextParams(RequestParams params, Context context) {
        params.add("display_density", String.valueOf(context.getResources().getDisplayMetrics().density));
    }

    public static void appendCommonParams(RequestParams params) {
        params.add("ts", String.valueOf(System.currentTimeMillis()));
    }

    public static void appendDeviceParams(RequestParams params) {
        params.add("os", "android");
        params.add("api_level", String.valueOf(Build.VERSION.SDK_INT));
    }

    /** No consent has been given here, so the request asks for no personalised ads. */
    public static void appendPrivacyParams(RequestParams params) {
        params.add("limit_ad_tracking", "1");
    }
}
