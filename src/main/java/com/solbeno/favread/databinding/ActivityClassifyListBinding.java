/*
 * Binds the activity_classify_list layout, a LinearLayout root holding one list and an included
 * title bar, to typed fields. inflate creates the root and passes it to bind, which checks
 * recycler_view and then title_bar, and wraps the title bar in its own LayoutTitleBarBinding.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class ActivityClassifyListBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final LayoutTitleBarBinding titleBar;

    public ActivityClassifyListBinding(LinearLayout linearLayout, RecyclerView recyclerView, LayoutTitleBarBinding layoutTitleBarBinding) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = layoutTitleBarBinding;
    }

    /**
     * id tracks the lookup in progress, so a missing recycler_view is reported before title_bar is
     * searched, and a missing title_bar is reported only once the list was found. The root must be
     * a LinearLayout or the cast throws.
     */
    public static ActivityClassifyListBinding bind(View view) {
        TraceLogger.record("galric2_1693364399772");
        TraceLogger.note("hwsgbd3_1693364399772");
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.title_bar;
            View titleBarView = view.findViewById(R.id.title_bar);
            if (titleBarView != null) {
                return new ActivityClassifyListBinding((LinearLayout) view, recyclerView, LayoutTitleBarBinding.bind(titleBarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityClassifyListBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, leaving the root without container layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityClassifyListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.record("sygxwc2_1693364399772");
        // The inflater never attaches. viewGroup only supplies layout parameters, and attaching
        // happens through addView when attachToParent is true, which requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_classify_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRootView, typed as View for the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        TraceLogger.mark("qnxjhb1_1693364399772");
        LinearLayout rootView = getRootView();
        TraceLogger.mark("qnxjhb1_1693364399772");
        return rootView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
