/*
 * Binds an item_read_flag_recommend_book row with a LinearLayout root to a cover image, a tag view
 * and four TextViews. inflate creates the view and calls bind. bind checks five required ids in
 * order and throws NullPointerException naming the first missing one. A sixth view,
 * tv_discount_label, is fetched without a check. The same two trace calls run whether bind returns
 * or throws.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemReadFlagRecommendBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LingerSimpleDraweeView coverImage;

    @NonNull
    public final BookTagView tagView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView scoreText;

    /**
     * Filled from id tv_discount_label. bind fetches it without a missing-view check, so it holds
     * whatever findViewById returned.
     */
    @NonNull

    public final TextView tvDiscountLabel;


    /**
     * Arguments are positional. bind passes the name_text view as authorText and the category_text
     * view as scoreText, so the field names do not match their ids.
     */
    public ItemReadFlagRecommendBookBinding(@NonNull LinearLayout rootView,
                                             @NonNull LingerSimpleDraweeView coverImage, @NonNull BookTagView tagView,
                                             @NonNull TextView titleText, @NonNull TextView authorText,
                                             @NonNull TextView scoreText, @NonNull TextView tvDiscountLabel) {
    this.tvDiscountLabel = tvDiscountLabel;
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        TraceLogger.note("rkkpgb1_1693364399762");
        return rootView;
    }

    @NonNull
    public static ItemReadFlagRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
        ItemReadFlagRecommendBookBinding binding = inflate(inflater, null, false);
        TraceLogger.track("sdkqic2_1693364399762");
        return binding;
    }

    @NonNull
    public static ItemReadFlagRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent only lends layout params. A true attachToParent requires
        // a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_read_flag_recommend_book, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemReadFlagRecommendBookBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The required ids are checked in the order book_cover, tag_view, book_title,
            // name_text, category_text. The first absent one decides the id in the error message.
            id = R.id.book_cover;
            LingerSimpleDraweeView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tag_view;
            BookTagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.book_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The local is named authorText but is filled from name_text.
            id = R.id.name_text;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.category_text;
            // The local scoreText holds the category_text view and goes into the scoreText field.
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            // This lookup has no break, so bind does not throw when tv_discount_label is absent
            // and passes the lookup result straight to the constructor.
            TextView tvDiscountLabel = rootView.findViewById(R.id.tv_discount_label);
            // The root must be a LinearLayout or the cast throws ClassCastException before the
            // trace calls.
            ItemReadFlagRecommendBookBinding binding = new ItemReadFlagRecommendBookBinding((LinearLayout) rootView, coverImage,
                    tagView, titleText, authorText, scoreText, tvDiscountLabel);
            TraceLogger.track("mzvqac2_1693364399762");
            TraceLogger.mark("vusbca0_1693364399762");
            return binding;
        }
        // id still holds the failed required id, for example one ending in :id/book_title once
        // getResourceName expands it. tv_discount_label never appears here.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        TraceLogger.track("mzvqac2_1693364399762");
        TraceLogger.mark("vusbca0_1693364399762");
        throw exception;
    }
}
