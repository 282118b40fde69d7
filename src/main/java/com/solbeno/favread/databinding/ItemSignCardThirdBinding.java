/*
 * Binds the item_sign_card_third layout: a ConstraintLayout root with left and right images and a
 * title. inflate creates the views and passes the root to bind. bind finds the three children by
 * id in order and returns a binding or throws, naming the first id missing. getRoot returns the
 * root as a View through getRootLayout, which keeps the ConstraintLayout type.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemSignCardThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImageView;

  /**
   * Set from the view with id rightImageView.
   */
  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final TextView titleView;

  public ItemSignCardThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImageView, @NonNull ImageView rightImageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.ivSigned = rightImageView;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.record("ubxkac2_1693364399713");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("kmabkb1_1693364399713");
    ConstraintLayout layout = getRootLayout();
    TraceLogger.note("kmabkb1_1693364399713");
    return layout;
  }

  @NonNull
  public static ItemSignCardThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignCardThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sign_card_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignCardThirdBinding bind(@NonNull View rootView) {
    TraceLogger.note("ccrgdb1_1693364399713");
    TraceLogger.mark("nvfhza0_1693364399713");
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A null result breaks out of this block past the return. For example, a missing left image
    // stops here with id equal to R.id.leftImageView, and the other two views are not looked up.
    missingId: {
      id = R.id.leftImageView;
      ImageView leftImageView = (ImageView) rootView.findViewById(id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = (ImageView) rootView.findViewById(id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ItemSignCardThirdBinding((ConstraintLayout) rootView, leftImageView,
          rightImageView, titleView);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
