// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.header;

/** One HTTP header. */
public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
