/*
 * Binds the item_banner layout, whose root is itself a SimpleDraweeView, so no child lookups are
 * needed. bind casts the root once and stores the same object in both rootView and bannerImage,
 * which makes the two fields interchangeable. The inflate overloads inflate the layout detached,
 * add it to the parent when asked and pass its root to bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView bannerImage;

  public ItemBannerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public SimpleDraweeView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    SimpleDraweeView view = getRootView();
    TraceLogger.log("gtjvfd3_1693364399678");
    return view;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The trace calls run only after bind has returned, so a failing cast skips them.
    ItemBannerBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("zahtpb1_1693364399678");
    TraceLogger.record("ynuyjc2_1693364399678");
    return binding;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // This trace call runs on entry and again before each exit, including the throw for a null
    // root.
    TraceLogger.trace("xeoaya0_1693364399678");
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      TraceLogger.trace("xeoaya0_1693364399678");
      throw e;
    }

    // The layout root is the banner image, so nothing is looked up; a root that is not a
    // SimpleDraweeView throws ClassCastException here.
    SimpleDraweeView bannerImage = (SimpleDraweeView) rootView;

    ItemBannerBinding binding = new ItemBannerBinding((SimpleDraweeView) rootView, bannerImage);
    TraceLogger.trace("xeoaya0_1693364399678");
    return binding;
  }
}
