/*
 * Wraps an account-change-events request as a remote call. When run against a connected client, it
 * hands the request and a new zzz callback to the client's service, and that callback later passes
 * the outcome to zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzu implements RemoteCall {
    public final zzab zza;
    public final AccountChangeEventsRequest zzb;

    public zzu(zzab accountApi, AccountChangeEventsRequest request) {
        this.zza = accountApi;
        this.zzb = request;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object taskSource) throws RemoteException {
        TraceLogger.note("bhwuud3_1693364400958");
        // The client must be a zzi and the second argument a TaskCompletionSource, or these casts
        // throw ClassCastException.
        BaseGmsClient authClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        // The callback keeps the task source, so the task is finished from the callback's zzb when
        // the service answers, not by accept itself.
        zzz accountChangeEventsCallback = new zzz(this.zza, taskCompletionSource);
        ((zzp) authClient.getService()).zze(accountChangeEventsCallback, this.zzb);
        TraceLogger.note("bhwuud3_1693364400958");
    }
}
