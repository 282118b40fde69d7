/*
 * Binds the activity_follow layout, a LinearLayout root with an empty view, network error view,
 * list, refresh container and included title bar, to typed final fields. inflate builds the root
 * from the layout and hands it to bind. bind resolves the five children in a fixed order, wraps
 * the title bar in a LayoutTitleBarBinding, and throws naming the first missing id. getRoot
 * delegates to getRootView, so both return the same stored LinearLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class ActivityFollowBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final EmptyView emptyView;

    public final NetErrorView netErrorView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding produced by LayoutTitleBarBinding.bind, not the title_bar view itself. Any
     * lookup failure inside that call surfaces from bind here.
     */
    public final LayoutTitleBarBinding titleBar;

    /**
     * Assigns the references without checks. Code that builds a binding directly, instead of
     * through bind, must supply non-null views itself.
     */
    public ActivityFollowBinding(LinearLayout linearLayout, EmptyView emptyView, NetErrorView netErrorView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LayoutTitleBarBinding layoutTitleBarBinding) {
        this.rootView = linearLayout;
        this.emptyView = emptyView;
        this.netErrorView = netErrorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.titleBar = layoutTitleBarBinding;
    }

    /**
     * Checks empty_view, net_error_view, recycler_view, refresh_layout and title_bar in that
     * order. id is set just before each lookup, so the thrown message names the first id whose
     * lookup returned null. For example, with every view present except refresh_layout, the
     * message names refresh_layout and title_bar is never searched. The root must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityFollowBinding bind(View view) {
        int id = R.id.empty_view;
        EmptyView emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.net_error_view;
            NetErrorView netErrorView = (NetErrorView) view.findViewById(R.id.net_error_view);
            if (netErrorView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                    if (smartRefreshLayout != null) {
                        id = R.id.title_bar;
                        View titleBarView = view.findViewById(R.id.title_bar);
                        if (titleBarView != null) {
                            return new ActivityFollowBinding((LinearLayout) view, emptyView, netErrorView, recyclerView, smartRefreshLayout, LayoutTitleBarBinding.bind(titleBarView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityFollowBinding inflate(LayoutInflater layoutInflater) {
        TraceLogger.record("xiybdc2_1693364399650");
        TraceLogger.record("mkacvc2_1693364399650");
        // Uses a null parent, so the returned root carries no container layout parameters and is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFollowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.mark("lmqcbb1_1693364399650");
        // The inflater is told not to attach. viewGroup only supplies layout parameters, and with
        // attachToParent true, addView needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_follow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ActivityFollowBinding binding = bind(root);
        TraceLogger.mark("lmqcbb1_1693364399650");
        return binding;
    }

    @Override
    public View getRoot() {
        TraceLogger.mark("udvdyb1_1693364399650");
        LinearLayout rootView = getRootView();
        TraceLogger.mark("udvdyb1_1693364399650");
        return rootView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
