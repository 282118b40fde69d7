/*
 * Follows the same pattern as zbi, except that it calls the service's zbc and wraps itself in a
 * zbj callback, whose zbb reply sets the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zbk
  extends zbl
{
  public zbk(GoogleApiClient client)
  {
    super(client);
  }
  
  @Override
  public final void doExecute(Api.AnyClient client)
    throws RemoteException
  {
    zbe signInClient = (zbe)client;
    ((zbs)signInClient.getService()).zbc(new zbj(this), signInClient.zba());
    // This trace record runs once the service call returns, not when the callback fires.
    TraceLogger.record("ygeysa0_1693364402316");
  }
  
  @Override
  public final Result createFailedResult(Status status)
  {
    TraceLogger.mark("dbknkd3_1693364402316");
    // The failure result is the status that was passed in.
    return status;
  }
}
