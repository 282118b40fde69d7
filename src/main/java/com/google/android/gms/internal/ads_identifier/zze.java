/*
 * Turns a raw IBinder into a zzf, preferring an object in the same process over a remote proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import app.trace.TraceLogger;

public abstract class zze extends zzb implements zzf {
    public static zzf zza(IBinder binder) {
        TraceLogger.log("qdrald3_1693364399958");
        TraceLogger.note("gqrznb1_1693364399958");
        if (binder == null) {
            return null;
        }
        // A local implementation registered under this descriptor is returned as is; any other
        // binder, including a remote one, is wrapped in a new zzd proxy.
        IInterface localInterface =
                binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof zzf) {
            return (zzf) localInterface;
        }
        return new zzd(binder);
    }
}
