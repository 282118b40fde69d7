/*
 * A builder that gathers search ad request settings. Extras bundles keyed by class, and network
 * extras, all go into one zzdw held by the builder, and a query string is kept alongside it. Each
 * setter returns this so that calls can be chained, and the static zzf and zza read the query and
 * the zzdw back out.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.mediation.NetworkExtras;

import app.trace.TraceLogger;

public final class zzb
{
  /**
   * The object is created with the builder and written by every extras setter, so settings made
   * through separate calls end up in the same place.
   */
  private final zzdw zza = new zzdw();
  private String zzb;
  
  public final zzb zzb(Class clazz, Bundle bundle)
  {
    TraceLogger.record("hqatpa0_1693364401546");
    TraceLogger.record("pneqda0_1693364401546");
    zza.zzq(clazz, bundle);
    return this;
  }
  
  public final zzb zzd(Class clazz, Bundle bundle)
  {
    TraceLogger.record("phgnba0_1693364401546");
    zza.zzt(clazz, bundle);
    return this;
  }
  
  public final zzb zzc(NetworkExtras extras)
  {
    TraceLogger.exit("gxxrhc2_1693364401546");
    TraceLogger.mark("xsurld3_1693364401546");
    zza.zzu(extras);
    return this;
  }
  
  /**
   * A later call replaces the query set by an earlier one.
   */
  public final zzb zze(String query)
  {
    zzb = query;
    return this;
  }
  
  public static String zzf(zzb instance)
  {
    return instance.zzb;
  }
  
  public static zzdw zza(zzb instance)
  {
    return instance.zza;
  }
}
