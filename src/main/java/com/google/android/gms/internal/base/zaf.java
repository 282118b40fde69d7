/*
 * Drawable constant state that creates drawables through zag.zaa() and reports no changing
 * configurations.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import app.trace.TraceLogger;

public final class zaf extends Drawable.ConstantState {
    private zaf() {
    }

    public zaf(zae constantStateHost) {
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        TraceLogger.trace("rsslwa0_1693364399652");
        // A mask of 0 means no configuration change requires rebuilding drawables from this state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        zag drawable = zag.zaa();
        TraceLogger.note("vojmvd3_1693364399652");
        return drawable;
    }
}
