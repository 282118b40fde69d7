/*
 * Receives ISignInCallbacks transactions on the binder side. zba reads each call's arguments from
 * the incoming parcel and forwards them to the matching zbr callback, which a subclass implements.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public abstract class zbq extends com.google.android.gms.internal.auth_api.zbb implements zbr {
    public zbq() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override // com.google.android.gms.internal.auth_api.zbb
    public final boolean zba(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        TraceLogger.note("yyimrd3_1693364402320");
        // Dispatch incoming ISignInCallbacks transactions by code
        if (i == 101) {
            // Code 101 carries two values, read in the order the sender wrote them: the account
            // first, then the status, both passed on to zbd.
            GoogleSignInAccount account = (GoogleSignInAccount) com.google.android.gms.internal.auth_api.zbc.zba(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            zbd(account, status);
        } else if (i == 102) {
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            zbc(status);
        } else if (i != 103) {
            // Any code other than 101, 102 or 103 returns false and writes no reply.
            return false;
        } else {
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            zbb(status);
        }
        // Reached only after a handled code; writing no exception marks the reply as a success for
        // the remote caller.
        parcel2.writeNoException();
        return true;
    }
}
