/*
 * API call that sends an account to the connected service and completes later through a callback.
 * doExecute passes a new zzaf wrapping this call, plus the account, to zze on the service. When
 * zzaf.zzc fires, it calls setResult here with a zzak. createFailedResult builds the same zzak
 * type, so success and failure reach callers as one result type.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.trace.TraceLogger;

public final class zzag extends BaseImplementation.ApiMethodImpl {
    public final Account zza;

    public zzag(zzal owner, Api api, GoogleApiClient googleApiClient, Account account) {
        super(api, googleApiClient);
        this.zza = account;
    }

    @Override
    public final Result createFailedResult(Status status) {
        TraceLogger.note("adzloc2_1693364400647");
        TraceLogger.trace("kelbda0_1693364400647");
        return new zzak(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.auth.account.zze) ((zzam) anyClient).getService()).zze(new zzaf(this), this.zza);
        TraceLogger.note("csqftc2_1693364400647");
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        // The cast requires a Result; zzaf always supplies a zzak.
        super.setResult((Result) obj);
        TraceLogger.note("llpmuc2_1693364400647");
    }
}
