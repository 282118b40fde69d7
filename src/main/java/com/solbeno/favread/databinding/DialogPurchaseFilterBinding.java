/*
 * Binds the dialog_purchase_filter layout, rooted at a ConstraintLayout, to a close ImageView and
 * a SimpleDraweeView. inflate builds and optionally attaches the tree, then calls bind. bind
 * checks both children before constructing the binding, and throws a NullPointerException naming
 * whichever is absent first.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogPurchaseFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivPurchaseBonus;

  /**
   * ivImg is stored in ivPurchaseBonus. The argument order follows the lookup order in bind.
   */
  public DialogPurchaseFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivImg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPurchaseBonus = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.record("uzgsbc2_1693364399791");
    TraceLogger.mark("plazja0_1693364399791");
    return rootView;
  }

  @NonNull
  public static DialogPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DialogPurchaseFilterBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("zeabha0_1693364399791");
    return binding;
  }

  @NonNull
  public static DialogPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching the view. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_purchase_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The view with id iv_banner must be a SimpleDraweeView. A different type throws
      // ClassCastException at this assignment.
      id = R.id.iv_banner;
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The trace call then runs on success, and the
      // same call runs before the throw on failure.
      DialogPurchaseFilterBinding bind = new DialogPurchaseFilterBinding((ConstraintLayout) rootView, ivClose, ivImg);
      TraceLogger.note("ipkgbb1_1693364399791");
      return bind;
    }
    // id holds the id whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.note("ipkgbb1_1693364399791");
    throw e;
  }
}
