package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.trace.TraceLogger;

/**
 * Callback that completes a task when the service delivers an app set ID result.
 */
public final class zzo extends zze {
  public final TaskCompletionSource zza;

  public zzo(zzp callback, TaskCompletionSource taskSource) {
    this.zza = taskSource;
  }

  @Override
  public final void zzb(Status status, com.google.android.gms.appset.zzc result) {
    AppSetIdInfo appSetIdInfo = null;
    if (result != null) {
      // The result's zzb value becomes the first constructor argument and zza the second; a null
      // result leaves the info null.
      appSetIdInfo = new AppSetIdInfo(result.zzb(), result.zza());
    }
    // This sets the task's result when the status is successful, or otherwise fails the task with
    // an ApiException built from the status.
    TaskUtil.setResultOrApiException(status, appSetIdInfo, this.zza);
    TraceLogger.log("etttsd3_1693364401696");
  }
}
