/*
 * Holds one shared Runnable instance in zza; running it records trace begin and exit events and
 * then calls the static zzdc.zzd.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

public final class zzcs implements Runnable {
    public static final zzcs zza = new zzcs();

    /**
     * Private, so zza stays the only instance.
     */
    private zzcs() {}

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("jrutbb1_1693364400694");
        TraceLogger.exit("xwmiqc2_1693364400694");
        zzdc.zzd();
    }
}
