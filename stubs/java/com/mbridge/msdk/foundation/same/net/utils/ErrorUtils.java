// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.utils;

import com.mbridge.msdk.foundation.same.net.error.RequestError;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The text shown for a failed request. */
    public static String getMessage(RequestError error) {
        if (error == null) {
            return "unknown error";
        }
        switch (error.code) {
            case -2:
                return "request cancelled";
            case -1:
                return "no answer from the server";
            case 4:
                return "file not written";
            case 8:
                return "answer not understood";
            default:
                return error.response != null ? "server error " + error.response.statusCode : "error " + error.code;
        }
    }
}
