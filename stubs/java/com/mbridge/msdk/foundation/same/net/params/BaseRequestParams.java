// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.params;

import android.content.Context;

/** Adds the parameters every request of an ad unit carries. */
public class BaseRequestParams {
    public final Context mContext;

    public BaseRequestParams(Context context) {
        this.mContext = context;
    }

    public void addExtraParams(String unitId, RequestParams requestParams) {
        requestParams.add("unit_id", unitId);
    }
}
