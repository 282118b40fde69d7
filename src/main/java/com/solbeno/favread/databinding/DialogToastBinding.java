/*
 * Wraps an inflated dialog_toast layout whose root is itself a single TextView, so both public
 * fields point to the same view. Instances come from bind, either directly or through the inflate
 * overloads, which inflate the layout, optionally attach it and then bind it; getRoot returns that
 * TextView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

import java.util.Objects;

public final class DialogToastBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    /**
     * Same object as rootView, because bind passes one TextView for both constructor parameters.
     */
    @NonNull
    public final TextView toastMessage;

    public DialogToastBinding(@NonNull TextView rootView, @NonNull TextView toastMessage) {
        this.rootView = rootView;
        this.toastMessage = toastMessage;
    }

    @NonNull
    public static DialogToastBinding bind(@NonNull View view) {
        TraceLogger.mark("wllggc2_1693364399662");
        TraceLogger.mark("kjwbmc2_1693364399662");
        // A null view fails here with the message "rootView"; a non-null view that is not a
        // TextView fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new DialogToastBinding(textView, textView);
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root gets no parent layout params and is not attached
        // to anything.
        return inflate(layoutInflater, null, false);
    }

    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        TextView rootView = getRootView();
        TraceLogger.trace("ciljha0_1693364399662");
        TraceLogger.log("hyeqwb1_1693364399662");
        return rootView;
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; addView below does the
        // attaching, and needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, so the root is already in viewGroup before it is
        // bound.
        DialogToastBinding binding = bind(root);
        TraceLogger.note("udxujd3_1693364399662");
        return binding;
    }

    @NonNull
    public TextView getRootView() {
        return this.rootView;
    }
}
