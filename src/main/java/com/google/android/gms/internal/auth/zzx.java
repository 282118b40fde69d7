/*
 * Adapts the IStatusCallback binder interface to the task-based result path. onResult hands the
 * status and the stored task source to zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzx extends IStatusCallback.Stub {
    public final TaskCompletionSource zza;

    public zzx(zzab accountApi, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        // Only a Status arrives on this callback, so null fills the payload slot that the other
        // callbacks use for a Bundle or response.
        zzab.zzf(status, null, this.zza);
        TraceLogger.mark("knhfob1_1693364400965");
        TraceLogger.note("fbwscd3_1693364400965");
    }
}
