/*
 * Binds the small mall banner item: a ConstraintLayout root containing one BannerView. inflate
 * creates the tree from item_mall_banner_little and passes it to bind, which finds the banner by
 * ID or throws, naming it. getRoot returns the root through getRootView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.BannerView;

import app.trace.TraceLogger;

public final class ItemMallBannerLittleBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root and the banner unchanged; both fields are final.
     */
    public ItemMallBannerLittleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BannerView bannerView2) {
        this.rootView = constraintLayout;
        this.bannerView = bannerView2;
    }

    @NonNull
    public static ItemMallBannerLittleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the root comes back detached.
        ItemMallBannerLittleBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.mark("tjzzda0_1693364399609");
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        TraceLogger.trace("htmxmd3_1693364399609");
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.note("ypjkrb1_1693364399609");
        ConstraintLayout constraintLayout = getRootView();
        TraceLogger.note("ypjkrb1_1693364399609");
        return constraintLayout;
    }

    @NonNull
    public static ItemMallBannerLittleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent needs a non-null viewGroup, because addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.item_mall_banner_little, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallBannerLittleBinding bind(@NonNull View view) {
        // i holds the single lookup ID so the failure message can name that view.
        int i = 2131361971;
        BannerView bannerView2 = (BannerView) view.findViewById(2131361971);
        if (bannerView2 != null) {
            // The given view is cast to ConstraintLayout as the root; any other root type throws
            // ClassCastException.
            return new ItemMallBannerLittleBinding((ConstraintLayout) view, bannerView2);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
