// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's database: how often each campaign was shown, and cached JSON by key. */
public final class StoreConfig extends SQLiteOpenHelper {
    private static StoreConfig instance;

    private StoreConfig(Context context) {
        super(context, "mbridge_sdk.db", null, 1);
    }

    public static synchronized StoreConfig getInstance(Context context) {
        if (instance == null) {
            instance = new StoreConfig(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE frequency (id TEXT PRIMARY KEY, fca INTEGER, fcb INTEGER, click_count INTEGER,"
                + " impression_count INTEGER, ts INTEGER)");
        db.execSQL("CREATE TABLE json_cache (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
