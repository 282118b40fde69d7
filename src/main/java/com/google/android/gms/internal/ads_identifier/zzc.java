/*
 * Static Parcel helpers for int-encoded flags: zzb reads one back as a boolean, zza writes one,
 * and each emits trace markers.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

import app.trace.TraceLogger;

public final class zzc {
    private static final ClassLoader zza = zzc.class.getClassLoader();

    public static void zza(Parcel parcel, boolean value) {
        TraceLogger.note("nmxgzb1_1693364399956");
        TraceLogger.mark("woqusa0_1693364399956");
        parcel.writeInt(1);
    }

    public static boolean zzb(Parcel parcel) {
        TraceLogger.log("txytad3_1693364399956");
        // Any nonzero int reads as true, so 1 or 7 give true and only 0 gives false; exactly one
        // int is consumed.
        boolean value = parcel.readInt() != 0;
        TraceLogger.log("txytad3_1693364399956");
        return value;
    }

    /**
     * The private constructor keeps this a static-only holder.
     */
    private zzc() {
    }
}
