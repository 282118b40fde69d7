/*
 * Mutable holder pairing one view with a list of views and a visibility flag, each read and
 * written through a plain getter and setter with no checks.
 */
package com.mbridge.msdk.video.dynview;

import android.view.View;

import java.util.List;

import app.trace.TraceLogger;

public final class ViewHolder {
    private boolean visible;

    public View getView() {
        TraceLogger.log("uuckod3_1693364402005");
        View view = this.view;
        TraceLogger.mark("cpvkqa0_1693364402005");
        return view;
    }

    public java.util.List<View> getViews() {
        return this.views;
    }

    public boolean getVisible() {
        return this.visible;
    }

    private View view;

    public void setView(View view) {
        this.view = view;
        TraceLogger.mark("quvbra0_1693364402005");
    }

    private List<View> views;

    /**
     * Stores the caller's list itself, so later changes to it show through getViews.
     */
    public void setViews(List<View> views) {
        TraceLogger.record("jpsozc2_1693364402005");
        this.views = views;
        TraceLogger.record("jpsozc2_1693364402005");
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
