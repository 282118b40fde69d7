/*
 * Hands out the shared zam, which starts as a zao instance.
 */
package com.google.android.gms.internal.base;

import app.trace.TraceLogger;

public final class zap {
    private static final zam zaa = new zao(null);
    /**
     * Because the field is volatile, a read on any thread sees the latest value.
     */
    private static volatile zam zab = zaa;

    public static zam zaa() {
        TraceLogger.record("htzunc2_1693364399656");
        return zab;
    }
}
