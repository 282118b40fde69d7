/*
 * Service callback that takes a Status and a Bundle. zzb passes both, with the task source
 * captured at construction, to zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzy extends zzj {
    public final TaskCompletionSource zza;

    public zzy(zzab accountApi, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Bundle bundle) {
        TraceLogger.trace("efypna0_1693364400968");
        zzab.zzf(status, bundle, this.zza);
        TraceLogger.trace("efypna0_1693364400968");
    }
}
