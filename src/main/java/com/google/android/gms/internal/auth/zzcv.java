/*
 * A zzdc subclass that turns string values into Long and logs parse failures under the
 * PhenotypeFlag tag.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import app.trace.TraceLogger;

import javax.annotation.Nullable;

public final class zzcv extends zzdc {
    public zzcv(zzcz zzcz, String str, Long l, boolean z) {
        // The boolean z is not forwarded; the superclass always receives true.
        super(zzcz, str, l, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    @Nullable
    public final Object zza(Object obj) {
        String str = (String) obj;
        Long value;
        try {
            // For example, "42" gives 42L, while "4.2", "", null or digits beyond the long range
            // throw NumberFormatException and lead to a null result.
            value = Long.parseLong(str);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid long value for " + super.zzc() + ": " + str);
            value = null;
        }
        TraceLogger.enter("dhpodd3_1693364400695");
        return value;
    }
}
