// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.utils;

import com.mbridge.msdk.foundation.same.net.header.Header;

import java.util.List;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** The value of the first header of that name, any case; null when there is none. */
    public static String getHeader(List<Header> headers, String name) {
        if (headers != null) {
            for (Header h : headers) {
                if (h.name != null && h.name.equalsIgnoreCase(name)) {
                    return h.value;
                }
            }
        }
        return null;
    }

    public static boolean isGzip(List<Header> headers) {
        String encoding = getHeader(headers, "Content-Encoding");
        return encoding != null && encoding.toLowerCase().contains("gzip");
    }

    /** The charset named in Content-Type, else UTF-8. */
    public static String getCharset(List<Header> headers) {
        String type = getHeader(headers, "Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    return p.substring(8);
                }
            }
        }
        return "UTF-8";
    }
}
