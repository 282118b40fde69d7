// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

/** A listener that takes its answer as a Result, with the value or the error. */
public abstract class RequestListenerAdapter<T> extends RequestListener<T> {
    public void onSuccess(Result<T> result) {
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (response instanceof Result) {
            onSuccess((Result<T>) response);
        }
    }
}
