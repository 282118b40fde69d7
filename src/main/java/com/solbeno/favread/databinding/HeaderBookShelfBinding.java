/*
 * Binds the header_book_shelf layout, a FrameLayout root holding one BannerView. The inflate
 * overloads inflate that layout and hand its root to bind, which looks up banner_view and either
 * wraps both views or throws a NullPointerException naming the missing id. getRootView returns the
 * root typed as a FrameLayout, and getRoot returns the same object as a plain View.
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
import com.solbeno.favread.home.mall.BannerView;

import app.trace.TraceLogger;

public final class HeaderBookShelfBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  public HeaderBookShelfBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    FrameLayout layout = getRootView();
    TraceLogger.log("eteohd3_1693364399668");
    TraceLogger.mark("giraja0_1693364399668");
    return layout;
  }

  @NonNull
  public static HeaderBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HeaderBookShelfBinding binding = bind(root);
    TraceLogger.log("nujvdd3_1693364399668");
    TraceLogger.mark("jochfb1_1693364399668");
    return binding;
  }

  @NonNull
  public static HeaderBookShelfBinding bind(@NonNull View rootView) {
    // The same record call runs on entry and again before both exits, so every call to bind
    // produces a matching pair whether it returns or throws.
    TraceLogger.record("utsqfc2_1693364399668");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException.
      HeaderBookShelfBinding binding = new HeaderBookShelfBinding((FrameLayout) rootView, bannerView);
      TraceLogger.record("utsqfc2_1693364399668");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.record("utsqfc2_1693364399668");
    throw e;
  }
}
