/*
 * Binds an item_ranking layout with a ConstraintLayout root to three children: a nested title
 * binding, a TabLayout and a ViewPager2. inflate overloads create the view and delegate to bind.
 * bind resolves title_binding, tab_layout and view_pager in that order and throws
 * NullPointerException naming the first id it does not find.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemRankingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayoutMallTitleBinding titleBinding;

    /**
     * Holds the TabLayout found under id tab_layout; the constructor takes it as tabLayout.
     */
    @NonNull
    public final TabLayout tbRanking;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Refers to the same ConstraintLayout object as rootView; the constructor fills both from the
     * one root argument.
     */
    @NonNull

    public final ConstraintLayout rootLayout;


    public ItemRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutMallTitleBinding titleBinding, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
    // The cast is on a value already typed ConstraintLayout, so it cannot fail here.
    this.rootLayout = (ConstraintLayout) rootView;
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.tbRanking = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout layout = getRootView();
        TraceLogger.mark("mlvwwa0_1693364399783");
        TraceLogger.record("bvtnzd3_1693364399783");
        return layout;
    }

    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.track("kzdzuc2_1693364399783");
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. When attachToParent
        // is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.item_ranking, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRankingBinding bind(@NonNull View rootView) {
        TraceLogger.track("lwoklc2_1693364399783");
        int id;
        missingId: {
            id = R.id.title_binding;
            View titleBinding = rootView.findViewById(id);
            if (titleBinding == null) {
                break missingId;
            }
            // The nested binding is built before tab_layout is checked. Any exception
            // LayoutMallTitleBinding.bind throws for its own children therefore surfaces before
            // this layout's later ids are checked.
            LayoutMallTitleBinding binding_titleBinding = LayoutMallTitleBinding.bind(titleBinding);

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemRankingBinding((ConstraintLayout) rootView, binding_titleBinding,
                    tabLayout, viewPager);
        }
        // id still holds whichever of the three ids failed. For example, a missing pager gives a
        // message ending in :id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
