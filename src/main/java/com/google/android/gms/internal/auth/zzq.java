/*
 * Remote call that asks the auth service, through zzp.zzh, to act on one account name, with a zzy
 * wrapper that carries the callback and the task completion source.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzq implements RemoteCall {
    public final zzab zza;
    public final String zzb;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        zzab callback = this.zza;
        String accountName = this.zzb;
        // The client must be a zzi and the second argument a TaskCompletionSource, or these casts
        // throw ClassCastException.
        BaseGmsClient gmsClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ((zzp) gmsClient.getService()).zzh(new zzy(callback, taskCompletionSource), accountName);
        TraceLogger.record("");
        TraceLogger.hit("");
    }

    public zzq(zzab callback, String accountName) {
        this.zza = callback;
        this.zzb = accountName;
    }
}
