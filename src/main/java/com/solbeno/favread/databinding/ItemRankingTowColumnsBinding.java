/*
 * Binds an item_ranking_tow_columns cell with a ConstraintLayout root to a ranking view, a cover
 * image and three TextViews. inflate creates the view and delegates to bind. bind resolves five
 * ids in order and throws NullPointerException naming the first missing one. Field names do not
 * match the ids they are filled from, so the lookups in bind show which view each field holds.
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
import com.solbeno.favread.views.RankingView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemRankingTowColumnsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RankingView rankingView;

    @NonNull
    public final LingerSimpleDraweeView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the TextView found under id score_text.
     */
    @NonNull
    public final TextView tvReadCount;

    /**
     * Holds the TextView found under id count_text, not score_text.
     */
    @NonNull
    public final TextView scoreText;

    /**
     * The authorText parameter is stored in tvReadCount. bind passes the score_text view in that
     * position and the count_text view as scoreText.
     */
    public ItemRankingTowColumnsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RankingView rankingView, @NonNull LingerSimpleDraweeView coverImage,
            @NonNull TextView titleText, @NonNull TextView authorText,
            @NonNull TextView scoreText) {
        this.rootView = rootView;
        this.rankingView = rankingView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.tvReadCount = authorText;
        this.scoreText = scoreText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout layout = getRootView();
        TraceLogger.record("tbflzd3_1693364399639");
        return layout;
    }

    @NonNull
    public static ItemRankingTowColumnsBinding inflate(@NonNull LayoutInflater inflater) {
        ItemRankingTowColumnsBinding binding = inflate(inflater, null, false);
        TraceLogger.note("gnzrhb1_1693364399639");
        return binding;
    }

    @NonNull
    public static ItemRankingTowColumnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.record("ayazdd3_1693364399639");
        // attachToRoot is false so parent only lends layout params. With attachToParent true,
        // parent must be non-null for addView to succeed.
        View view = inflater.inflate(R.layout.item_ranking_tow_columns, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRankingTowColumnsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ranking_view;
            RankingView rankingView = rootView.findViewById(id);
            if (rankingView == null) {
                break missingId;
            }

            // Looks up cover_view; the other cover bindings in this package use cover_image.
            id = R.id.cover_view;
            LingerSimpleDraweeView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.score_text;
            // The local is named authorText but holds the score_text view; it ends up in the
            // tvReadCount field.
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.count_text;
            // The local scoreText holds the count_text view and is stored in the scoreText field.
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemRankingTowColumnsBinding((ConstraintLayout) rootView, rankingView,
                    coverImage, titleText, authorText, scoreText);
        }
        // Reached only by a break, with id set to the failed lookup's id. For example, a missing
        // item_title gives a message ending in :id/item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
