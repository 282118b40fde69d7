/*
 * Remote call that sends an account, a string and a Bundle of extras to the auth service through
 * zzp.zzf, with a zzw that wraps the callback and the task completion source.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzs implements RemoteCall {
    public final zzab zza;
    public final Account zzb;
    public final String zzc;
    public final Bundle zzd;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        TraceLogger.probe("");
        zzab callback = this.zza;
        Account account = this.zzb;
        String scope = this.zzc;
        Bundle extras = this.zzd;
        // The client argument must be a zzi and the completion argument a TaskCompletionSource;
        // otherwise these casts throw ClassCastException.
        BaseGmsClient gmsClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ((zzp) gmsClient.getService()).zzf(new zzw(callback, taskCompletionSource), account, scope, extras);
        TraceLogger.probe("");
    }

    /**
     * Stores the four arguments as given; accept reads them later.
     */
    public zzs(zzab callback, Account account, String scope, Bundle extras) {
        this.zza = callback;
        this.zzb = account;
        this.zzc = scope;
        this.zzd = extras;
    }
}
