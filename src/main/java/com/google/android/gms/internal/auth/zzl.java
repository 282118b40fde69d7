/*
 * Binder stub for the account change events callback: zza accepts only transaction code 2, reads a
 * Status and an AccountChangeEventsResponse from the parcel, and passes both to zzb.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public abstract class zzl extends zzb implements zzm {
    public zzl() {
        super("com.google.android.gms.auth.account.data.IGetAccountChangeEventsCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        TraceLogger.probe("");
        TraceLogger.record("");
        if (code != 2) {
            return false;
        }
        // The reads must follow the order the sender wrote them in: the status first, then the
        // response.
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        AccountChangeEventsResponse accountChangeEventsResponse = (AccountChangeEventsResponse) zzc.zza(data, AccountChangeEventsResponse.CREATOR);
        zzc.zzb(data);
        zzb(status, accountChangeEventsResponse);
        return true;
    }
}
