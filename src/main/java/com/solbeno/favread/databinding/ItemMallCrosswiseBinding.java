/*
 * Binds the item_mall_crosswise layout: a FrameLayout root with an included title section and a
 * CustomScrollbarRv list. Both inflate overloads hand the new root to bind. bind looks up title
 * then list, and either builds the binding or throws a NullPointerException naming the first
 * absent id. getRoot goes through getRootLayout, and each step emits fixed TraceLogger tags.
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
import com.solbeno.favread.home.mall.CustomScrollbarRv;

public final class ItemMallCrosswiseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutMallTitleBinding title;

  @NonNull
  public final CustomScrollbarRv list;

  public ItemMallCrosswiseBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMallTitleBinding title, @NonNull CustomScrollbarRv list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  /**
   * Returns the same stored root on every call and logs two tags. getRoot calls it, so one getRoot
   * call logs three tags in all.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    FrameLayout layout = this.rootView;
    TraceLogger.info("cezxjc2_1693364399632");
    TraceLogger.warn("akqxsd3_1693364399632");
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    FrameLayout layout = getRootLayout();
    TraceLogger.warn("fxdued3_1693364399632");
    return layout;
  }

  @NonNull
  public static ItemMallCrosswiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCrosswiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent is used only for layout params.
    // Attaching is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.item_mall_crosswise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCrosswiseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // Lookups run in a fixed order: title, then list. For example, if title is present but list is
    // absent, title is bound first and the error then names list.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped in its own LayoutMallTitleBinding, which the title
      // field exposes instead of a raw View.
      LayoutMallTitleBinding binding_title = LayoutMallTitleBinding.bind(title);

      id = R.id.list;
      CustomScrollbarRv list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      ItemMallCrosswiseBinding binding =
          new ItemMallCrosswiseBinding((FrameLayout) rootView, binding_title, list);
      TraceLogger.warn("ubigzd3_1693364399632");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The same tag is logged on the failure path as on the success path, just before the exception
    // is thrown.
    TraceLogger.warn("ubigzd3_1693364399632");
    throw exception;
  }
}
