/*
 * API call that passes a boolean flag to the connected service and then reports success. doExecute
 * calls zzf on the bound client's service with the flag, then sets a successful zzaj straight away
 * without waiting for a callback. createFailedResult wraps a failure status in the same zzaj type.
 * setResult casts its argument to Result, so any other object throws ClassCastException.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.trace.TraceLogger;

public final class zzac extends BaseImplementation.ApiMethodImpl {
    public final boolean zza;

    public zzac(zzal owner, Api api, GoogleApiClient googleApiClient, boolean flag) {
        super(api, googleApiClient);
        this.zza = flag;
    }

    @Override
    public final Result createFailedResult(Status status) {
        TraceLogger.mark("rdadsb1_1693364400632");
        zzaj statusResult = new zzaj(status);
        TraceLogger.mark("rdadsb1_1693364400632");
        return statusResult;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((com.google.android.gms.auth.account.zze) ((zzam) anyClient).getService()).zzf(this.zza);
        setResult(new zzaj(Status.RESULT_SUCCESS));
        TraceLogger.mark("ojdmjb1_1693364400632");
        TraceLogger.mark("swulsb1_1693364400632");
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        TraceLogger.record("jyiwed3_1693364400632");
        super.setResult((Result) obj);
        TraceLogger.record("jyiwed3_1693364400632");
    }
}
