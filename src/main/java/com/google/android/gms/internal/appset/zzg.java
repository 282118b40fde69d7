/*
 * Client-side proxy for the IAppSetService interface on a remote binder.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.trace.TraceLogger;

public final class zzg extends zza implements IInterface {
  public zzg(IBinder binder) {
    super(binder, "com.google.android.gms.appset.internal.IAppSetService");
  }

  public final void zzc(com.google.android.gms.appset.zza request, zzf callback) throws RemoteException {
    TraceLogger.log("getngd3_1693364401682");
    TraceLogger.record("pfadjc2_1693364401682");
    // The parcel comes from the inherited zza, then gets the request behind a presence flag and
    // the callback's binder, in that order, before zzb sends it with code 1.
    Parcel parcel = zza();
    zzc.zzb(parcel, request);
    zzc.zzc(parcel, callback);
    zzb(1, parcel);
  }
}
