/*
 * A Binder that also serves as its own IInterface; each override only records trace markers before
 * throwing, so calls reach no transaction handling or binder lookup here.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.trace.TraceLogger;

public class zzb extends Binder implements IInterface {
    /**
     * Callers asking this object for its binder, as IInterface users do, get an exception instead
     * of an IBinder.
     */
    @Override
    public final IBinder asBinder() {
        TraceLogger.record("aoizbc2_1693364399955");
        TraceLogger.note("qgkbxb1_1693364399955");
        // Always fails with a NullPointerException.
        throw null;
    }
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        TraceLogger.note("lclwdb1_1693364399955");
        // Always fails with a NullPointerException.
        throw null;
    }
}
