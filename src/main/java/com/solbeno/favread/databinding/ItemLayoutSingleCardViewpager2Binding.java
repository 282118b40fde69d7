/*
 * Binds one page of the single-card pager: a ConstraintLayout root with a BookTagView, an
 * ImageView cover, a SimpleDraweeView avatar, three TextViews and two divider views. inflate
 * creates the tree from item_layout_single_card_viewpager2, optionally attaches it, and calls
 * bind. bind looks up the eight children by ID in a fixed order and builds the binding only when
 * all exist. A missing child aborts with a NullPointerException naming it. getRoot returns the
 * root already typed as ConstraintLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;

import app.trace.TraceLogger;

public final class ItemLayoutSingleCardViewpager2Binding implements ViewBinding {
    @NonNull
    public final TextView tvDiscountLabel;
    /**
     * The avatar is a SimpleDraweeView while coverImage is a plain ImageView; the casts in bind
     * must match these types.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BookTagView tagView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topDivider;

    /**
     * Parameter order is tag, cover, avatar, title, discount label, count, top divider and bottom
     * divider, which is also the lookup order in bind.
     */
    public ItemLayoutSingleCardViewpager2Binding(@NonNull ConstraintLayout rootView, @NonNull BookTagView tagView, @NonNull ImageView coverImage, @NonNull SimpleDraweeView avatarImage, @NonNull TextView titleText, @NonNull TextView tvDiscountLabel, @NonNull TextView countText, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.tvDiscountLabel = tvDiscountLabel;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLayoutSingleCardViewpager2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.mark("nhmdaa0_1693364399667");
        TraceLogger.mark("xcflwa0_1693364399667");
        // No parent and no attachment; the two TraceLogger calls run before inflation and are not
        // given the binding.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLayoutSingleCardViewpager2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is created unattached and added below only on request; with attachToParent
        // true, a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.item_layout_single_card_viewpager2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemLayoutSingleCardViewpager2Binding binding = bind(root);
        TraceLogger.trace("ajiwod3_1693364399667");
        return binding;
    }

    @NonNull
    public static ItemLayoutSingleCardViewpager2Binding bind(@NonNull View view) {
        TraceLogger.record("ehkzlc2_1693364399667");
        // i tracks the ID being looked up, so the exception below names the first absent child.
        // For example, if the tag, cover and avatar are found but the title is not, i holds the
        // title's ID at the throw.
        int i = 2131362290;
        BookTagView tagView = (BookTagView) view.findViewById(2131362290);
        if (tagView != null) {
            i = 2131362313;
            ImageView coverImage = (ImageView) view.findViewById(2131362313);
            if (coverImage != null) {
                i = 2131362746;
                SimpleDraweeView avatarImage = (SimpleDraweeView) view.findViewById(2131362746);
                if (avatarImage != null) {
                    i = 2131362938;
                    TextView titleText = (TextView) view.findViewById(2131362938);
                    if (titleText != null) {
                        i = 2131362947;
                        TextView tvDiscountLabel = (TextView) view.findViewById(2131362947);
                        if (tvDiscountLabel != null) {
                            // This ID is the same one the book-update inbox binding uses for its
                            // countText.
                            i = 2131363052;
                            TextView countText = (TextView) view.findViewById(2131363052);
                            if (countText != null) {
                                i = 2131363150;
                                View topDivider = view.findViewById(2131363150);
                                if (topDivider != null) {
                                    i = 2131363163;
                                    View bottomDivider = view.findViewById(2131363163);
                                    if (bottomDivider != null) {
                                        // All eight lookups succeeded; the view passed in must be
                                        // a ConstraintLayout because it is cast to become the
                                        // root.
                                        ItemLayoutSingleCardViewpager2Binding itemLayoutSingleCardViewpager2Binding = new ItemLayoutSingleCardViewpager2Binding((ConstraintLayout) view, tagView, coverImage, avatarImage, titleText, tvDiscountLabel, countText, topDivider, bottomDivider);
                                        TraceLogger.record("ehkzlc2_1693364399667");
                                        return itemLayoutSingleCardViewpager2Binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception is constructed before the closing TraceLogger call and thrown after it, so
        // the start and each exit of bind make one record call.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        TraceLogger.record("ehkzlc2_1693364399667");
        throw nullPointerException;
    }
}
