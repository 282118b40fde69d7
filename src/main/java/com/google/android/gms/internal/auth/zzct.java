/*
 * Adapts a stored Context to zzdj: zza reads zzdc.zzd, discards the value, and returns zzcp.zza
 * applied to that Context.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import app.trace.TraceLogger;

public final class zzct implements zzdj {
    public final Context zza;

    public zzct(Context context) {
        this.zza = context;
    }

    @Override // com.google.android.gms.internal.auth.zzdj
    public final Object zza() {
        TraceLogger.enter("cckmmd3_1693364400694");
        int ignored = zzdc.zzd;
        return zzcp.zza(this.zza);
    }
}
