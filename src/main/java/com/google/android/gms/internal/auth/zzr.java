/*
 * Remote call that passes one Account to the auth service through zzp.zzg, wrapping the callback
 * and the task completion source in a zzaa.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzr implements RemoteCall {
    public final zzab zza;
    public final Account zzb;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        zzab callback = this.zza;
        Account account = this.zzb;
        // The casts fail with ClassCastException unless the caller hands in a zzi client and a
        // TaskCompletionSource.
        BaseGmsClient gmsClient = (zzi) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ((zzp) gmsClient.getService()).zzg(new zzaa(callback, taskCompletionSource), account);
        TraceLogger.record("");
    }

    /**
     * Both fields are read only when accept runs.
     */
    public zzr(zzab callback, Account account) {
        this.zza = callback;
        this.zzb = account;
    }
}
