/*
 * Gives typed access to the ConstraintLayout root and eight child views of the book-publish inbox
 * item: two LingerSimpleDraweeView images, five TextViews and a divider. The three-argument
 * inflate builds the tree from the layout resource, optionally adds it to a parent and passes the
 * root to bind. bind finds each child by ID and either builds the binding or throws, naming the
 * first child it could not find. The one-argument inflate reaches bind through that same path.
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

public final class ItemInboxNotifyBookPublishBinding implements ViewBinding {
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
    @NonNull
    public final TextView authorText;

    /**
     * bind passes the found views in this parameter order, so reordering the parameters means
     * changing that call too; the fields are final and never reassigned.
     */
    public ItemInboxNotifyBookPublishBinding(@NonNull ConstraintLayout rootView, @NonNull LingerSimpleDraweeView coverImage, @NonNull LingerSimpleDraweeView avatarImage, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView authorText, @NonNull TextView nameText, @NonNull TextView countText, @NonNull View dividerView) {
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
    public static ItemInboxNotifyBookPublishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root's own layout attributes are not turned into layout params,
        // and the view is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        TraceLogger.trace("lsbqud3_1693364399610");
        ConstraintLayout constraintLayout = this.rootView;
        TraceLogger.note("dwxzeb1_1693364399610");
        return constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View as ViewBinding requires.
        TraceLogger.record("nxoddc2_1693364399610");
        TraceLogger.mark("uwlxma0_1693364399610");
        return getRootView();
    }

    @NonNull
    public static ItemInboxNotifyBookPublishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("zfamld3_1693364399610");
        TraceLogger.record("elbwfc2_1693364399610");
        // Passing viewGroup with false lets it supply layout params without attaching the root.
        // Attachment happens below only on request, and then viewGroup must be non-null because
        // addView is called on it directly.
        View root = layoutInflater.inflate(R.layout.item_inbox_notify_book_publish, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInboxNotifyBookPublishBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so when a lookup returns null and control
        // falls out of the nesting, the message names that view. For example, if the cover and
        // avatar are found but the title is missing, i is left at the title's ID.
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
                                i = 2131363008;
                                TextView countText = (TextView) view.findViewById(2131363008);
                                if (countText != null) {
                                    i = 2131363135;
                                    View dividerView = view.findViewById(2131363135);
                                    if (dividerView != null) {
                                        // Reached only if all eight lookups succeed. The given
                                        // view itself is cast to ConstraintLayout as the root, so
                                        // a root of another type fails with ClassCastException.
                                        ItemInboxNotifyBookPublishBinding itemInboxNotifyBookPublishBinding = new ItemInboxNotifyBookPublishBinding((ConstraintLayout) view, coverImage, avatarImage, titleText, timeText, authorText, nameText, countText, dividerView);
                                        return itemInboxNotifyBookPublishBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing child is reported as a NullPointerException carrying the resource name, never
        // as a null return.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
