/*
 * Binds the views of the item_mall_banner_text layout: a FrameLayout root that holds a BannerView
 * and an included title section wrapped in its own LayoutMallTitleBinding. Both inflate overloads
 * end in bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find. getRoot and getRootLayout emit fixed TraceLogger tags and
 * return the same stored root.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.BannerView;

public final class ItemMallBannerTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final LayoutMallTitleBinding title;

  public ItemMallBannerTextBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner,
      @NonNull LayoutMallTitleBinding title) {
    this.rootView = rootView;
    this.banner = banner;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    TraceLogger.verbose("yrbbea0_1693364399669");
    TraceLogger.verbose("xesoda0_1693364399669");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.debug("lorsnb1_1693364399669");
    return getRootLayout();
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the root stays detached.
   */
  @NonNull
  public static ItemMallBannerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallBannerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching is done by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mall_banner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallBannerTextBinding bind(@NonNull View rootView) {
    TraceLogger.info("aewekc2_1693364399669");
    TraceLogger.warn("vzdwtd3_1693364399669");
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title id points at an included layout, so its root view is handed to
      // LayoutMallTitleBinding.bind to wrap that section's children.
      LayoutMallTitleBinding binding_title = LayoutMallTitleBinding.bind(title);

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ItemMallBannerTextBinding((FrameLayout) rootView, banner, binding_title);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
