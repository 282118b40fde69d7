/*
 * Binds the item_mall_classify layout: a FrameLayout root with an included title section and a
 * CustomScrollbarRv list. inflate builds the view tree and passes its root to bind. bind resolves
 * the title first, wraps it in LayoutMallTitleBinding, then resolves the list, and throws a
 * NullPointerException naming the first absent id. getRoot returns the stored root directly, after
 * logging.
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

public final class ItemMallClassifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutMallTitleBinding title;

  @NonNull
  public final CustomScrollbarRv list;

  public ItemMallClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMallTitleBinding title, @NonNull CustomScrollbarRv list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * layout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.debug("eehbrb1_1693364399783");
    TraceLogger.debug("jddjqb1_1693364399783");
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, then logs once the binding has been built.
   */
  @NonNull
  public static ItemMallClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    ItemMallClassifyBinding binding = inflate(inflater, null, false);
    TraceLogger.verbose("egxtea0_1693364399783");
    TraceLogger.info("pxfrxc2_1693364399783");
    return binding;
  }

  @NonNull
  public static ItemMallClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.debug("picuyb1_1693364399783");
    // A non-null parent only shapes layout params here. Attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallClassifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is checked and bound before the list is looked up. If both views are missing,
      // the exception names title, because the list lookup is never reached.
      LayoutMallTitleBinding binding_title = LayoutMallTitleBinding.bind(title);

      id = R.id.list;
      CustomScrollbarRv list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemMallClassifyBinding((FrameLayout) rootView, binding_title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
