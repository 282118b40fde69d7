/*
 * Gives typed access to the refresh loading layout, which must contain an ImageView with the img
 * ID. bind checks for that child and keeps the given root as a plain View, so a root of any view
 * type is accepted; trace calls in bind and getRoot do not change what they return.
 */
package com.solbeno.favread.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class LayoutRefreshLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final View rootView;

    public LayoutRefreshLoadingBinding(@NonNull View view, @NonNull ImageView imageView) {
        this.rootView = view;
        this.image = imageView;
    }

    @NonNull
    public static LayoutRefreshLoadingBinding bind(@NonNull View view) {
        TraceLogger.note("djbgpb1_1693364399148");
        TraceLogger.mark("rpajoc2_1693364399148");
        int i = R.id.img;
        ImageView imageView = (ImageView) view.findViewById(i);
        // A missing image fails at bind time with the ID's resource name instead of leaving a null
        // field.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new LayoutRefreshLoadingBinding(view, imageView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        TraceLogger.note("pewxdb1_1693364399148");
        return this.rootView;
    }
}
