/*
 * Callback that receives an account and completes the stored zzae with a zzai result built from
 * it.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zzad extends zzah {
    public final zzae zza;

    public zzad(zzae zzae) {
        this.zza = zzae;
    }

    @Override
    public final void zzb(Account account) {
        Status status;
        TraceLogger.mark("zjnlfb1_1693364400634");
        TraceLogger.note("cacmrc2_1693364400645");
        // A non-null account yields RESULT_SUCCESS. A null account yields the status from
        // zzal.zza(), and the null account is still placed in the result.
        if (account != null) {
            status = Status.RESULT_SUCCESS;
        } else {
            status = zzal.zza();
        }
        this.zza.setResult(new zzai(status, account));
    }
}
