/*
 * Binds the activity_genres_classify layout, a ConstraintLayout root with a RadioView, a genres
 * list, a tab layout, an included title bar, a plain top view and a ViewPager2, to typed final
 * fields. inflate builds the root and hands it to bind. bind resolves the six children in order
 * and builds the title bar's LayoutTitleBarBinding partway through the chain. It throws with the
 * first missing id. getRoot and getRootView both return the stored ConstraintLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.favread.R;
import com.solbeno.favread.views.RadioView;
import app.trace.TraceLogger;

public final class ActivityGenresClassifyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RadioView radioView;

    public final RecyclerView recyclerView;

    /**
     * Kept as a plain View because bind casts nothing for top_view; any view type with that id is
     * accepted.
     */
    public final View topView;

    public final TabLayout tabLayout;

    public final LayoutTitleBarBinding titleBar;

    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: topView comes after the title bar binding and
     * before the pager. Callers must follow the parameter list, not the field list, since topView
     * and the other views are not distinguished by type alone.
     */
    public ActivityGenresClassifyBinding(ConstraintLayout constraintLayout, RadioView radioView, RecyclerView recyclerView, TabLayout tabLayout, LayoutTitleBarBinding layoutTitleBarBinding, View view, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.radioView = radioView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleBar = layoutTitleBarBinding;
        this.topView = view;
        this.viewPager = viewPager2;
    }

    /**
     * Looks up radio_view, genres_recycler_view, tab_layout, title_bar, top_view and view_pager in
     * that order. Unlike the other lookups, the title bar is bound at once, before top_view is
     * checked. So an exception from LayoutTitleBarBinding.bind can arise even when top_view or
     * view_pager is also missing. If those two are the only gaps, the message names top_view,
     * because id is set to it before its lookup.
     */
    public static ActivityGenresClassifyBinding bind(View view) {
        TraceLogger.mark("bszcfb1_1693364399734");
        int id = R.id.radio_view;
        RadioView radioView = (RadioView) view.findViewById(R.id.radio_view);
        if (radioView != null) {
            id = R.id.genres_recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.genres_recycler_view);
            if (recyclerView != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    id = R.id.title_bar;
                    View titleBarView = view.findViewById(R.id.title_bar);
                    if (titleBarView != null) {
                        LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
                        id = R.id.top_view;
                        View topView = view.findViewById(R.id.top_view);
                        if (topView != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.view_pager);
                            if (viewPager2 != null) {
                                // The ConstraintLayout cast runs only after all six children are
                                // resolved and throws ClassCastException for any other root type.
                                return new ActivityGenresClassifyBinding((ConstraintLayout) view, radioView, recyclerView, tabLayout, titleBar, topView, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityGenresClassifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGenresClassifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching. viewGroup only shapes layout parameters, and
        // addView attaches when attachToParent is true, requiring a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_genres_classify, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ActivityGenresClassifyBinding binding = bind(root);
        TraceLogger.note("gsmxvd3_1693364399734");
        return binding;
    }

    @Override
    public View getRoot() {
        ConstraintLayout rootView = getRootView();
        TraceLogger.note("wdmtkd3_1693364399734");
        return rootView;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
