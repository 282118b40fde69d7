/*
 * An LRU cache of Android Bitmaps keyed by string, bounded by total pixel bytes rather than by
 * entry count. An access-ordered LinkedHashMap keeps the least recently used entry first. A put
 * adds the bitmap's byte size to a running total, then trimToSize drops and recycles entries from
 * the front until the total fits maxSize. Reads treat a recycled bitmap as absent, and every map
 * or total update happens under the instance lock.
 */
package com.mbridge.msdk.foundation.same.cache;

import android.graphics.Bitmap;

import app.trace.TraceLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class BitmapLruCache implements Cache {
    /**
     * Running sum of sizeOf over the entries currently in the map, kept in step by put, remove and
     * trim.
     */
    private int currentSize;
    private final int maxSize;
    private final LinkedHashMap<String, Bitmap> map;

    /**
     * A null key or a null bitmap throws NullPointerException. Replacing a key adds the new size
     * and subtracts the old one, so the total stays the sum of present entries; the replaced
     * bitmap is not recycled.
     */
    private boolean putBitmap(String str, Bitmap bitmap) {
        if (str == null) {
            throw new NullPointerException("key == null || value == null");
        } else if (bitmap != null) {
            synchronized (this) {
                this.currentSize += sizeOf(str, bitmap);
                Bitmap previous = this.map.put(str, bitmap);
                if (previous != null) {
                    this.currentSize -= sizeOf(str, previous);
                }
            }
            // Trimming runs after this lock is released and takes the lock again for each
            // eviction.
            trimToSize(this.maxSize);
            return true;
        } else {
            throw new NullPointerException("key == null || value == null");
        }
    }

    private void trimToSize(int i) {
        Map.Entry<String, Bitmap> next;
        TraceLogger.traceMark("dvynad3_1693364404682");
        try {
            while (true) {
                synchronized (this) {
                    // A negative total, or a non-zero total with an empty map, means the sizes
                    // fell out of step and is reported as an exception.
                    if (this.currentSize < 0 || (this.map.isEmpty() && this.currentSize != 0)) {
                        TraceLogger.traceMark("dvynad3_1693364404682");
                        throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                    } else if (this.currentSize <= i || this.map.isEmpty()) {
                        return;
                    } else {
                        // The first entry in access order is the least recently used one.
                        next = this.map.entrySet().iterator().next();
                        if (next == null) {
                            return;
                        }
                        Bitmap value = next.getValue();
                        try {
                            int size = sizeOf(next.getKey(), value);
                            // Evicted bitmaps are recycled, so a caller still holding one must not
                            // draw it; remove() does not recycle.
                            this.map.remove(next.getKey()).recycle();
                            this.currentSize -= size;
                        } catch (Throwable unused) {
                        }
                    }
                }
            }
        } finally {
            TraceLogger.traceMark("dvynad3_1693364404682");
        }
    }

    private Bitmap getBitmap(String str) {
        Bitmap bitmap;
        Objects.requireNonNull(str, "key == null");
        synchronized (this) {
            bitmap = this.map.get(str);
            // A recycled bitmap stays in the map until trimmed or removed, but reads report it as
            // missing.
            if (bitmap != null && bitmap.isRecycled()) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final Collection<String> keys() {
        HashSet<String> hashSet;
        synchronized (this) {
            hashSet = new HashSet<>(this.map.keySet());
        }
        return hashSet;
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final boolean put(Object key, Object value) {
        return putBitmap((String) key, (Bitmap) value);
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final void remove(Object key) {
        String str = (String) key;
        Objects.requireNonNull(str, "key == null");
        synchronized (this) {
            Bitmap removed = this.map.remove(str);
            if (removed != null) {
                this.currentSize -= sizeOf(str, removed);
            }
        }
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final void evictAll() {
        // A limit of -1 is below any non-negative total, so the loop evicts and recycles every
        // entry.
        trimToSize(-1);
    }

    @Override // com.mbridge.msdk.foundation.same.cache.Cache
    public final Object get(Object key) {
        TraceLogger.traceMark("fbxuld3_1693364404682");
        return getBitmap((String) key);
    }

    public BitmapLruCache(int i) {
        if (i > 0) {
            this.maxSize = i;
            // The true flag puts the map in access order, so get also reorders entries, which is
            // why reads are synchronized as well.
            this.map = new LinkedHashMap<>(0, 0.75f, true);
            return;
        }
        throw new IllegalArgumentException("maxSize <= 0");
    }

    /**
     * Size in bytes as row bytes times height; a 100x50 bitmap at 4 bytes per pixel has 400 row
     * bytes and counts as 20000.
     */
    private int sizeOf(String str, Bitmap bitmap) {
        int rowBytes = bitmap.getRowBytes() * bitmap.getHeight();
        TraceLogger.traceStep("jhpdrb1_1693364404682");
        TraceLogger.traceEvent("kswhfc2_1693364404682");
        return rowBytes;
    }

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", Integer.valueOf(this.maxSize));
    }
}
