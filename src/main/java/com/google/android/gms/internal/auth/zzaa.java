/*
 * Callback that forwards the status and bundle it receives, together with the task completion
 * source it was built with, to zzab.zzf. The owner argument is accepted but not stored.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzaa extends zzj {
    public final TaskCompletionSource zza;

    public zzaa(zzab owner, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Bundle bundle) {
        zzab.zzf(status, bundle, this.zza);
        TraceLogger.record("ccofkd3_1693364400627");
        TraceLogger.trace("uikqra0_1693364400627");
    }
}
