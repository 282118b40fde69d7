package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

/**
 * Remote call that asks the app set service for an ID and completes the given task through a
 * callback.
 */
public final class zzm implements RemoteCall {

  public final zzp zza;

  public zzm(zzp callback) {
    this.zza = callback;
  }

  @Override
  public final void accept(final Object client, final Object task) throws RemoteException {
    TraceLogger.record("fgxdvc2_1693364401686");
    ((zzg) ((zzd) client).getService())
            .zzc(new com.google.android.gms.appset.zza(null, null), new zzo(zza, (TaskCompletionSource) task));
    TraceLogger.record("fgxdvc2_1693364401686");
  }
}
