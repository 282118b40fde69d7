/*
 * Holds a volatile zzh field set to a zzg instance and two static hooks whose shown effect is
 * emitting trace markers.
 */
package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

import app.trace.TraceLogger;

public final class zzi {
    private static volatile zzh zza = new zzg();

    /**
     * TargetApi only tells lint to treat the body as API 28; it adds no runtime version check.
     */
    @TargetApi(28)
    public static void zza() {
        TraceLogger.mark("nxpfpa0_1693364399967");
        TraceLogger.log("wthaid3_1693364399967");
    }

    public static void zzb(int value) {
        TraceLogger.mark("drlema0_1693364399967");
    }
}
