/*
 * Binds the item_banner_constraint layout, a ConstraintLayout root holding one
 * LingerSimpleDraweeView with id banner_image. inflate inflates the layout detached, adds it to
 * the parent when asked and passes the root to bind. bind finds banner_image or throws a
 * NullPointerException carrying its resource name. getRoot returns the root as a View through
 * getRootView.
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
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemBannerConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LingerSimpleDraweeView bannerImage;

  public ItemBannerConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LingerSimpleDraweeView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.log("dticgd3_1693364399737");
    TraceLogger.record("plusic2_1693364399737");
    return getRootView();
  }

  @NonNull
  public static ItemBannerConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's XML layout params are not generated
    // from any container; the trace calls follow only a successful bind.
    ItemBannerConstraintBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("pxbsqb1_1693364399737");
    TraceLogger.log("jrejod3_1693364399737");
    return binding;
  }

  @NonNull
  public static ItemBannerConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerConstraintBinding bind(@NonNull View rootView) {
    // Both trace calls run on entry, before the lookup, so they happen whether bind returns or
    // throws.
    TraceLogger.mark("jaodqb1_1693364399737");
    TraceLogger.record("avtqjc2_1693364399737");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_image;
      LingerSimpleDraweeView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast only after banner_image was found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemBannerConstraintBinding((ConstraintLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
