/*
 * Immutable Result holding only the status it was constructed with. zzac uses it both for its
 * success result and for the failure result from createFailedResult.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zzaj implements Result {
    private final Status zza;

    public zzaj(Status status) {
        this.zza = status;
    }

    @Override
    public final Status getStatus() {
        Status status = this.zza;
        TraceLogger.record("llozfd3_1693364400648");
        TraceLogger.trace("dejeda0_1693364400648");
        return status;
    }
}
