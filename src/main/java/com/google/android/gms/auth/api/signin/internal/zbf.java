/*
 * A sign-in callback. When the account is not null, it first hands that account, with the call's
 * zbb value, to the zbn obtained from the call's zba. It then completes the call with a
 * GoogleSignInResult built from the account and the status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public final class zbf
  extends zba
{
  public final zbg zba;
  
  public zbf(zbg apiMethod)
  {
    zba = apiMethod;
  }
  
  @Override
  public final void zbd(GoogleSignInAccount account, Status status)
    throws RemoteException
  {
    TraceLogger.mark("heyghd3_1693364402304");
    // A null account skips the hand-off but still sets a result, so the pending call finishes
    // either way.
    if (account != null) {
      zbn.zbc(zba.zba).zbe(zba.zbb, account);
    }
    zba.setResult(new GoogleSignInResult(account, status));
    TraceLogger.mark("heyghd3_1693364402304");
  }
}
