/*
 * Callback that turns a boolean outcome into a zzak result on the zzag call it was created for.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zzaf extends zzah {
    public final zzag zza;

    public zzaf(zzag zzag) {
        this.zza = zzag;
    }

    @Override
    public final void zzc(boolean success) {
        Status status;
        zzag apiMethod = this.zza;
        // true maps to RESULT_SUCCESS and false to the status returned by zzal.zza().
        if (success) {
            status = Status.RESULT_SUCCESS;
        } else {
            status = zzal.zza();
        }
        apiMethod.setResult(new zzak(status));
        TraceLogger.trace("atmhda0_1693364400646");
    }
}
