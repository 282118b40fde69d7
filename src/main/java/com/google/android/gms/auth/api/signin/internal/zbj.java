/*
 * A callback that takes the reply through zbb and sets that status as the result of its zbk call,
 * which creates it in doExecute.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zbj
  extends zba
{
  public final zbk zba;
  
  public zbj(zbk apiMethod)
  {
    zba = apiMethod;
  }
  
  @Override
  public final void zbb(Status status)
    throws RemoteException
  {
    TraceLogger.exit("otqjxc2_1693364402316");
    TraceLogger.enter("wkhuqb1_1693364402316");
    zba.setResult(status);
  }
}
