// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.mbridge.msdk.foundation.entity.FrequencyEntity;

/** How often each campaign was shown. */
public final class FrequencyDao {
    private static FrequencyDao instance;
    private final StoreConfig store;

    private FrequencyDao(StoreConfig store) {
        this.store = store;
    }

    public static synchronized FrequencyDao getInstance(StoreConfig store) {
        if (instance == null) {
            instance = new FrequencyDao(store);
        }
        return instance;
    }

    public boolean exists(String id) {
        Cursor c = store.getReadableDatabase().rawQuery("SELECT 1 FROM frequency WHERE id = ?", new String[] {id});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void insert(FrequencyEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("fca", entity.getFca());
        values.put("fcb", entity.getFcb());
        values.put("click_count", entity.getClickCount());
        values.put("impression_count", entity.getImpressionCount());
        values.put("ts", entity.getTimestamp());
        store.getWritableDatabase().insert("frequency", null, values);
    }

    /** Counts one more showing of the campaign. */
    public void update(String id) {
        store.getWritableDatabase().execSQL(
                "UPDATE frequency SET impression_count = impression_count + 1, ts = ? WHERE id = ?",
                new Object[] {System.currentTimeMillis(), id});
    }
}
