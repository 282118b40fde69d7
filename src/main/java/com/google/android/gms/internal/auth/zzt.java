/*
 * Remote call that forwards a zzbw request to the auth service through zzp.zzd, with a zzx that
 * wraps the callback and the task completion source.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzt implements RemoteCall {
    public final zzab zza;
    public final zzbw zzb;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        TraceLogger.probe("");
        zzab callback = this.zza;
        zzbw request = this.zzb;
        // The casts throw ClassCastException unless the client is a zzi and the completion
        // argument is a TaskCompletionSource.
        BaseGmsClient gmsClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ((zzp) gmsClient.getService()).zzd(new zzx(callback, taskCompletionSource), request);
    }

    public zzt(zzab callback, zzbw request) {
        this.zza = callback;
        this.zzb = request;
    }
}
