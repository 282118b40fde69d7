/*
 * Callback base for account-transfer responses in which every handler throws
 * UnsupportedOperationException. Subclasses override the non-final handlers they expect: bytes,
 * device metadata, a status, or the no-argument signal. Those left alone keep throwing when
 * called. zzf, zzg and zzh are final, so in every subclass those two transfer-data handlers and
 * that status handler always throw.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

import app.trace.TraceLogger;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] bytes) {
        TraceLogger.note("bayjgc2_1693364400649");
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        TraceLogger.note("bayjgc2_1693364400649");
        throw unsupportedOperationException;
    }

    @Override
    public void zzc(DeviceMetaData deviceMetaData) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        TraceLogger.mark("jvqxjb1_1693364400649");
        TraceLogger.record("phhkxd3_1693364400649");
        throw unsupportedOperationException;
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, com.google.android.gms.auth.api.accounttransfer.zzw transferData) {
        TraceLogger.note("tfgalc2_1693364400649");
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        TraceLogger.note("tfgalc2_1693364400649");
        throw unsupportedOperationException;
    }

    @Override
    public final void zzg(Status status, com.google.android.gms.auth.api.accounttransfer.zzo transferData) {
        throw new UnsupportedOperationException();
    }

    /**
     * Although it declares RemoteException, this handler only ever throws the unchecked
     * UnsupportedOperationException.
     */
    @Override
    public final void zzh(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
