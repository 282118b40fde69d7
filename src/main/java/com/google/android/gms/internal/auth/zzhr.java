/*
 * Message type backed by one shared default instance: the static block registers that instance
 * with zzeu, zzk parses bytes against it, and zzi answers the method-id requests that zzeu makes.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

import java.util.List;

public final class zzhr extends zzeu implements zzfx {
    private static final zzhr zzb = new zzhr();
    private zzey zzd = zzeu.zzc();

    static {
        zzeu.zzg(zzhr.class, zzb);
    }

    private zzhr() {
    }

    public static zzhr zzk(byte[] data) throws zzfa {
        zzhr message = (zzhr) zzeu.zzb(zzb, data);
        TraceLogger.record("apyhnd3_1693364400945");
        return message;
    }

    // Dispatches the generated-message operations by method id.
    @Override
    public final Object zzi(int method, Object arg0, Object arg1) {
        TraceLogger.hit("");
        TraceLogger.mark("");
        // Id 1 yields (byte) 1, id 3 a zzeu.zzf result, id 4 a fresh instance, id 5 a new zzhq and
        // id 6 the default instance; any other id, 2 included, gives null.
        int i = method - 1;
        if (i != 0) {
            switch (i) {
                case 2:
                    return zzeu.zzf(zzb, "", new Object[]{""});
                case 3:
                    return new zzhr();
                case 4:
                    return new zzhq(null);
                case 5:
                    return zzb;
                default:
                    return null;
            }
        } else {
            return (byte) 1;
        }
    }

    public static zzhr zzj() {
        return zzb;
    }

    public final List zzl() {
        TraceLogger.probe("atewob1_1693364400945");
        // Hands back the stored zzd object itself; no copy is made here.
        zzey entries = this.zzd;
        TraceLogger.probe("atewob1_1693364400945");
        return entries;
    }
}
