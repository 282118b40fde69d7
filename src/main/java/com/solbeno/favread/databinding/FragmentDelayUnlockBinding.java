/*
 * Binds the fragment_delay_unlock layout: a ConstraintLayout root with a LinearLayout, a
 * NetErrorView, a RecyclerView, a SmartRefreshLayout, two TextViews and an EmptyView. bind
 * resolves the seven children in a fixed order and either builds the binding or throws naming the
 * first missing id. It calls TraceLogger.note with the same marker on both paths. The inflate
 * overloads inflate, optionally attach and then bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.trace.TraceLogger;

public final class FragmentDelayUnlockBinding implements ViewBinding {
    /**
     * Bound from R.id.tv_draw_line, the sixth lookup, while titleText comes from
     * R.id.tv_dialog_title.
     */
    @NonNull
    public final TextView actionText;
    /**
     * Bound from R.id.ll_dialog_title_bar, the first id that bind checks.
     */
    @NonNull
    public final LinearLayout llBottomEdit;
    @NonNull
    public final NetErrorView netErrorView;
    /**
     * Must be the app's EmptyView class; it is the last child that bind resolves.
     */
    @NonNull
    public final EmptyView vEmpty;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order follows bind's lookup order, not the field declaration order. titleText
     * and actionText are both TextViews, so swapping them would still compile.
     */
    public FragmentDelayUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottomEdit, @NonNull NetErrorView netErrorView, @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull TextView actionText, @NonNull EmptyView vEmpty) {
        this.rootView = rootView;
        this.llBottomEdit = llBottomEdit;
        this.netErrorView = netErrorView;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.vEmpty = vEmpty;
    }

    @NonNull
    public static FragmentDelayUnlockBinding bind(@NonNull View view) {
        // i tracks the id being looked up. For example, if net_error_view is missing, i is
        // R.id.net_error_view when control falls through, and that name goes into the message.
        int i = R.id.ll_dialog_title_bar;
        LinearLayout llBottomEdit = (LinearLayout) view.findViewById(R.id.ll_dialog_title_bar);
        if (llBottomEdit != null) {
            i = R.id.net_error_view;
            NetErrorView netErrorView = (NetErrorView) view.findViewById(R.id.net_error_view);
            if (netErrorView != null) {
                i = R.id.recycler_list;
                RecyclerView recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);
                if (recyclerList != null) {
                    i = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
                    if (refreshLayout != null) {
                        i = R.id.tv_dialog_title;
                        TextView titleText = (TextView) view.findViewById(R.id.tv_dialog_title);
                        if (titleText != null) {
                            i = R.id.tv_draw_line;
                            TextView actionText = (TextView) view.findViewById(R.id.tv_draw_line);
                            if (actionText != null) {
                                i = R.id.view_no_data;
                                EmptyView vEmpty = (EmptyView) view.findViewById(R.id.view_no_data);
                                if (vEmpty != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children exist.
                                    FragmentDelayUnlockBinding fragmentDelayUnlockBinding = new FragmentDelayUnlockBinding((ConstraintLayout) view, llBottomEdit, netErrorView, recyclerList, refreshLayout, titleText, actionText, vEmpty);
                                    // Uses the same marker string as the failure path below, so
                                    // this call happens whichever way bind ends.
                                    TraceLogger.note("uljfgd3_1693364399758");
                                    return fragmentDelayUnlockBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception, including the resource-name lookup, is built before the TraceLogger call
        // and thrown after it.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        TraceLogger.note("uljfgd3_1693364399758");
        throw nullPointerException;
    }

    @NonNull
    public static FragmentDelayUnlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root is neither given parent layout params nor
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root with its concrete ConstraintLayout type, after two TraceLogger calls.
        TraceLogger.note("cgkled3_1693364399757");
        TraceLogger.log("pugwab1_1693364399757");
        return this.rootView;
    }

    @NonNull
    public static FragmentDelayUnlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("kpheza0_1693364399757");
        TraceLogger.trace("axcyoa0_1693364399757");
        // The parent supplies layout params only. addView attaches the view and needs a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_delay_unlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws after the root has
        // already been added when attachToParent is true.
        return bind(root);
    }
}
