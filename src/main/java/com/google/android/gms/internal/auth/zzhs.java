/*
 * Gives static access to one shared zzht: each static method asks the shared instance's provider
 * for the zzht and reads one value from it; the constructor builds that provider from zzhv through
 * zzdn.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

public final class zzhs implements zzdj {
    private static final zzhs zza = new zzhs();
    private final zzdj zzb;

    public zzhs() {
        zzdj provider = zzdn.zzb(new zzhv());
        this.zzb = zzdn.zza(provider);
    }

    public static zzhr zzb() {
        return zza.zzc().zza();
    }

    public static boolean zzd() {
        TraceLogger.record("");
        boolean enabled = zza.zzc().zzb();
        TraceLogger.record("");
        return enabled;
    }

    public static boolean zze() {
        TraceLogger.hit("");
        TraceLogger.record("rgywid3_1693364400945");
        return zza.zzc().zzc();
    }

    /**
     * Fulfils zzdj by returning the same zzht that zzc returns.
     */
    @Override
    public final Object zza() {
        TraceLogger.hit("");
        return zzc();
    }

    public final zzht zzc() {
        return (zzht) this.zzb.zza();
    }
}
