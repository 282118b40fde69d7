/*
 * An LRU cache of JSONObject values keyed by string, bounded by entry count. An access-ordered
 * LinkedHashMap keeps the least recently used key first; putJson adds the entry, then trimToSize
 * removes from the front until the count fits maxSize. Lookups, inserts and removals lock the
 * instance, and keys() returns a copy so callers can iterate it without holding the lock.
 */
package com.mbridge.msdk.foundation.same.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.trace.TraceLogger;

public final class JsonLruCache implements Cache {
    /**
     * Entry count, tracked beside map.size() by putJson, remove and trimToSize.
     */
    private int currentSize;
    private final int maxSize;
    private final LinkedHashMap<String, JSONObject> map;

    /**
     * Evicts least recently used entries, one per pass and taking the lock again each pass, until
     * at most i remain. With maxSize 2, inserting a and b, reading a, then adding c gives count 3
     * and evicts b.
     */
    private void trimToSize(int i) {
        Map.Entry<String, JSONObject> next;
        while (true) {
            synchronized (this) {
                // A negative count, or a non-zero count with an empty map, means the counter
                // drifted and is reported as IllegalStateException.
                if (this.currentSize >= 0) {
                    if (!this.map.isEmpty() || this.currentSize == 0) {
                        if (this.currentSize <= i || this.map.isEmpty()) {
                            return;
                        }
                        next = this.map.entrySet().iterator().next();
                        if (next == null) {
                            return;
                        }
                        try {
                            this.map.remove(next.getKey());
                            this.currentSize--;
                        } catch (Throwable unused) {
                        }
                    } else {
                        throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                    }
                } else {
                    throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }
            }
        }
    }

    public final JSONObject getJson(String str) {
        Objects.requireNonNull(str, "key == null");
        synchronized (this) {
            // In access order this read moves the key to the back, a structural change, so it
            // takes the lock like writes do.
            return this.map.get(str);
        }
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final Collection<String> keys() {
        HashSet<String> hashSet;
        synchronized (this) {
            hashSet = new HashSet<>(this.map.keySet());
        }
        return hashSet;
    }

    /**
     * The count is raised first and lowered again when put returns a previous value, so replacing
     * an existing key leaves it unchanged.
     */
    public final boolean putJson(String str, JSONObject json) {
        if (str == null || json == null) {
            throw new NullPointerException("key == null || value == null");
        }
        synchronized (this) {
            this.currentSize++;
            if (this.map.put(str, json) != null) {
                this.currentSize--;
            }
        }
        trimToSize(this.maxSize);
        return true;
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final void remove(Object key) {
        String str = (String) key;
        // A missing key leaves the count as is, and the trace calls run on both the normal and the
        // null-key path.
        if (str != null) {
            try {
                synchronized (this) {
                    if (this.map.remove(str) != null) {
                        this.currentSize--;
                    }
                }
            } finally {
                TraceLogger.traceTag("gkmgpa0_1693364404986");
                TraceLogger.traceEvent("ocelfc2_1693364404986");
            }
            return;
        }
        NullPointerException exception = new NullPointerException("key == null");
        TraceLogger.traceTag("gkmgpa0_1693364404986");
        TraceLogger.traceEvent("ocelfc2_1693364404986");
        throw exception;
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final Object get(Object key) {
        return getJson((String) key);
    }

    @Override
    public final synchronized String toString() {
        String format;
        format = String.format("LruCache[maxSize=%d]", Integer.valueOf(this.maxSize));
        TraceLogger.traceMark("ptcmod3_1693364404986");
        return format;
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final void evictAll() {
        TraceLogger.traceMark("zoqurd3_1693364404986");
        TraceLogger.traceTag("xblmua0_1693364404986");
        // A limit of -1 is below any count, so every entry is removed.
        trimToSize(-1);
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final boolean put(Object key, Object value) {
        return putJson((String) key, (JSONObject) value);
    }

    public JsonLruCache(int i) {
        // maxSize is a number of entries and must be positive; the map is created in access order.
        if (i > 0) {
            this.maxSize = i;
            this.map = new LinkedHashMap<>(0, 0.75f, true);
            return;
        }
        throw new IllegalArgumentException("maxSize <= 0");
    }
}
