/*
 * A fixed reward item: getAmount always returns 1 and getType returns a constant string, and each
 * logs a trace marker first.
 */
package com.google.android.gms.ads.rewarded;

import app.trace.TraceLogger;

public final class zza
  implements RewardItem
{
  @Override
  public final int getAmount()
  {
    TraceLogger.mark("sbynyd3_1693364401460");
    TraceLogger.exit("ndmocc2_1693364401460");
    return 1;
  }
  
  @Override
  public final String getType()
  {
    TraceLogger.record("ebvjia0_1693364401460");
    return "";
  }
}
