/*
 * Binds the little banner item: a FrameLayout root holding one LingerSimpleDraweeView. inflate
 * builds the tree from item_little_banner_item and calls bind, which finds the image by ID and
 * either returns the binding or throws, naming the missing view.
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
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemLittleBannerItemBinding implements ViewBinding {
    @NonNull
    public final LingerSimpleDraweeView imageView;
    @NonNull
    public final FrameLayout rootView;

    /**
     * Stores the root and its single image; both fields are final.
     */
    public ItemLittleBannerItemBinding(@NonNull FrameLayout frameLayout, @NonNull LingerSimpleDraweeView lingerSimpleDraweeView) {
        this.rootView = frameLayout;
        this.imageView = lingerSimpleDraweeView;
    }

    @NonNull
    public static ItemLittleBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment; the following TraceLogger calls are not
        // given the binding.
        ItemLittleBannerItemBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("kxrnzd3_1693364399726");
        TraceLogger.trace("mwjavd3_1693364399726");
        return binding;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.note("qmklpb1_1693364399726");
        return getRootView();
    }

    @NonNull
    public static ItemLittleBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // without a check.
        View root = layoutInflater.inflate(R.layout.item_little_banner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLittleBannerItemBinding bind(@NonNull View view) {
        TraceLogger.trace("dxziad3_1693364399726");
        // With only one child there is no ID-tracking variable; the same literal ID appears again
        // in the failure path, so both must change together.
        LingerSimpleDraweeView lingerSimpleDraweeView = (LingerSimpleDraweeView) view.findViewById(2131362744);
        if (lingerSimpleDraweeView != null) {
            // The passed view is cast to FrameLayout to become the root; another root type throws
            // ClassCastException.
            ItemLittleBannerItemBinding itemLittleBannerItemBinding = new ItemLittleBannerItemBinding((FrameLayout) view, lingerSimpleDraweeView);
            TraceLogger.trace("dxziad3_1693364399726");
            return itemLittleBannerItemBinding;
        }
        // Success and failure each make the same TraceLogger call before leaving, so the exception
        // is built first and thrown afterwards.
        String resourceName = view.getResources().getResourceName(2131362744);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        TraceLogger.trace("dxziad3_1693364399726");
        throw nullPointerException;
    }
}
