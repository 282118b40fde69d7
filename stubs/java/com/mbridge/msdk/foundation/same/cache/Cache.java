// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.cache;

import java.util.Collection;

/** A cache of values by key. */
public interface Cache {
    Collection<String> keys();

    boolean put(Object key, Object value);

    Object get(Object key);

    void remove(Object key);

    void evictAll();
}
