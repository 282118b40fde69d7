/*
 * Constant state for zai drawables. It holds two ints, reports zaa as the changing-configurations
 * mask, and passes this same instance to each zai that newDrawable creates.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import app.trace.TraceLogger;

public final class zah extends Drawable.ConstantState {
    public int zaa;
    public int zab;

    public zah(zah configurableDrawableState) {
        // Copies both fields from the given state; with null, both stay at their default of 0.
        if (configurableDrawableState != null) {
            this.zaa = configurableDrawableState.zaa;
            this.zab = configurableDrawableState.zab;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        int changingConfigurations = this.zaa;
        TraceLogger.note("gwtwwd3_1693364399653");
        return changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        TraceLogger.record("kwcahc2_1693364399653");
        // Each call builds a new zai and hands it this state object.
        return new zai(this);
    }
}
