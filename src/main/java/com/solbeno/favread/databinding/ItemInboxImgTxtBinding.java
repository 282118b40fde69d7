/*
 * Wraps the views of the item_inbox_img_txt layout in final fields. It uses the same IDs as the
 * inbox book layout except tv_book_rank_change, which it does not look up. Both inflate overloads
 * inflate the layout without the inflater attaching it and pass the root to bind. bind requires
 * five children in order and throws, naming the first missing one.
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

public final class ItemInboxImgTxtBinding implements ViewBinding {
    public final LingerSimpleDraweeView coverImage;
    public final ImageView iconImage;
    public final TextView firstText;
    public final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    public ItemInboxImgTxtBinding(ConstraintLayout rootView, LingerSimpleDraweeView coverImage, ImageView iconImage, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The same trace call runs at entry and again on both the success path and the failure path.
     */
    public static ItemInboxImgTxtBinding bind(View view) {
        TraceLogger.note("iqebud3_1693364399625");
        // id follows the lookups, so a missing tv_book_score_word, for example, is reported by
        // name and tv_chapter_content is not searched.
        int id = R.id.book_cover;
        LingerSimpleDraweeView coverImage = (LingerSimpleDraweeView) view.findViewById(R.id.book_cover);
        if (coverImage != null) {
            id = R.id.iv_inbox_icon;
            ImageView iconImage = (ImageView) view.findViewById(R.id.iv_inbox_icon);
            if (iconImage != null) {
                id = R.id.tv_book_name_rank;
                TextView firstText = (TextView) view.findViewById(R.id.tv_book_name_rank);
                if (firstText != null) {
                    id = R.id.tv_book_score_word;
                    // Because tv_book_rank_change is not bound here, secondText holds
                    // tv_book_score_word and thirdText holds tv_chapter_content. Fields with the
                    // same names in ItemInboxBookBinding point at different IDs.
                    TextView secondText = (TextView) view.findViewById(R.id.tv_book_score_word);
                    if (secondText != null) {
                        id = R.id.tv_chapter_content;
                        TextView thirdText = (TextView) view.findViewById(R.id.tv_chapter_content);
                        if (thirdText != null) {
                            // All five lookups succeeded. The root must be a ConstraintLayout for
                            // this cast to pass.
                            ItemInboxImgTxtBinding itemInboxImgTxtBinding = new ItemInboxImgTxtBinding((ConstraintLayout) view, coverImage, iconImage, firstText, secondText, thirdText);
                            TraceLogger.note("iqebud3_1693364399625");
                            return itemInboxImgTxtBinding;
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. id still names that view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        TraceLogger.note("iqebud3_1693364399625");
        throw nullPointerException;
    }

    public static ItemInboxImgTxtBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root stays unattached and receives no parent LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        TraceLogger.trace("ezcufa0_1693364399625");
        return getRootLayout();
    }

    /**
     * The layout is inflated unattached, so bind() gets the item root rather than the parent. When
     * attachToParent is true, viewGroup must be non-null, and the view is added before bind() runs.
     */
    public static ItemInboxImgTxtBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("ylblla0_1693364399625");
        View root = layoutInflater.inflate(R.layout.item_inbox_img_txt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemInboxImgTxtBinding binding = bind(root);
        TraceLogger.trace("ylblla0_1693364399625");
        return binding;
    }
}
