/*
 * Wraps an inflated item_mall_two_rows layout, whose root is a FrameLayout, and keeps direct
 * references to a nested title binding and a CustomScrollbarRv list. Both inflate overloads
 * inflate the layout and then hand the root to bind, which can also be called directly on an
 * existing view. bind looks up each required child by id and throws NullPointerException naming
 * the first one it cannot find. An instance returned by bind therefore has every field set.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.CustomScrollbarRv;

import app.trace.TraceLogger;

public final class ItemMallTwoRowsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Built by LayoutMallTitleBinding.bind from the child view with id title_binding, not looked
     * up as a plain view.
     */
    @NonNull
    public final LayoutMallTitleBinding titleBinding;

    @NonNull
    public final CustomScrollbarRv recyclerView;

    public ItemMallTwoRowsBinding(@NonNull FrameLayout rootView,
                                   @NonNull LayoutMallTitleBinding titleBinding, @NonNull CustomScrollbarRv recyclerView) {
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRootView() {
        TraceLogger.note("pqnxnb1_1693364399757");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.record("xeuodd3_1693364399757");
        return getRootView();
    }

    @NonNull
    public static ItemMallTwoRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    } 
    @NonNull
    public static ItemMallTwoRowsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: a given parent only supplies layout params, and
        // attaching is done by addView below. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_mall_two_rows, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    } 
    @NonNull
    public static ItemMallTwoRowsBinding bind(@NonNull View rootView) {
        TraceLogger.record("hiized3_1693364399757");
        int id;
        // When a lookup fails, control leaves this labeled block and reaches the shared error code
        // with id still holding the id that failed.
        missingId:
        {
            id = R.id.title_binding;
            View titleBinding = rootView.findViewById(id);
            // This check is written the other way round from the recycler_view check. If
            // title_binding is missing, control falls off the end of the block with id still equal
            // to title_binding, so the message names id/title_binding.
            if (titleBinding != null) {
                LayoutMallTitleBinding binding_titleBinding = LayoutMallTitleBinding.bind(titleBinding);
                id = R.id.recycler_view;
                CustomScrollbarRv recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    break missingId;

                }
                // The cast expects the layout root to be a FrameLayout; any other root type throws
                // ClassCastException.
                return new ItemMallTwoRowsBinding((FrameLayout) rootView, binding_titleBinding, recyclerView
                );
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing list yields a
        // message ending in :id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
