/*
 * A base callback whose three status methods each log a trace marker and then throw
 * UnsupportedOperationException. zbf, zbh and zbj each override exactly one of them, so a reply
 * that arrives on the wrong method throws instead of being lost.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

// Every callback is unsupported here; subclasses override the one they handle.
public class zba
  extends zbq
{
  @Override
  public void zbb(Status status)
    throws RemoteException
  {
    TraceLogger.mark("xvglvd3_1693364402300");
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void zbd(GoogleSignInAccount account, Status status)
    throws RemoteException
  {
    TraceLogger.exit("zvtycc2_1693364402300");
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void zbc(Status status)
    throws RemoteException
  {
    // The exception is built before the two trace calls, but it is thrown only after both have
    // run.
    UnsupportedOperationException exception = new UnsupportedOperationException();
    TraceLogger.exit("mdysmc2_1693364402300");
    TraceLogger.exit("pnuesc2_1693364402300");
    throw exception;
  }
}
