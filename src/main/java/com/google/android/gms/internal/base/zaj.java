/*
 * ImageView subclass built with a null Context that overrides both drawing and measuring.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.widget.ImageView;

import app.trace.TraceLogger;

public final class zaj extends ImageView {
    protected zaj() {
        // The view is constructed with no Context to resolve resources or attributes from.
        super(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        TraceLogger.mark("inooob1_1693364399654");
        TraceLogger.note("uvfwxd3_1693364399654");
        throw null;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        TraceLogger.trace("lubsua0_1693364399654");
        throw null;
    }
}
