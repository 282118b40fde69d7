/*
 * Checks whether a byte range is valid: zzb runs the subclass scanner zza from state 0 and returns
 * true only when zza returns 0.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

public abstract class zzhk {

  public final boolean zzb(byte[] bytes, int index, int limit) {
    TraceLogger.probe("");
    if (zza(0, bytes, index, limit) == 0) {
      TraceLogger.probe("");
      return true;
    }
    TraceLogger.probe("");
    return false;
  }

  public abstract int zza(int state, byte[] bytes, int index, int limit);
}
