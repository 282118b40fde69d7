/*
 * Callback base whose two handlers both throw UnsupportedOperationException, so a subclass must
 * override the handler its call expects. zzad overrides the account handler and zzaf the boolean
 * one. Any handler left without an override fails with an exception when it is invoked.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import app.trace.TraceLogger;

public class zzah extends com.google.android.gms.auth.account.zza {
    @Override
    public void zzb(Account account) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        TraceLogger.note("plgthc2_1693364400647");
        throw unsupportedOperationException;
    }

    @Override
    public void zzc(boolean success) {
        TraceLogger.record("nohtid3_1693364400647");
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        TraceLogger.record("nohtid3_1693364400647");
        throw unsupportedOperationException;
    }
}
