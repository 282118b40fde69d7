/*
 * Keeps JSON objects by string key in a 1000-entry in-memory LRU layered over a persistent
 * JsonStore, shared as a single process-wide instance. Construction copies every stored entry into
 * memory without writing it back. Lookups fall back to the store on a memory miss and copy hits
 * into memory. putAll fills memory at once and can save the same keys to the store on a background
 * executor. If the store cannot be opened, store stays null and the cache works from memory alone.
 */
package com.mbridge.msdk.foundation.db.cache;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.JsonStore;
import com.mbridge.msdk.foundation.db.StoreConfig;
import com.mbridge.msdk.foundation.same.cache.JsonLruCache;
import com.mbridge.msdk.foundation.same.executor.TaskExecutor;

import app.trace.TraceLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PersistentJsonCache {
    private JsonLruCache memoryCache;
    private JsonStore store;

    /**
     * Static accessors let the anonymous Runnable in putAll reach these fields.
     */
    public static JsonStore getStore(PersistentJsonCache cache) {
        return cache.store;
    }

    public static JsonLruCache getMemoryCache(PersistentJsonCache cache) {
        return cache.memoryCache;
    }

    /**
     * The static field is built when this holder class is first initialised, which the JVM does
     * once and thread-safely, so the constructor runs on the first get call.
     */
    public static final class InstanceHolder {
        private static PersistentJsonCache instance = new PersistentJsonCache();

        public static PersistentJsonCache get() {
            TraceLogger.traceMark("euwjxd3_1693364404181");
            TraceLogger.traceEvent("eyqdec2_1693364404181");
            return instance;
        }
    }

    private PersistentJsonCache() {
        this.memoryCache = new JsonLruCache(1000);
        try {
            // Any failure here is caught and printed, including a NullPointerException from putAll
            // on a non-object value, so the instance still exists with whatever was loaded before
            // the failure.
            this.store = JsonStore.getInstance(StoreConfig.getInstance(SdkController.getInstance().getContext()));
            // persist is false, so entries just read from the store are not written back to it.
            putAll(this.store.queryAll(), false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static PersistentJsonCache getInstance() {
        TraceLogger.traceMark("mwhjcd3_1693364404830");
        return InstanceHolder.get();
    }

    public final JSONArray toJsonArray() {
        TraceLogger.traceStep("jwlovb1_1693364404830");
        // Keys come from a HashSet copy, so their order in the array is unspecified.
        return new JSONArray(this.memoryCache.keys());
    }

    /**
     * Returns null when memory misses and either the store is null or it has no entry for the key.
     */
    public final JSONObject getCachedJson(String str) {
        TraceLogger.traceTag("lwinva0_1693364404830");
        JSONObject cached = this.memoryCache.getJson(str);
        if (cached != null) {
            TraceLogger.traceTag("lwinva0_1693364404830");
            return cached;
        } else if (this.store == null) {
            TraceLogger.traceTag("lwinva0_1693364404830");
            return cached;
        } else {
            JSONObject stored = this.store.query(str);
            if (stored != null) {
                // A store hit is copied into memory so the next lookup for the key skips the
                // store.
                this.memoryCache.putJson(str, stored);
            }
            TraceLogger.traceTag("lwinva0_1693364404830");
            return stored;
        }
    }

    public final void putAll(JSONObject json, final boolean persist) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            // Records this batch's keys for saving; with its limit of 100, a batch of 150 keys
            // keeps only the last 100 in iteration order, so only those reach the store.
            final JsonLruCache jsonLruCache = new JsonLruCache(100);
            while (keys.hasNext()) {
                String key = keys.next();
                // optJSONObject gives null for a missing or non-object value, and putJson then
                // throws NullPointerException, ending the loop early.
                JSONObject value = json.optJSONObject(key);
                this.memoryCache.putJson(key, value);
                jsonLruCache.putJson(key, value);
            }
            // Writes the newly added entries through to the persistent store off the calling thread
            TaskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    TraceLogger.traceTag("hbfkma0_1693364404267");
                    TraceLogger.traceMark("qdsxad3_1693364404267");
                    // Each value is re-read from memoryCache when the task runs, not taken from
                    // the batch.
                    if (persist && getStore(PersistentJsonCache.this) != null) {
                        for (String key : jsonLruCache.keys()) {
                            getStore(PersistentJsonCache.this).save(key, getMemoryCache(PersistentJsonCache.this).getJson(key));
                        }
                    }
                }
            });
        }
    }
}
