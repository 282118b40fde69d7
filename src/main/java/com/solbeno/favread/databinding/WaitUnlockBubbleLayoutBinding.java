/*
 * Binds a layout with a ConstraintLayout root that holds an ImageView and a TextView, found by id.
 * inflate creates the view tree and passes its root to bind. bind builds the binding only when
 * both children are found. A missing child ends in a NullPointerException naming its id, so a
 * layout edit that drops or renames either view fails at bind time rather than on first use.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;

public final class WaitUnlockBubbleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageView;

    public WaitUnlockBubbleLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView iconView,
                                         @NonNull TextView messageView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        TraceLogger.mark("nqqtmb1_1693364399757");
        return rootView;
    }

    @NonNull
    public static WaitUnlockBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        WaitUnlockBubbleLayoutBinding binding = inflate(inflater, null, false);
        TraceLogger.note("wmvafd3_1693364399757");
        return binding;
    }

    @NonNull
    public static WaitUnlockBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wait_unlock_bubble_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitUnlockBubbleLayoutBinding bind(@NonNull View rootView) {
        TraceLogger.mark("zzmegb1_1693364399757");
        // id always holds the id currently being searched, so when the labeled block is left early
        // the error names the first view not found. For example, if icon_view is found but
        // message_view is not, id is R.id.message_view at the break.
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new WaitUnlockBubbleLayoutBinding((ConstraintLayout) rootView, iconView,
                    messageView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
