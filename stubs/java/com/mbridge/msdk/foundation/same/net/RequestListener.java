// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.error.RequestError;

/** Told how a request goes; each step does nothing unless overridden. */
public abstract class RequestListener<T> {
    private long startTime;
    private long requestTime;

    public void onPreExecute() {
        startTime = System.currentTimeMillis();
    }

    public void onProgressChange(long total, long done) {
    }

    public void onCancel() {
    }

    public void onError(RequestError error) {
    }

    public void onSuccess(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Takes the time the request took, from onPreExecute to now. */
    public void calcRequestTime(long now) {
        requestTime = now - startTime;
    }

    /** Logs the time the request took and how many items it brought. */
    public void saveRequestTime(int count) {
        android.util.Log.d("RequestListener", "request took " + requestTime + " ms for " + count + " items");
    }
}
