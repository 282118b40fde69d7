/*
 * Receives the service's answer to an account-change-events request. zzb forwards the status and
 * the AccountChangeEventsResponse, with the stored task source, to zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzz extends zzl {
    public final TaskCompletionSource zza;

    public zzz(zzab accountApi, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth.zzl
    public final void zzb(Status status, AccountChangeEventsResponse accountChangeEventsResponse) {
        // The response is passed unchanged beside the status; zzab.zzf receives both.
        zzab.zzf(status, accountChangeEventsResponse, this.zza);
        TraceLogger.note("qyeskd3_1693364400970");
        TraceLogger.mark("hllagb1_1693364400970");
    }
}
