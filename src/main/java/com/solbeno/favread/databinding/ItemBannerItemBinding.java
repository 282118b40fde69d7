/*
 * Binds the item_banner_item layout, whose root is a LingerSimpleDraweeView; bind stores that root
 * as both rootView and image without looking up any child. The inflate overloads inflate the
 * layout detached, add it to the parent when asked and pass the root to bind. getRoot reads the
 * root through getRootView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemBannerItemBinding implements ViewBinding {
  @NonNull
  public final LingerSimpleDraweeView rootView;

  @NonNull
  public final LingerSimpleDraweeView image;

  public ItemBannerItemBinding(@NonNull LingerSimpleDraweeView rootView,
      @NonNull LingerSimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public LingerSimpleDraweeView getRootView() {
    LingerSimpleDraweeView view = this.rootView;
    TraceLogger.record("yeexyc2_1693364399732");
    TraceLogger.trace("qqdsza0_1693364399732");
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Going through getRootView adds that method's two trace calls, so each getRoot call makes
    // four trace calls.
    LingerSimpleDraweeView view = getRootView();
    TraceLogger.trace("lkslza0_1693364399732");
    TraceLogger.trace("mrssba0_1693364399732");
    return view;
  }

  @NonNull
  public static ItemBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerItemBinding bind(@NonNull View rootView) {
    TraceLogger.trace("cwaaua0_1693364399732");
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the layout root is the image itself; a root of another type
    // throws ClassCastException.
    LingerSimpleDraweeView image = (LingerSimpleDraweeView) rootView;

    return new ItemBannerItemBinding((LingerSimpleDraweeView) rootView, image);
  }
}
