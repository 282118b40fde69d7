/*
 * Binds the activity_delay_unlock layout, a ConstraintLayout root with a back image, tab layout,
 * title text and ViewPager2, to typed final fields. inflate builds the root from the layout and
 * hands it to bind, which finds all four children or throws. getRoot and getRootView expose the
 * stored root, one as View for ViewBinding and one as ConstraintLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class ActivityDelayUnlockBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backImage;

    public final TabLayout tabLayout;

    public final TextView titleText;

    /**
     * The pager sits beside tabLayout in the same binding, so a caller can reach both from one
     * object when linking tabs to pages.
     */
    public final ViewPager2 viewPager;

    public ActivityDelayUnlockBinding(ConstraintLayout constraintLayout, ImageView imageView, TabLayout tabLayout, TextView textView, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.backImage = imageView;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.viewPager = viewPager2;
    }

    /**
     * Lookups run in the order back_image, tab_layout, title_text, view_pager, and id is updated
     * before each one. If tab_layout is missing, for instance, the exception names tab_layout and
     * neither title_text nor view_pager is searched. The cast to ConstraintLayout happens only
     * after all four are found and throws ClassCastException for any other root type.
     */
    public static ActivityDelayUnlockBinding bind(View view) {
        int id = R.id.back_image;
        ImageView imageView = (ImageView) view.findViewById(R.id.back_image);
        if (imageView != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.title_text;
                TextView textView = (TextView) view.findViewById(R.id.title_text);
                if (textView != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.view_pager);
                    if (viewPager2 != null) {
                        return new ActivityDelayUnlockBinding((ConstraintLayout) view, imageView, tabLayout, textView, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityDelayUnlockBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDelayUnlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("ezsyfa0_1693364399663");
        TraceLogger.note("yezvhd3_1693364399663");
        // false keeps the inflater from attaching. addView does it instead when attachToParent is
        // true, which then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_delay_unlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        ConstraintLayout rootView = getRootView();
        TraceLogger.record("abngyc2_1693364399663");
        TraceLogger.trace("yvuhza0_1693364399663");
        return rootView;
    }

    public ConstraintLayout getRootView() {
        ConstraintLayout constraintLayout = this.rootView;
        TraceLogger.trace("xpwjva0_1693364399663");
        return constraintLayout;
    }
}
