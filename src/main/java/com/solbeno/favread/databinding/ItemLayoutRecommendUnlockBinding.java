/*
 * Wraps an item layout whose root is a DelayRecommendLayout and binds no children. inflate builds
 * it from item_layout_recommend_unlock and optionally attaches it. bind casts the root and stores
 * it, and getRootView and getRoot return that same object.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.delaylock.DelayRecommendLayout;

import app.trace.TraceLogger;

public final class ItemLayoutRecommendUnlockBinding implements ViewBinding {
    @NonNull
    public final DelayRecommendLayout rootView;

    /**
     * Stores the layout as given; no child views are looked up or kept.
     */
    public ItemLayoutRecommendUnlockBinding(@NonNull DelayRecommendLayout delayRecommendLayout) {
        this.rootView = delayRecommendLayout;
    }

    @NonNull
    public static ItemLayoutRecommendUnlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        TraceLogger.record("uydgxc2_1693364399759");
        ItemLayoutRecommendUnlockBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.record("uydgxc2_1693364399759");
        return binding;
    }

    @NonNull
    public DelayRecommendLayout getRootView() {
        TraceLogger.mark("aaeqma0_1693364399759");
        DelayRecommendLayout delayRecommendLayout = this.rootView;
        TraceLogger.mark("aaeqma0_1693364399759");
        return delayRecommendLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.trace("eiwqmd3_1693364399759");
        TraceLogger.mark("skkjla0_1693364399759");
        return getRootView();
    }

    @NonNull
    public static ItemLayoutRecommendUnlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done separately below; a true attachToParent with a null viewGroup throws
        // NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.item_layout_recommend_unlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutRecommendUnlockBinding bind(@NonNull View view) {
        // The cast succeeds only if the layout's root is a DelayRecommendLayout; otherwise it
        // throws ClassCastException.
        if (view != null) {
            return new ItemLayoutRecommendUnlockBinding((DelayRecommendLayout) view);
        }
        // A null view produces a NullPointerException whose message is the field name rootView.
        throw new NullPointerException("rootView");
    }
}
