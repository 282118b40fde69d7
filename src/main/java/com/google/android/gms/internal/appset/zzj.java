package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

import app.trace.TraceLogger;

/**
 * Runnable that checks a zzl client's deadline.
 */
public final class zzj implements Runnable {
  public final zzl zza;

  public zzj(zzl client, zzi unused) {
    this.zza = client;
  }

  @Override
  public final void run() {
    TraceLogger.note("ysjfkb1_1693364401684");
    long timeoutTimestamp = zza.zza();
    // A deadline of -1 means none is set; with a deadline of 1000, a clock reading of 1000 returns
    // here and 1001 goes on to zze.
    if (timeoutTimestamp == -1L || DefaultClock.getInstance().currentTimeMillis() <= timeoutTimestamp) {
      return;
    }
    zzl.zze(zzl.zzb(zza));
  }
}
