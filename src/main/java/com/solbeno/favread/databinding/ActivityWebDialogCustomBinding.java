/*
 * Binds the activity_web_dialog_custom layout, a FrameLayout root with an error view and a web
 * view. Both inflate overloads end in bind, which looks up errorView and then webView. bind throws
 * a NullPointerException with the resource name of the first missing one. root and getRoot return
 * the same stored FrameLayout.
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
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.web.ReadomWebView;

import tracing.markers.core.CallMarker;

public final class ActivityWebDialogCustomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NetErrorView errorView;

    @NonNull
    public final ReadomWebView webView;

    /**
     * Stores the three references as given, with no lookups or checks.
     */
    public ActivityWebDialogCustomBinding(@NonNull FrameLayout rootView,
            @NonNull NetErrorView errorView, @NonNull ReadomWebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.webView = webView;
    }

    /**
     * Typed accessor for the root; getRoot delegates to it.
     */
    public FrameLayout root() {
        CallMarker.note("poomcb1_1693364399624");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        CallMarker.mark("nvquka0_1693364399624");
        return root();
    }

    /**
     * Calls the three-argument form with a null parent and no attaching; the marker call after it
     * runs only if bind succeeds.
     */
    @NonNull
    public static ActivityWebDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        ActivityWebDialogCustomBinding binding = inflate(inflater, null, false);
        CallMarker.note("xwfcdb1_1693364399624");
        return binding;
    }

    @NonNull
    public static ActivityWebDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view stays the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.activity_web_dialog_custom, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two children are required; if errorView is missing, webView is not checked.
     */
    @NonNull
    public static ActivityWebDialogCustomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.errorView;
            NetErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.webView;
            ReadomWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ActivityWebDialogCustomBinding((FrameLayout) rootView, errorView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
