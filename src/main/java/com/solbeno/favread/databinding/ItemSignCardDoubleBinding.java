/*
 * Binds the item_sign_card_double layout: left and right images and a title inside a
 * ConstraintLayout root, the same children the other sign-card bindings use. The one-argument
 * inflate uses no parent. Inflation hands the root to bind, which looks up the children in order
 * and either returns a binding or throws naming the first missing id.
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

public final class ItemSignCardDoubleBinding implements ViewBinding {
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

  public ItemSignCardDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImageView, @NonNull ImageView rightImageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.ivSigned = rightImageView;
    this.titleView = titleView;
  }

  /**
   * Declared to return ConstraintLayout, which narrows the View type from ViewBinding, so callers
   * get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.track("lplsyd3_1693364399761");
    TraceLogger.record("wuffwc2_1693364399761");
    return rootView;
  }

  @NonNull
  public static ItemSignCardDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.note("iuwuyb1_1693364399761");
    ItemSignCardDoubleBinding binding = inflate(inflater, null, false);
    TraceLogger.note("iuwuyb1_1693364399761");
    return binding;
  }

  @NonNull
  public static ItemSignCardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate lets the parent supply layout params only. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sign_card_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignCardDoubleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each null lookup breaks out with id left at the lookup that failed, so the error path can
    // name it.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      ItemSignCardDoubleBinding binding = new ItemSignCardDoubleBinding(
          (ConstraintLayout) rootView, leftImageView, rightImageView, titleView);
      TraceLogger.record("ndwnic2_1693364399761");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    TraceLogger.record("ndwnic2_1693364399761");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
