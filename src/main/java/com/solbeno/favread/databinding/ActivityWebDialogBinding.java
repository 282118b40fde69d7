/*
 * Provides typed fields for the activity_web_dialog layout, a ConstraintLayout root with a close
 * button, a title text, a content container, an error view and a web view. inflate inflates the
 * layout and passes the new root to bind. bind resolves the five children by id in a fixed order
 * and builds the binding only if all of them exist. A missing child ends the lookup with a
 * NullPointerException carrying that child's resource name. getRoot calls root, so both yield one
 * instance.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.web.ReadomWebView;

import tracing.markers.core.CallMarker;

public final class ActivityWebDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final NetErrorView errorView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ReadomWebView webView;

    /**
     * Assigns each argument to the field of the same name without checks; bind passes the views in
     * the same order it looks them up.
     */
    public ActivityWebDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull NetErrorView errorView,
            @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
            @NonNull ReadomWebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Returns the root with its ConstraintLayout type and no marker calls; getRoot adds those
     * around this call.
     */
    public ConstraintLayout root() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        CallMarker.mark("yzjora0_1693364399648");
        ConstraintLayout layout = root();
        CallMarker.mark("yzjora0_1693364399648");
        return layout;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the returned root detached.
     */
    @NonNull
    public static ActivityWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; the inflater never attaches, so bind gets the
        // dialog layout root.
        View root = inflater.inflate(R.layout.activity_web_dialog, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built first, so when a view is missing the exception leaves this method
        // before the marker calls after it can run.
        ActivityWebDialogBinding binding = bind(root);
        CallMarker.tick("mjyjdc2_1693364399648");
        CallMarker.note("glkwyb1_1693364399648");
        return binding;
    }

    /**
     * Checks closeButton first and webView last; with both missing, the error names closeButton.
     */
    @NonNull
    public static ActivityWebDialogBinding bind(@NonNull View rootView) {
        CallMarker.note("zdjvbb1_1693364399648");
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.errorView;
            NetErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.webView;
            ReadomWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityWebDialogBinding((ConstraintLayout) rootView, closeButton, errorView,
                    contentLayout, titleText, webView);
        }
        // Only the break statements reach here, and the marker call at the start of the method has
        // already run for both outcomes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
