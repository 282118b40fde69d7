/*
 * Binds an item_novel_cover2 layout with a ConstraintLayout root to four child views: a tag view,
 * a cover image and two TextViews. inflate builds the view and passes it to bind. bind resolves
 * the children in a fixed order and stops at the first missing one with a NullPointerException
 * that names its id. getRoot and getRootView return the same root object.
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
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemNovelCover2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BookTagView tagView;

    @NonNull
    public final LingerSimpleDraweeView coverImage;

    /**
     * Filled from the view with id name_text; there is no title id lookup in bind.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view with id tv_discount_label, the last of the four lookups in bind.
     */
    @NonNull

    public final TextView tvDiscountLabel;


    public ItemNovelCover2Binding(@NonNull ConstraintLayout rootView, @NonNull BookTagView tagView,
                                   @NonNull LingerSimpleDraweeView coverImage, @NonNull TextView titleText, @NonNull TextView tvDiscountLabel) {
    this.tvDiscountLabel = tvDiscountLabel;
        this.rootView = rootView;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        TraceLogger.record("bnbdbd3_1693364399677");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout layout = getRootView();
        TraceLogger.record("lszwgd3_1693364399677");
        return layout;
    }

    @NonNull
    public static ItemNovelCover2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelCover2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.track("owjfqc2_1693364399677");
        // With attachToRoot false, the parent only supplies layout params; attaching happens in
        // the addView branch, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_novel_cover2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ItemNovelCover2Binding binding = bind(view);
        TraceLogger.track("owjfqc2_1693364399677");
        return binding;
    }

    @NonNull
    public static ItemNovelCover2Binding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order tag_view, cover_image, name_text, tv_discount_label. If
        // both cover_image and tv_discount_label are absent, the error names cover_image, because
        // it is checked first.
        missingId: {
            id = R.id.tag_view;
            BookTagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            LingerSimpleDraweeView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_discount_label;
            TextView tvDiscountLabel = rootView.findViewById(id);
            if (tvDiscountLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ItemNovelCover2Binding((ConstraintLayout) rootView, tagView, coverImage,
                    titleText, tvDiscountLabel);
        }
        // Reached only through a break. id still holds the failed lookup's id, which
        // getResourceName turns into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
