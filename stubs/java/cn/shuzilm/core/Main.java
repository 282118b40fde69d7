// Stand-in for the Shuzilm device-ID SDK (cn.shuzilm.core, a vendor AAR that no registry serves).
// The device id is a random id made once per installation and kept in the app's preferences; the
// open advertising id is not available on this host, so it is answered with an empty string.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static volatile boolean initialized;

    private Main() {
    }

    public static void init(Context context, String key) {
        initialized = true;
    }

    /** Returns 0 once init has run, -1 before. */
    public static synchronized int setConfig(String key, String value) {
        if (!initialized) {
            return -1;
        }
        CONFIG.put(key, value);
        return 0;
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm_device", Context.MODE_PRIVATE);
        String id = prefs.getString("query_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("query_id", id).apply();
        }
        listener.handler(id);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }
}
