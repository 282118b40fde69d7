/*
 * Binds the item_mall_banner_title layout, whose ConstraintLayout root holds one required
 * BannerView. Each inflate path goes through bind, which checks the banner id. It then either
 * wraps the root and banner in a new binding or throws a NullPointerException that names the
 * missing id. getRoot delegates to getRootLayout, so both return the same root.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.BannerView;

public final class ItemMallBannerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  public ItemMallBannerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.warn("xhuald3_1693364399758");
    return getRootLayout();
  }

  /**
   * Uses a null parent with no attach, so the returned root is unattached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemMallBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.info("wxonqc2_1693364399758");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. When attachToParent is
    // true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_mall_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallBannerTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // A break out of this block skips the constructor and falls through to the error path with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The binding is built before the trace calls, so the tags are logged only after a
      // successful lookup and cast.
      ItemMallBannerTitleBinding binding =
          new ItemMallBannerTitleBinding((ConstraintLayout) rootView, banner);
      TraceLogger.verbose("rllkna0_1693364399758");
      TraceLogger.verbose("udxuea0_1693364399758");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The failure path logs the same two tags as the success path before throwing, so the tags
    // appear whichever way bind ends.
    TraceLogger.verbose("rllkna0_1693364399758");
    TraceLogger.verbose("udxuea0_1693364399758");
    throw exception;
  }
}
