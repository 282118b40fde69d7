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

/**
 * Binding for R.layout.item_inbox_book. It binds the same ids as ItemInboxImgTxtBinding plus
 * tv_book_rank_change.
 */
public final class ItemInboxBookBinding implements ViewBinding {
    public final LingerSimpleDraweeView coverImage;
    public final ImageView iconImage;
    public final TextView firstText;
    public final TextView fourthText;
    public final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    public ItemInboxBookBinding(ConstraintLayout constraintLayout, LingerSimpleDraweeView lingerSimpleDraweeView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.coverImage = lingerSimpleDraweeView;
        this.iconImage = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    public static ItemInboxBookBinding bind(View view) {
        TraceLogger.note("ueagnd3_1693364399809");
        TraceLogger.record("vzzdcc2_1693364399809");
        // id is set before each lookup, so the exception names the first null result.
        int id = R.id.book_cover;
        LingerSimpleDraweeView lingerSimpleDraweeView = (LingerSimpleDraweeView) view.findViewById(R.id.book_cover);
        if (lingerSimpleDraweeView != null) {
            id = R.id.iv_inbox_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_inbox_icon);
            if (imageView != null) {
                // Text fields map in lookup order: firstText is tv_book_name_rank, secondText is
                // tv_book_rank_change, thirdText is tv_book_score_word and fourthText is
                // tv_chapter_content.
                id = R.id.tv_book_name_rank;
                TextView textView = (TextView) view.findViewById(R.id.tv_book_name_rank);
                if (textView != null) {
                    id = R.id.tv_book_rank_change;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_book_rank_change);
                    if (textView2 != null) {
                        id = R.id.tv_book_score_word;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_book_score_word);
                        if (textView3 != null) {
                            id = R.id.tv_chapter_content;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_chapter_content);
                            if (textView4 != null) {
                                // The root cast throws ClassCastException if the layout's top
                                // element is not a ConstraintLayout.
                                return new ItemInboxBookBinding((ConstraintLayout) view, lingerSimpleDraweeView, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is passed, so the root has no layout params until it is added to one.
     */
    public static ItemInboxBookBinding inflate(LayoutInflater layoutInflater) {
        ItemInboxBookBinding inflate = inflate(layoutInflater, null, false);
        TraceLogger.trace("bhgwpa0_1693364399808");
        TraceLogger.mark("gulvlb1_1693364399808");
        return inflate;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The paired record calls bracket the read of rootView. The ConstraintLayout return type
        // means callers need no cast.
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
        View inflate = layoutInflater.inflate(R.layout.item_inbox_book, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
