/*
 * Holds the ConstraintLayout root and eight child views of the book-update inbox item, so callers
 * can set its images and text directly. inflate builds the tree from the
 * item_inbox_notify_book_update layout, optionally attaches it, and hands the root to bind. bind
 * looks up each child by ID in a fixed order and returns a binding only when all are present;
 * otherwise it throws, naming the first one missing.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemInboxNotifyBookUpdateBinding implements ViewBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final LingerSimpleDraweeView avatarImage;
    @NonNull
    public final LingerSimpleDraweeView coverImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Fields are assigned once from these arguments; bind supplies them in the same order as this
     * parameter list.
     */
    public ItemInboxNotifyBookUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull LingerSimpleDraweeView coverImage, @NonNull LingerSimpleDraweeView avatarImage, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView authorText, @NonNull TextView nameText, @NonNull TextView countText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.authorText = authorText;
        this.nameText = nameText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.record("qawbcc2_1693364399787");
        // Uses no parent and no attachment, so the returned root has no parent and its layout
        // attributes are not resolved against one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // getRoot delegates here, so both accessors return the same root.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.record("jyzxec2_1693364399787");
        return getRootView();
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the explicit addView below; when attachToParent is true, a null
        // viewGroup makes that call throw NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_inbox_notify_book_update, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding bind(@NonNull View view) {
        TraceLogger.note("uccswb1_1693364399787");
        // i always holds the ID most recently looked up, which is the one reported if the chain
        // stops. For example, if only the count view is missing, i holds the count ID at the
        // throw.
        int i = 2131362272;
        LingerSimpleDraweeView coverImage = (LingerSimpleDraweeView) view.findViewById(2131362272);
        if (coverImage != null) {
            i = 2131362275;
            LingerSimpleDraweeView avatarImage = (LingerSimpleDraweeView) view.findViewById(2131362275);
            if (avatarImage != null) {
                i = 2131362915;
                TextView titleText = (TextView) view.findViewById(2131362915);
                if (titleText != null) {
                    i = 2131362922;
                    TextView timeText = (TextView) view.findViewById(2131362922);
                    if (timeText != null) {
                        i = 2131362941;
                        TextView authorText = (TextView) view.findViewById(2131362941);
                        if (authorText != null) {
                            i = 2131362943;
                            TextView nameText = (TextView) view.findViewById(2131362943);
                            if (nameText != null) {
                                // This count lookup uses a different ID from the one the
                                // book-publish binding uses for its countText, while the other
                                // seven IDs match it.
                                i = 2131363052;
                                TextView countText = (TextView) view.findViewById(2131363052);
                                if (countText != null) {
                                    i = 2131363135;
                                    View dividerView = view.findViewById(2131363135);
                                    if (dividerView != null) {
                                        // The given view becomes the root by cast, so it must be a
                                        // ConstraintLayout.
                                        return new ItemInboxNotifyBookUpdateBinding((ConstraintLayout) view, coverImage, avatarImage, titleText, timeText, authorText, nameText, countText, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Failure is signalled by this exception with the view's resource name, not by returning
        // null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
