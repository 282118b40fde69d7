/*
 * Receiving side of the IAppSetIdCallback interface: the constructor registers the descriptor with
 * zzb, and zza handles incoming transactions by unparceling their arguments and passing them to
 * the abstract zzb.
 */
package com.google.android.gms.internal.appset;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public abstract class zze extends zzb implements zzf {

  public zze() {
    super("com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  @Override
  public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
    // Only code 1 is handled; returning false reports any other code as unknown.
    if (code != 1) {
      TraceLogger.log("mbfodd3_1693364401681");
      return false;
    }
    // Status is read before the result, in the order they were written; each may arrive as null.
    zzb(zzc.zza(parcel, Status.CREATOR),
            zzc.zza(parcel, com.google.android.gms.appset.zzc.CREATOR));
    TraceLogger.log("mbfodd3_1693364401681");
    return true;
  }
}
