/*
 * Wraps an item layout whose root is itself a LoopCardLayout, with no child views bound. inflate
 * creates it from item_layout_multi_card, and bind only casts the root and stores it.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.layout.LoopCardLayout;

import app.trace.TraceLogger;

public final class ItemLayoutMultiCardBinding implements ViewBinding {
    /**
     * The only field; getRootView and getRoot both return it.
     */
    @NonNull
    public final LoopCardLayout rootView;

    public ItemLayoutMultiCardBinding(@NonNull LoopCardLayout loopCardLayout) {
        this.rootView = loopCardLayout;
    }

    @NonNull
    public static ItemLayoutMultiCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.record("zmchwc2_1693364399666");
        ItemLayoutMultiCardBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.record("zmchwc2_1693364399666");
        return binding;
    }

    @NonNull
    public LoopCardLayout getRootView() {
        TraceLogger.mark("vimgza0_1693364399666");
        LoopCardLayout loopCardLayout = this.rootView;
        TraceLogger.mark("vimgza0_1693364399666");
        return loopCardLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.record("kvhfsc2_1693364399666");
        return getRootView();
    }

    @NonNull
    public static ItemLayoutMultiCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, as addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.item_layout_multi_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutMultiCardBinding bind(@NonNull View view) {
        // bind needs no ID lookups: a non-null view is cast to LoopCardLayout, which throws
        // ClassCastException if the root is some other type.
        if (view != null) {
            return new ItemLayoutMultiCardBinding((LoopCardLayout) view);
        }
        // A null view is reported with the field name rootView as the message.
        throw new NullPointerException("rootView");
    }
}
