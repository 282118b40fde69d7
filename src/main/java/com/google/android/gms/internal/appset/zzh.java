/*
 * Runnable that defers a zzl client's zzd call with a given TaskCompletionSource until it is run.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

public final class zzh implements Runnable {
  public final zzl zza;
  public final TaskCompletionSource zzb;

  public zzh(zzl client, TaskCompletionSource taskSource) {
    this.zza = client;
    this.zzb = taskSource;
  }

  @Override
  public final void run() {
    TraceLogger.record("aqhktc2_1693364401683");
    // The same task source given to the constructor is passed on.
    zza.zzd(this.zzb);
  }
}
