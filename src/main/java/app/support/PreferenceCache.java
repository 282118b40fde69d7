/*
 * Binds a SharedPreferences store to a single key that clear() can remove.
 */
package app.support;

import android.content.SharedPreferences;

import app.trace.TraceLogger;

public abstract class PreferenceCache<T> {
    public SharedPreferences prefs;
    public String key;

    public PreferenceCache(SharedPreferences sharedPreferences, String key) {
        this.prefs = sharedPreferences;
        this.key = key;
    }

    public void clear() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failures.
        this.prefs.edit().remove(this.key).apply();
        TraceLogger.trace("ubpqca0_1693364402306");
        TraceLogger.trace("ugfvla0_1693364402306");
    }
}
