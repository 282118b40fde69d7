// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON objects kept by key in the SDK's database. */
public final class JsonStore {
    private static JsonStore instance;
    private final StoreConfig store;

    private JsonStore(StoreConfig store) {
        this.store = store;
    }

    public static synchronized JsonStore getInstance(StoreConfig store) {
        if (instance == null) {
            instance = new JsonStore(store);
        }
        return instance;
    }

    /** Every stored object, under its key. */
    public JSONObject queryAll() {
        JSONObject all = new JSONObject();
        Cursor c = store.getReadableDatabase().rawQuery("SELECT key, value FROM json_cache", null);
        try {
            while (c.moveToNext()) {
                all.put(c.getString(0), new JSONObject(c.getString(1)));
            }
        } catch (JSONException e) {
            // a value that does not parse is left out
        } finally {
            c.close();
        }
        return all;
    }

    public JSONObject query(String key) {
        Cursor c = store.getReadableDatabase().rawQuery("SELECT value FROM json_cache WHERE key = ?", new String[] {key});
        try {
            return c.moveToFirst() ? new JSONObject(c.getString(0)) : null;
        } catch (JSONException e) {
            return null;
        } finally {
            c.close();
        }
    }

    public void save(String key, JSONObject value) {
        if (value == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value.toString());
        store.getWritableDatabase().insertWithOnConflict("json_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
