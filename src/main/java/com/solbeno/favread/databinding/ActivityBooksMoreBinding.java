/*
 * Wraps the activity_books_more layout so callers reach its empty view, network error view, book
 * list, refresh container and nested title bar through typed final fields. Callers either hand an
 * already inflated root to bind, or call inflate, which builds the root from the layout and then
 * passes it to bind. bind looks up each required child once and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class ActivityBooksMoreBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final EmptyView emptyView;

    public final NetErrorView netErrorView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds a binding for the included title bar, built by LayoutTitleBarBinding.bind from the
     * title_bar view rather than the raw view.
     */
    public final LayoutTitleBarBinding titleBar;

    public ActivityBooksMoreBinding(ConstraintLayout constraintLayout, EmptyView emptyView, NetErrorView netErrorView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutTitleBarBinding layoutTitleBarBinding) {
        this.rootView = constraintLayout;
        this.emptyView = emptyView;
        this.netErrorView = netErrorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.titleBar = layoutTitleBarBinding;
    }

    /**
     * Searches the view and its descendants in this order: empty_view, net_error_view,
     * books_recycler_view, books_refresh_layout, title_bar. id is set before each lookup, so a
     * null result leaves that id for the exception message. For example, with net_error_view
     * absent, the message names net_error_view and later ids are never searched. The root must be
     * a ConstraintLayout or the cast throws ClassCastException.
     */
    public static ActivityBooksMoreBinding bind(View view) {
        int id = R.id.empty_view;
        EmptyView emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.net_error_view;
            NetErrorView netErrorView = (NetErrorView) view.findViewById(R.id.net_error_view);
            if (netErrorView != null) {
                id = R.id.books_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.books_recycler_view);
                if (recyclerView != null) {
                    id = R.id.books_refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.books_refresh_layout);
                    if (smartRefreshLayout != null) {
                        id = R.id.title_bar;
                        View titleBarView = view.findViewById(R.id.title_bar);
                        if (titleBarView != null) {
                            return new ActivityBooksMoreBinding((ConstraintLayout) view, emptyView, netErrorView, recyclerView, smartRefreshLayout, LayoutTitleBarBinding.bind(titleBarView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBooksMoreBinding inflate(LayoutInflater layoutInflater) {
        TraceLogger.record("xfnepc2_1693364399665");
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is passed false, so viewGroup only supplies layout parameters. Attaching is
     * done by addView when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static ActivityBooksMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("zmlmza0_1693364399665");
        View root = layoutInflater.inflate(R.layout.activity_books_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        TraceLogger.record("awyllc2_1693364399665");
        TraceLogger.note("bwqlhd3_1693364399665");
        return this.rootView;
    }
}
