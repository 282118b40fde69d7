/*
 * Binds the activity_web layout: a ConstraintLayout root holding an error view, a title bar and a
 * web view. inflate inflates the layout and calls bind, which checks the three children in the
 * order errorView, titleBar, webView. The first missing child stops the lookup with a
 * NullPointerException naming its id. getRoot goes through root, so both hand back the same stored
 * ConstraintLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.web.ReadomWebView;

import tracing.markers.core.CallMarker;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetErrorView errorView;

    /**
     * Holds the nested binding built from the title bar view rather than the view itself.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final ReadomWebView webView;

    public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull NetErrorView errorView,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull ReadomWebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    /**
     * Returns the stored root typed as ConstraintLayout; getRoot relies on this method for its
     * result.
     */
    public ConstraintLayout root() {
        CallMarker.mark("wtwlta0_1693364399645");
        ConstraintLayout rootView = this.rootView;
        CallMarker.mark("wtwlta0_1693364399645");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        CallMarker.tick("wdaqmc2_1693364399645");
        ConstraintLayout layout = root();
        CallMarker.tick("wdaqmc2_1693364399645");
        return layout;
    }

    /**
     * Shorthand for a detached inflate with no parent; the returned root has to be attached by the
     * caller.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so bind receives the inflated root
        // rather than the parent; attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If errorView is missing, the title bar and web view are never looked up, and the error names
     * errorView.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.errorView;
            NetErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

            id = R.id.webView;
            ReadomWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast means the view given to bind must be a ConstraintLayout; the child lookups
            // all pass first, so a wrong root type fails only here.
            ActivityWebBinding binding = new ActivityWebBinding((ConstraintLayout) rootView, errorView,
                    binding_titleBar, webView);
            CallMarker.tick("spvldc2_1693364399645");
            CallMarker.tick("ffrbvc2_1693364399645");
            return binding;
        }
        // The same two marker calls run before the throw as before the normal return.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        CallMarker.tick("spvldc2_1693364399645");
        CallMarker.tick("ffrbvc2_1693364399645");
        throw exception;
    }
}
