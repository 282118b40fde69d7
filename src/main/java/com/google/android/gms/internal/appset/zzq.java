package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.trace.TraceLogger;

/**
 * Continuation that hands each completed task to a static zzr method along with its owner.
 */
public final class zzq implements Continuation {
  public final zzr zza;

  public zzq(zzr owner) {
    this.zza = owner;
  }

  @Override
  public final Object then(Task task) {
    TraceLogger.mark("gbpesa0_1693364401701");
    // The returned Task becomes this continuation's result, so a chained call receives zzr's task.
    Task result = zzr.zza(zza, task);
    TraceLogger.mark("gbpesa0_1693364401701");
    return result;
  }
}
