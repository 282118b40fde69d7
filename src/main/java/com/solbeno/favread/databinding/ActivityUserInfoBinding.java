/*
 * Holds typed references to the views of the activity_user_info layout, so callers need not look
 * them up by id. The inflate overloads inflate the layout and pass the new root to bind. bind
 * finds each required child by id in a fixed order, wraps the title bar view in its own binding,
 * and builds the object only after every lookup has succeeded. A missing view stops the search and
 * surfaces as a NullPointerException that names the missing id. All fields are final and set once
 * in the constructor.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import tracing.markers.core.CallMarker;

/**
 * When built through bind, every field is non-null, because the constructor is reached only after
 * all lookups succeed.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout firstItemLayout;

    @NonNull
    public final LinearLayout secondItemLayout;

    @NonNull
    public final LinearLayout thirdItemLayout;

    @NonNull
    public final LingerSimpleDraweeView avatarView;

    /**
     * Holds the nested binding made from the title bar view, not that view itself.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView idView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView genderView;

    @NonNull
    public final TextView birthdayView;

    @NonNull
    public final TextView signatureView;

    /**
     * Stores the given references as they are, with no lookup or null check, so a caller other
     * than bind must supply views from the same inflated tree.
     */
    public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout firstItemLayout,
            @NonNull LinearLayout secondItemLayout, @NonNull LinearLayout thirdItemLayout,
            @NonNull LingerSimpleDraweeView avatarView, @NonNull LayoutTitleBarBinding titleBar,
            @NonNull TextView nameView, @NonNull TextView idView, @NonNull TextView phoneView,
            @NonNull TextView genderView, @NonNull TextView birthdayView,
            @NonNull TextView signatureView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.avatarView = avatarView;
        this.titleBar = titleBar;
        this.nameView = nameView;
        this.idView = idView;
        this.phoneView = phoneView;
        this.genderView = genderView;
        this.birthdayView = birthdayView;
        this.signatureView = signatureView;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, which narrows the View return type
     * declared by the ViewBinding interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        ConstraintLayout rootView = this.rootView;
        CallMarker.tick("thrilc2_1693364399765");
        CallMarker.mark("wquwva0_1693364399765");
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        CallMarker.note("mldcwb1_1693364399765");
        // parent is passed only so the inflater can build layout params for the root; attaching is
        // done below, so the returned view is always the inflated layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child below rootView in a fixed order and stops at the first one not
     * found, so that view's id is reported even when several are missing; if both nameView and
     * phoneView are absent, the error names nameView.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        CallMarker.ping("dkoodd3_1693364399765");
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.first_item_layout;
            LinearLayout firstItemLayout = rootView.findViewById(id);
            if (firstItemLayout == null) {
                break missingId;
            }

            id = R.id.second_item_layout;
            LinearLayout secondItemLayout = rootView.findViewById(id);
            if (secondItemLayout == null) {
                break missingId;
            }

            id = R.id.third_item_layout;
            LinearLayout thirdItemLayout = rootView.findViewById(id);
            if (thirdItemLayout == null) {
                break missingId;
            }

            id = R.id.avatarView;
            LingerSimpleDraweeView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Converts the title bar view into its own binding right after its null check, before
            // the remaining lookups run.
            LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

            id = R.id.nameView;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.idView;
            TextView idView = rootView.findViewById(id);
            if (idView == null) {
                break missingId;
            }

            id = R.id.phoneView;
            TextView phoneView = rootView.findViewById(id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.genderView;
            TextView genderView = rootView.findViewById(id);
            if (genderView == null) {
                break missingId;
            }

            id = R.id.birthdayView;
            TextView birthdayView = rootView.findViewById(id);
            if (birthdayView == null) {
                break missingId;
            }

            id = R.id.signatureView;
            TextView signatureView = rootView.findViewById(id);
            if (signatureView == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after all child lookups have passed.
            ActivityUserInfoBinding binding = new ActivityUserInfoBinding((ConstraintLayout) rootView,
                    frameLayout, firstItemLayout, secondItemLayout, thirdItemLayout, avatarView,
                    binding_titleBar, nameView, idView, phoneView, genderView, birthdayView,
                    signatureView);
            // This marker call runs after the binding is built and before it is returned, matching
            // the call on the failure path, so both exits pass through it.
            CallMarker.ping("dkoodd3_1693364399765");
            return binding;
        }
        // Reached only through a break, with id holding the first missing view's id;
        // getResourceName turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is created before the marker call and thrown after it, so the marker also
        // runs on failure.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        CallMarker.ping("dkoodd3_1693364399765");
        throw exception;
    }
}
