/*
 * Binds the item_sign_card layout, a ConstraintLayout root with two images and a title. inflate
 * creates the views and passes the root to bind. bind finds the left image, the right image and
 * the title by id, in that order, and returns a binding or throws naming the first id not found.
 * getRoot returns the root through getRootLayout.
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

public final class ItemSignCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImageView;

  /**
   * Holds the view found under R.id.rightImageView, which is passed in as the constructor's
   * rightImageView parameter.
   */
  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final TextView titleView;

  public ItemSignCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImageView, @NonNull ImageView rightImageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.ivSigned = rightImageView;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.track("ayqmed3_1693364399733");
    TraceLogger.note("rmponb1_1693364399733");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.track("mtvped3_1693364399733");
    TraceLogger.note("eacoub1_1693364399733");
    return getRootLayout();
  }

  @NonNull
  public static ItemSignCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("hlmkxa0_1693364399733");
    // Inflated detached so the parent gives only layout params. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_sign_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup breaks out of this block and skips the return, so the views after it are never
    // looked up.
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
      return new ItemSignCardBinding((ConstraintLayout) rootView, leftImageView, rightImageView,
          titleView);
    }
    // If, say, the title is missing, id is R.id.titleView here, and its full resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
