/*
 * Binds an item_ranking_one_columns row with a ConstraintLayout root to eleven child views: tag,
 * image, ranking badge, cover, six TextViews and a divider. Both inflate overloads create the view
 * and run bind, which resolves the children in a fixed order. bind fails with NullPointerException
 * naming the first missing id. Several TextView fields are filled from ids whose names differ from
 * the field names, so bind's id list is the reference for what each field shows.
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

import com.solbeno.favread.R;
import com.solbeno.favread.views.RankingView;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemRankingOneColumnsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BookTagView tagView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RankingView rankingView;

    @NonNull
    public final LingerSimpleDraweeView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    /**
     * Holds the TextView found under id name_text; the constructor receives it as descriptionText.
     */
    @NonNull
    public final TextView tvDiscountLabel;

    /**
     * Holds the TextView found under id score_text; the constructor receives it as scoreText.
     */
    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView countText;

    /**
     * Typed as a plain View, so any view class with id divider passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters are positional and some names differ from their fields: descriptionText goes to
     * tvDiscountLabel and scoreText goes to tvReadCount. The argument order in bind must match
     * this list exactly.
     */
    public ItemRankingOneColumnsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BookTagView tagView, @NonNull ImageView imageView,
            @NonNull RankingView rankingView, @NonNull LingerSimpleDraweeView coverImage,
            @NonNull TextView titleText, @NonNull TextView authorText,
            @NonNull TextView descriptionText, @NonNull TextView scoreText,
            @NonNull TextView categoryText, @NonNull TextView countText, @NonNull View divider) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.imageView = imageView;
        this.rankingView = rankingView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.tvDiscountLabel = descriptionText;
        this.tvReadCount = scoreText;
        this.categoryText = categoryText;
        this.countText = countText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout layout = getRootView();
        TraceLogger.mark("mqwqaa0_1693364399665");
        return layout;
    }

    @NonNull
    public static ItemRankingOneColumnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingOneColumnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_ranking_one_columns, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs before the trace calls, so a missing view throws and the two trace calls below
        // are skipped.
        ItemRankingOneColumnsBinding binding = bind(view);
        TraceLogger.record("sllmjd3_1693364399665");
        TraceLogger.mark("firnda0_1693364399665");
        return binding;
    }

    @NonNull
    public static ItemRankingOneColumnsBinding bind(@NonNull View rootView) {
        TraceLogger.note("ssaldb1_1693364399665");
        TraceLogger.mark("gzzlua0_1693364399665");
        int id;
        // Eleven ids are checked in the order listed below. Only the first missing one is
        // reported; if ranking_view and divider are both absent, the message names ranking_view.
        missingId: {
            id = R.id.tag_view;
            BookTagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ranking_view;
            RankingView rankingView = rootView.findViewById(id);
            if (rankingView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            LingerSimpleDraweeView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // title_text and name_text are separate ids: the first fills titleText, the second
            // fills tvDiscountLabel.
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.author_text;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.category_text;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The argument order here lines up one to
            // one with the constructor's parameter list.
            return new ItemRankingOneColumnsBinding(
                    (ConstraintLayout) rootView, tagView, imageView, rankingView, coverImage,
                    titleText, authorText, descriptionText, scoreText, categoryText, countText,
                    divider);
        }
        // id still holds the id of the lookup that broke out. getResourceName expands it to a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
