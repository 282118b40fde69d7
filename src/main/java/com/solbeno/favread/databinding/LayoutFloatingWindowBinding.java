/*
 * Gives typed access to the floating window layout: a ConstraintLayout root holding a close icon
 * and a banner image. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to parent, and pass the new root to bind. bind looks up closeView and then bannerView and
 * throws a NullPointerException naming the first one absent. content and rootView refer to the
 * same ConstraintLayout, and getRoot returns it through getLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutFloatingWindowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SimpleDraweeView image;

    /**
     * bind passes the same root for rootView and content, so a binding built there holds one
     * object in both fields.
     */
    public LayoutFloatingWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull SimpleDraweeView image) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.image = image;
    }

    @NonNull
    public ConstraintLayout getLayout() {
        TraceLogger.record("qgblia0_1693364399663");
        ConstraintLayout layout = this.rootView;
        TraceLogger.record("vxvopa0_1693364399663");
        return layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.mark("uckikb1_1693364399663");
        TraceLogger.note("wrcgpc2_1693364399663");
        return this.getLayout();
    }

    @NonNull
    public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned binding's root sits in no container
        // and is left for the caller to add.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout's own root; attaching is done by
        // addView instead, so parent must be non-null whenever attachToParent is true.
        View item = inflater.inflate(R.layout.layout_floating_window, parent, false);
        if (attachToParent) {
            parent.addView(item);
        }

        return bind(item);
    }

    @NonNull
    public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
        TraceLogger.note("uszfrc2_1693364399663");
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when closeView and bannerView exist.
        ConstraintLayout content = (ConstraintLayout) rootView;
        int id = R.id.closeView;
        ImageView icon = (ImageView) rootView.findViewById(id);
        SimpleDraweeView image;
        String missingId;
        lookup: {
            if (icon != null) {
                id = R.id.bannerView;
                image = (SimpleDraweeView) rootView.findViewById(id);
                if (image != null) {
                    LayoutFloatingWindowBinding binding = new LayoutFloatingWindowBinding((ConstraintLayout)rootView, content, icon, image);
                    TraceLogger.note("uszfrc2_1693364399663");
                    return binding;
                }
                break lookup;
            }
            break lookup;
        }
        // id still holds the failed lookup, closeView or bannerView, so the message names that view.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        TraceLogger.note("uszfrc2_1693364399663");
        throw exception;
    }
}
