// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.params;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of a request, in the order added. */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void add(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> toMap() {
        return params;
    }
}
