/*
 * Options that wrap a Bundle for an API, with a shared default instance built when the class
 * loads. Equality compares the stored bundles using Objects.checkBundlesEquality, and the zza
 * accessor hands out a copy of the bundle.
 */
package com.google.android.gms.auth.api;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

import app.trace.TraceLogger;

@KeepForSdk
@ShowFirstParty
public final class AuthProxyOptions
  implements Api.ApiOptions.Optional
{
  public static final AuthProxyOptions zza;
  private final Bundle zzb;
  
  static
  {
    Bundle bundle = new Bundle();
    // The shared default wraps a fresh empty bundle and passes no tag.
    zza = new AuthProxyOptions(bundle, null);
  }
  
  /**
   * The tag argument is ignored. The bundle is stored as given, not copied, so later changes a
   * caller makes to it show through in equals, hashCode and zza.
   */
  public AuthProxyOptions(Bundle bundle, zzb tag)
  {
    zzb = bundle;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    TraceLogger.exit("jbfqnc2_1693364400524");
    TraceLogger.exit("jtoknc2_1693364400524");
    // Identity short-cut: an instance always equals itself.
    if (object == this) {
      return true;
    }
    // Any other type, and null, makes the result false.
    if ((object instanceof AuthProxyOptions)) {
      return Objects.checkBundlesEquality(zzb, ((AuthProxyOptions)object).zzb);
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Hash comes from the stored bundle's keys, which instances with equal bundles share.
    int hash = Objects.hashCode(new Object[] { zzb == null ? null : zzb.keySet() });
    TraceLogger.mark("kjzihd3_1693364400524");
    TraceLogger.exit("cgucqc2_1693364400524");
    return hash;
  }
  
  // Returns a copy so callers cannot change the stored bundle.
  public final Bundle zza()
  {
    TraceLogger.enter("ybtdob1_1693364400524");
    TraceLogger.enter("aojddb1_1693364400524");
    return new Bundle(zzb);
  }
}
