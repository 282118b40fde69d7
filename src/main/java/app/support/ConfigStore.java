/*
 * Keeps configuration in an in-memory cache backed by one shared-preferences entry: initialize
 * loads and parses the stored text once a context arrives, and saveConfigurations updates the
 * cache and rewrites or removes that entry. getCache reads from the static current instance, which
 * is DEFAULT unless reassigned. Preference access uses the context set by initialize, so saves
 * assume it has run.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.trace.TraceLogger;

import java.util.Map;

public class ConfigStore {
    public final ConfigCache cache = new ConfigCache();
    public Context context;

    public static final ConfigStore DEFAULT = new ConfigStore();
    public static ConfigStore current;

    static {
        current = ConfigStore.DEFAULT;
    }

    public static ConfigCache getCache() {
        TraceLogger.mark("tasojb1_1693364402833");
        return current.cache;
    }

    public final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("tjcPrefrences", 0);
    }

    public synchronized void initialize(Context context) {
        // Only the first non-null context is kept; later calls do nothing beyond the trace mark.
        if (context != null && this.context == null) {
            this.context = context;
            SharedPreferences prefs = this.getPreferences();
            String storedConfig = this.getPreferences().getString("configurations", (String)null);
            if (storedConfig != null) {
                Map<String, Object> configurations;
                try {
                    ConfigParser config = ConfigParser.parse(storedConfig);

                    try {
                        configurations = config.readMap();
                    } catch (Throwable err) {
                        // The parser is closed on the failure path as well as the success path
                        // before the error propagates.
                        config.close();
                        TraceLogger.mark("dztceb1_1693364402833");
                        throw err;
                    }
                    config.close();

                    this.cache.update(configurations);
                } catch (Exception err) {
                    // Stored text that cannot be parsed is removed, so the next start does not
                    // retry it.
                    prefs.edit().remove("configurations").apply();
                }

            }
        }

            TraceLogger.mark("dztceb1_1693364402833");
    }

    public void saveConfigurations(Object json) {
        TraceLogger.mark("mqjmrb1_1693364402833");
            if (json instanceof Map) {
                try {
                    // The cache is updated before encoding, so if encoding or storing throws, the
                    // cache keeps the new map while the stored text stays as it was.
                    this.cache.update((Map) json);
                    String configString = JsonEncoder.encode(json);
                    SharedPreferences prefs = this.getPreferences();
                    prefs.edit().putString("configurations", configString).apply();
                } catch (Exception e) {
                }
            } else if (json == null) {
                // Null clears both the cache and the stored entry; values that are neither a map
                // nor null are ignored.
                this.cache.update(null);
                SharedPreferences prefs = this.getPreferences();
                prefs.edit().remove("configurations").apply();
            }
            TraceLogger.mark("mqjmrb1_1693364402833");
    }
}
