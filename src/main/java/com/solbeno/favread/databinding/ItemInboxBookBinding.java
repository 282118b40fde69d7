/*
 * Holds the views of the item_inbox_book layout: a cover image, an icon, four text views and the
 * ConstraintLayout root. Both inflate overloads inflate the layout without the inflater attaching
 * it and pass the root to bind. bind looks up the six children in order and throws, naming the
 * first one missing, so a returned binding has no null field.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;
import app.trace.TraceLogger;

public final class ItemInboxBookBinding implements ViewBinding {
    public final LingerSimpleDraweeView coverImage;
    public final ImageView iconImage;
    public final TextView firstText;
    public final TextView fourthText;
    /**
     * Declared among the view fields but set from the first constructor argument, the same view
     * that bind passes as the layout root.
     */
    public final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    public ItemInboxBookBinding(ConstraintLayout rootView, LingerSimpleDraweeView coverImage, ImageView iconImage, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static ItemInboxBookBinding bind(View view) {
        TraceLogger.note("ueagnd3_1693364399809");
        TraceLogger.record("vzzdcc2_1693364399809");
        // id is reassigned before each lookup, so when, for example, tv_book_rank_change is
        // missing, the message names it, and the last two views are not searched.
        int id = R.id.book_cover;
        LingerSimpleDraweeView coverImage = (LingerSimpleDraweeView) view.findViewById(R.id.book_cover);
        if (coverImage != null) {
            id = R.id.iv_inbox_icon;
            ImageView iconImage = (ImageView) view.findViewById(R.id.iv_inbox_icon);
            if (iconImage != null) {
                id = R.id.tv_book_name_rank;
                // The text fields map in order: firstText to tv_book_name_rank, secondText to
                // tv_book_rank_change, thirdText to tv_book_score_word and fourthText to
                // tv_chapter_content.
                TextView firstText = (TextView) view.findViewById(R.id.tv_book_name_rank);
                if (firstText != null) {
                    id = R.id.tv_book_rank_change;
                    TextView secondText = (TextView) view.findViewById(R.id.tv_book_rank_change);
                    if (secondText != null) {
                        id = R.id.tv_book_score_word;
                        TextView thirdText = (TextView) view.findViewById(R.id.tv_book_score_word);
                        if (thirdText != null) {
                            id = R.id.tv_chapter_content;
                            TextView fourthText = (TextView) view.findViewById(R.id.tv_chapter_content);
                            if (fourthText != null) {
                                // The cast requires the inflated root to be a ConstraintLayout.
                                return new ItemInboxBookBinding((ConstraintLayout) view, coverImage, iconImage, firstText, secondText, thirdText, fourthText);
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup, never after a successful one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemInboxBookBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent, so the root is not attached and receives no parent
        // LayoutParams.
        ItemInboxBookBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("bhgwpa0_1693364399808");
        TraceLogger.mark("gulvlb1_1693364399808");
        return binding;
    }

    @Override
    public ConstraintLayout getRoot() {
        TraceLogger.record("lkiqhc2_1693364399809");
        ConstraintLayout constraintLayout = this.rootView;
        TraceLogger.record("lkiqhc2_1693364399809");
        return constraintLayout;
    }

    /**
     * The layout is inflated unattached, so bind() receives its root. When attachToParent is true, viewGroup
     * must be non-null, and the view is added before binding, so it stays attached if bind()
     * throws.
     */
    public static ItemInboxBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_inbox_book, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
