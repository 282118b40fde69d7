/*
 * Binds the dialog_toast_rewards layout: a LinearLayout root holding an SVGA animation view and
 * two text views. bind looks up each child by id in a fixed order and builds the binding only when
 * all three exist, otherwise it throws naming the first missing id. The inflate overloads inflate
 * the layout, optionally attach it to a parent, then call bind.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogToastRewardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SVGAImageView svgTask;
    @NonNull
    public final TextView rewardAmount;
    @NonNull
    public final TextView rewardName;

    /**
     * The parameter order (name before amount) differs from the field declaration order; bind
     * passes the views in its lookup order, and both are TextViews, so swapping them would still
     * compile.
     */
    public DialogToastRewardsBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView svgTask, @NonNull TextView rewardName, @NonNull TextView rewardAmount) {
        this.rootView = rootView;
        this.svgTask = svgTask;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    @NonNull
    public static DialogToastRewardsBinding bind(@NonNull View view) {
        // Before each lookup, i is set to the id being tried, so when a lookup returns null the
        // error below names that id. For example, if reward_name is absent, i is R.id.reward_name
        // when control falls through to the throw.
        int i = R.id.reward_animation;
        SVGAImageView svgTask = (SVGAImageView) view.findViewById(R.id.reward_animation);
        if (svgTask != null) {
            i = R.id.reward_name;
            TextView rewardName = (TextView) view.findViewById(R.id.reward_name);
            if (rewardName != null) {
                i = R.id.reward_amount;
                TextView rewardAmount = (TextView) view.findViewById(R.id.reward_amount);
                if (rewardAmount != null) {
                    // The root is cast to LinearLayout only after all three children are found; a
                    // different root type throws ClassCastException instead of the
                    // NullPointerException below.
                    return new DialogToastRewardsBinding((LinearLayout) view, svgTask, rewardName, rewardAmount);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // The message is the fixed prefix followed by the full resource name, which
        // getResourceName returns in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogToastRewardsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.log("sdvavb1_1693364399767");
        DialogToastRewardsBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.log("sdvavb1_1693364399767");
        return binding;
    }

    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        TraceLogger.trace("vqwjsa0_1693364399767");
        LinearLayout linearLayout = this.rootView;
        TraceLogger.trace("vqwjsa0_1693364399767");
        return linearLayout;
    }

    @NonNull
    public static DialogToastRewardsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, viewGroup must be non-null for
        // addView.
        View root = layoutInflater.inflate(R.layout.dialog_toast_rewards, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, so when attachToParent is true a missing child
        // throws after the root has already been added to viewGroup.
        DialogToastRewardsBinding binding = bind(root);
        TraceLogger.trace("boktqa0_1693364399767");
        return binding;
    }
}
