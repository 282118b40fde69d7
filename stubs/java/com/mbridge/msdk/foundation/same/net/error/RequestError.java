// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.error;

import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;

/**
 * Why a request failed. The fragments read the code under two names, code and errorCode; both
 * hold it. -2 cancelled, 4 file not written, 8 body not parsed, -1 no answer.
 */
public class RequestError extends Exception {
    public final int code;
    public final int errorCode;
    public final NetworkResponse response;

    public RequestError(int code, NetworkResponse response) {
        super("request error " + code);
        this.code = code;
        this.errorCode = code;
        this.response = response;
    }
}
