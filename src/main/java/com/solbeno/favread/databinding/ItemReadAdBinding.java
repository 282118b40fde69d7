/*
 * Binds an item_read_ad layout with a FrameLayout root to an ErrorView and a ReadLoading view.
 * inflate creates the view and calls bind. bind resolves error_view and then loading_view,
 * throwing NullPointerException that names the first one missing. bind calls the same trace once
 * on each path before returning or throwing.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.ErrorView;
import com.solbeno.favread.ui.ReadLoading;

import app.trace.TraceLogger;

public final class ItemReadAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ReadLoading loadingView;

    public ItemReadAdBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
                              @NonNull ReadLoading loadingView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    /**
     * Declares FrameLayout as the return type, which narrows the View return of
     * ViewBinding.getRoot. Callers get the root without a cast, and there is no separate
     * getRootView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        TraceLogger.note("uqadbb1_1693364399609");
        TraceLogger.record("qyjhpd3_1693364399609");
        return rootView;
    }

    @NonNull
    public static ItemReadAdBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.note("hkwdrb1_1693364399609");
        TraceLogger.record("sergud3_1693364399609");
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadAdBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent, when given, only supplies layout params. A true
        // attachToParent requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_read_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemReadAdBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id left at error_view or loading_view, whichever was
        // checked last.
        missingId:
        {
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ReadLoading loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The root must be a FrameLayout or the cast throws ClassCastException before the
            // trace call.
            ItemReadAdBinding binding = new ItemReadAdBinding((FrameLayout) rootView, errorView, loadingView);
            TraceLogger.track("pnytnc2_1693364399609");
            return binding;
        }
        // The exception is built first and thrown after the trace call, so the trace runs on the
        // failure path too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        TraceLogger.track("pnytnc2_1693364399609");
        throw exception;
    }
}
