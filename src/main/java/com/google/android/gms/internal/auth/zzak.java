/*
 * Immutable Result carrying just a Status. zzag returns it for failures and, through the zzaf
 * callback, for completed calls.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zzak implements Result {
    private final Status zza;

    public zzak(Status status) {
        this.zza = status;
    }

    @Override
    public final Status getStatus() {
        Status status = this.zza;
        TraceLogger.trace("hcqkfa0_1693364400648");
        return status;
    }
}
