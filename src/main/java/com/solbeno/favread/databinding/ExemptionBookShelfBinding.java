/*
 * Binds the exemption_book_shelf layout, whose root is a CardView holding a book cover, a badge
 * image, a divider, two SVGA animation views, title and subtitle text and an UpdateTimeView. bind
 * resolves the eight children by id one after another and, at the first missing one, throws with
 * that id's resource name. The inflate overloads inflate, optionally attach and then bind, and
 * getRoot and getRootView both return the same CardView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;
import com.solbeno.favread.views.UpdateTimeView;

import app.trace.TraceLogger;

public final class ExemptionBookShelfBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView bookCover;
    /**
     * Bound from R.id.iv_reward_gift_ani; starRight below comes from R.id.rewardSvga, and both are
     * SVGAImageViews, so the ids alone decide which is which.
     */
    @NonNull
    public final SVGAImageView starLeft;
    @NonNull
    public final UpdateTimeView updateTimeView;
    /**
     * Bound from R.id.reward_icon.
     */
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final SVGAImageView starRight;
    @NonNull
    public final TextView titleText;
    /**
     * Bound from R.id.tv_name, while titleText comes from R.id.tv_book_title.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * A plain View from R.id.v_line, so bind applies no cast to it and any view class under that
     * id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field order: divider comes third, right after the two
     * images, which matches the order in which bind looks the views up.
     */
    public ExemptionBookShelfBinding(@NonNull CardView rootView, @NonNull ImageView bookCover, @NonNull ImageView badgeImage, @NonNull View divider, @NonNull SVGAImageView starLeft, @NonNull SVGAImageView starRight, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull UpdateTimeView updateTimeView) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.starLeft = starLeft;
        this.starRight = starRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.updateTimeView = updateTimeView;
    }

    @NonNull
    public static ExemptionBookShelfBinding bind(@NonNull View view) {
        // Before each lookup, i is set to that lookup's id, so whichever findViewById returns null
        // first decides the id in the exception. For example, a layout with a cover but no
        // reward_icon reports R.id.reward_icon even if later views are also absent, because the
        // nesting stops there.
        int i = R.id.book_cover;
        ImageView bookCover = (ImageView) view.findViewById(R.id.book_cover);
        if (bookCover != null) {
            i = R.id.reward_icon;
            ImageView badgeImage = (ImageView) view.findViewById(R.id.reward_icon);
            if (badgeImage != null) {
                i = R.id.v_line;
                View divider = view.findViewById(R.id.v_line);
                if (divider != null) {
                    i = R.id.iv_reward_gift_ani;
                    SVGAImageView starLeft = (SVGAImageView) view.findViewById(R.id.iv_reward_gift_ani);
                    if (starLeft != null) {
                        i = R.id.rewardSvga;
                        SVGAImageView starRight = (SVGAImageView) view.findViewById(R.id.rewardSvga);
                        if (starRight != null) {
                            i = R.id.tv_book_title;
                            TextView titleText = (TextView) view.findViewById(R.id.tv_book_title);
                            if (titleText != null) {
                                i = R.id.tv_name;
                                TextView subtitleText = (TextView) view.findViewById(R.id.tv_name);
                                if (subtitleText != null) {
                                    i = R.id.read_update_time;
                                    // The view under read_update_time must be the app's
                                    // UpdateTimeView class, or this cast throws ClassCastException
                                    // rather than the NullPointerException below.
                                    UpdateTimeView updateTimeView = (UpdateTimeView) view.findViewById(R.id.read_update_time);
                                    if (updateTimeView != null) {
                                        // The root is cast to CardView only after all eight
                                        // lookups succeed.
                                        return new ExemptionBookShelfBinding((CardView) view, bookCover, badgeImage, divider, starLeft, starRight, titleText, subtitleText, updateTimeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ExemptionBookShelfBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.log("xxepvb1_1693364399633");
        ExemptionBookShelfBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.log("xxepvb1_1693364399633");
        return binding;
    }

    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Declared as View to satisfy the interface; callers that need the CardView type use
        // getRootView, which returns the same object.
        CardView root = getRootView();
        TraceLogger.note("vnqurd3_1693364399632");
        TraceLogger.note("pcnpjd3_1693364399632");
        return root;
    }

    @NonNull
    public CardView getRootView() {
        CardView cardView = this.rootView;
        TraceLogger.note("tnucpd3_1693364399633");
        TraceLogger.log("gboilb1_1693364399633");
        return cardView;
    }

    @NonNull
    public static ExemptionBookShelfBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. addView attaches the view and needs a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.exemption_book_shelf, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws after the root has
        // already been attached when attachToParent is true.
        return bind(root);
    }
}
