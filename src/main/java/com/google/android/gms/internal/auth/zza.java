/*
 * Wraps an IBinder so callers can build request parcels stamped with an interface token and send
 * them as binder transactions. A caller takes a parcel from zza(), writes its arguments, then
 * passes it to zzb() to get reply data back or to zzc() when no reply is needed. Both of those
 * recycle the request parcel. Every transaction rethrows any exception the remote side wrote into
 * the reply.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.trace.TraceLogger;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    /**
     * The caller owns the returned parcel until it hands it to zzb or zzc.
     */
    public final Parcel zza() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.zzb);
        TraceLogger.mark("czmysb1_1693364400626");
        return parcel;
    }

    /**
     * The caller must read and recycle the returned reply. The request parcel is recycled in every
     * case, so it must not be reused after this call.
     */
    public final Parcel zzb(int i, Parcel parcel) throws RemoteException {
        TraceLogger.note("tvqkec2_1693364400626");
        TraceLogger.mark("hqizpb1_1693364400626");
        Parcel obtain = Parcel.obtain();
        try {
            this.binderCall(i, parcel, obtain);
            return obtain;
        } catch (RuntimeException e) {
            // The reply is only handed back on success
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final void zzc(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binderCall(i, parcel, obtain);
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * Flags 0 makes a two-way call that blocks until the reply arrives. readException then throws
     * any exception the remote side wrote, before the caller reads any data.
     */
    private void binderCall(int i, Parcel parcel, Parcel reply) throws RemoteException {
        this.zza.transact(i, parcel, reply, 0);
        reply.readException();
    }

    public zza(IBinder iBinder, String str) {
        this.zza = iBinder;
        this.zzb = str;
    }

    @Override
    public final IBinder asBinder() {
        TraceLogger.note("lnvvhc2_1693364400626");
        IBinder iBinder = this.zza;
        TraceLogger.note("lnvvhc2_1693364400626");
        return iBinder;
    }
}
