/*
 * A callback that completes its zbi call with the status it receives; zbi creates one in
 * doExecute.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zbh
  extends zba
{
  public final zbi zba;
  
  public zbh(zbi apiMethod)
  {
    zba = apiMethod;
  }
  
  @Override
  public final void zbc(Status status)
    throws RemoteException
  {
    TraceLogger.exit("dediac2_1693364402308");
    zba.setResult(status);
  }
}
