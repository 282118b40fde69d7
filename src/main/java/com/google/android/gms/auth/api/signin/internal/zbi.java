/*
 * An API call that, once executed on a zbe client, calls its service's zbd. It passes a zbh
 * callback bound to this call and the client's zba() value, and that callback later sets the
 * status as the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zbi
  extends zbl
{
  public zbi(GoogleApiClient client)
  {
    super(client);
  }
  
  @Override
  public final void doExecute(Api.AnyClient client)
    throws RemoteException
  {
    TraceLogger.enter("xstbdb1_1693364402313");
    // The cast assumes the client is a zbe; any other client type throws ClassCastException.
    zbe signInClient = (zbe)client;
    ((zbs)signInClient.getService()).zbd(new zbh(this), signInClient.zba());
  }
  
  @Override
  public final Result createFailedResult(Status status)
  {
    TraceLogger.record("sctbia0_1693364402313");
    TraceLogger.record("sctbia0_1693364402313");
    // The failure result is simply the failing status.
    return status;
  }
}
