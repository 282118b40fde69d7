// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;

/** What parsing an answer gave: the value, or the error. */
public class Result<T> extends Response<T> {
    public final RequestError error;

    private Result(T result, NetworkResponse networkResponse, RequestError error) {
        super(result, networkResponse);
        this.error = error;
    }

    public static <T> Result<T> success(T result, NetworkResponse networkResponse) {
        return new Result<>(result, networkResponse, null);
    }

    public static <T> Result<T> error(RequestError error) {
        return new Result<>(null, error.response, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
