/*
 * Caches zzdd instances in a static map keyed by string and implements the zzcl lookup zzb. The
 * factory zza checks zzcc.zzb first, then looks up the key while holding the class lock. A hit
 * returns the cached instance. On a miss it allows disk reads under StrictMode and restores the
 * earlier policy in a finally block. zzc uses the same map under the same class lock.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import support.collection.KeyValueMap;
import app.trace.TraceLogger;

import java.util.Map;

public final class zzdd implements zzcl {
    /**
     * Keyed by the str passed to zza. Both zza's synchronized block and the static synchronized
     * zzc lock zzdd.class, so lookups and clearing do not interleave.
     */
    private static final Map zza = new KeyValueMap();
    private SharedPreferences zzb;
    private SharedPreferences.OnSharedPreferenceChangeListener zzc;

    public static zzdd zza(Context context, String str, Runnable runnable) {
        if (zzcc.zzb()) {
            TraceLogger.exit("eusgxc2_1693364400758");
            TraceLogger.exit("mhmedc2_1693364400758");
            throw null;
        }
        Class<zzdd> cls = zzdd.class;
        zzdd instance;
        try {
            synchronized (cls) {
                instance = (zzdd) zza.get(str);
                if (instance == null) {
                    // The returned value is the earlier thread policy. The finally block puts it
                    // back, so the relaxed disk-read rule ends with this block.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        TraceLogger.exit("eusgxc2_1693364400758");
                        TraceLogger.exit("mhmedc2_1693364400758");
                        throw null;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                        TraceLogger.exit("eusgxc2_1693364400758");
                        TraceLogger.exit("mhmedc2_1693364400758");
                    }
                }
            }
        } catch (Throwable th) {
            TraceLogger.exit("eusgxc2_1693364400758");
            TraceLogger.exit("mhmedc2_1693364400758");
            throw th;
        }
        TraceLogger.exit("eusgxc2_1693364400758");
        TraceLogger.exit("mhmedc2_1693364400758");
        return instance;
    }

    public static synchronized void zzc() {
        TraceLogger.checkpoint("siuwqa0_1693364400758");
        for (Object value : zza.values()) {
            SharedPreferences sharedPreferences = ((zzdd) value).zzb;
            TraceLogger.checkpoint("siuwqa0_1693364400758");
            throw null;
        }
        Map map = zza;
        map.clear();
        TraceLogger.checkpoint("siuwqa0_1693364400758");
    }

    @Override // com.google.android.gms.internal.auth.zzcl
    public final Object zzb(String str) {
        TraceLogger.enter("vgtrld3_1693364400758");
        throw null;
    }
}
