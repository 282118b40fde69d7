/*
 * Serializable abstract holder: zzc returns the shared zzdf.zza, while zzd wraps a given object in
 * a new zzdi.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

import java.io.Serializable;

public abstract class zzdh implements Serializable {
    public abstract Object zza();

    public abstract boolean zzb();

    public static zzdh zzc() {
        return zzdf.zza;
    }

    public static zzdh zzd(Object obj) {
        TraceLogger.begin("oqnmbb1_1693364400760");
        return new zzdi(obj);
    }
}
