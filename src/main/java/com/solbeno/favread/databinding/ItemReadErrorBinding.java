/*
 * Binds an item_read_error layout whose root is a NetErrorView. The binding exposes that root
 * through both rootView and errorView, so both name one object. inflate creates the view and bind
 * only checks it for null and casts it.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.NetErrorView;

import app.trace.TraceLogger;

public final class ItemReadErrorBinding implements ViewBinding {
    @NonNull
    public final NetErrorView rootView;

    /**
     * Always the same object as rootView, since bind passes the one cast root for both arguments.
     */
    @NonNull
    public final NetErrorView errorView;

    public ItemReadErrorBinding(@NonNull NetErrorView rootView,
            @NonNull NetErrorView errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @NonNull
    public NetErrorView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.track("deytoc2_1693364399727");
        return getRootView();
    }

    @NonNull
    public static ItemReadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.record("eukold3_1693364399727");
        ItemReadErrorBinding binding = inflate(inflater, null, false);
        TraceLogger.record("eukold3_1693364399727");
        return binding;
    }

    @NonNull
    public static ItemReadErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.record("ygirqd3_1693364399727");
        // attachToRoot false leaves attaching to the addView branch, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_read_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemReadErrorBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the casts below and be stored. A
        // non-NetErrorView root instead throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        NetErrorView errorView = (NetErrorView) rootView;

        return new ItemReadErrorBinding((NetErrorView) rootView, errorView);
    }
}
