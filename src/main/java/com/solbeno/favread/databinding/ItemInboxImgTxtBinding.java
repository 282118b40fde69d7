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
 * Binding for R.layout.item_inbox_img_txt. It uses the same ids as ItemInboxBookBinding except
 * tv_book_rank_change, so the text field numbering differs between the two.
 */
public final class ItemInboxImgTxtBinding implements ViewBinding {
    public final LingerSimpleDraweeView coverImage;
    public final ImageView iconImage;
    public final TextView firstText;
    public final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    public ItemInboxImgTxtBinding(ConstraintLayout constraintLayout, LingerSimpleDraweeView lingerSimpleDraweeView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.coverImage = lingerSimpleDraweeView;
        this.iconImage = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    public static ItemInboxImgTxtBinding bind(View view) {
        // The note call is repeated on both exits, so every bind() logs it twice whether it
        // succeeds or throws.
        TraceLogger.note("iqebud3_1693364399625");
        // id tracks the current lookup, so the exception names the first missing view.
        int id = R.id.book_cover;
        LingerSimpleDraweeView lingerSimpleDraweeView = (LingerSimpleDraweeView) view.findViewById(R.id.book_cover);
        if (lingerSimpleDraweeView != null) {
            id = R.id.iv_inbox_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_inbox_icon);
            if (imageView != null) {
                id = R.id.tv_book_name_rank;
                TextView textView = (TextView) view.findViewById(R.id.tv_book_name_rank);
                if (textView != null) {
                    // Here secondText is tv_book_score_word and thirdText is tv_chapter_content.
                    // In ItemInboxBookBinding those same ids are thirdText and fourthText.
                    id = R.id.tv_book_score_word;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_book_score_word);
                    if (textView2 != null) {
                        id = R.id.tv_chapter_content;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_chapter_content);
                        if (textView3 != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            ItemInboxImgTxtBinding itemInboxImgTxtBinding = new ItemInboxImgTxtBinding((ConstraintLayout) view, lingerSimpleDraweeView, imageView, textView, textView2, textView3);
                            TraceLogger.note("iqebud3_1693364399625");
                            return itemInboxImgTxtBinding;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        TraceLogger.note("iqebud3_1693364399625");
        throw nullPointerException;
    }

    public static ItemInboxImgTxtBinding inflate(LayoutInflater layoutInflater) {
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
        View inflate = layoutInflater.inflate(R.layout.item_inbox_img_txt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ItemInboxImgTxtBinding bind = bind(inflate);
        TraceLogger.trace("ylblla0_1693364399625");
        return bind;
    }
}
