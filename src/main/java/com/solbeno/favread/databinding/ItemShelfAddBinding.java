/*
 * Binds the item_shelf_add layout: a ConstraintLayout root holding an image, a label and a
 * divider. inflate builds the views and hands the root to bind. bind finds the three children by
 * id in order and throws, naming the first one missing. getRoot returns the root through
 * getRootLayout.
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

public final class ItemShelfAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * Held as a plain View, so any view type with the dividerView id is accepted.
   */
  @NonNull
  public final View dividerView;

  public ItemShelfAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.record("dzhhmc2_1693364399700");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("clbhbc2_1693364399700");
    TraceLogger.track("ufkifd3_1693364399700");
    return getRootLayout();
  }

  @NonNull
  public static ItemShelfAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shelf_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // iconView is looked up under R.id.coverView and labelView under R.id.addLabelView. A null at
    // any step breaks out with id naming that lookup.
    missingId: {
      id = R.id.coverView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.addLabelView;
      TextView labelView = (TextView) rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No cast is needed here because the field type is View.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      ItemShelfAddBinding binding = new ItemShelfAddBinding((ConstraintLayout) rootView, iconView,
          labelView, dividerView);
      TraceLogger.track("wvipxd3_1693364399700");
      return binding;
    }
    // For example, a layout without the divider reaches this point with id equal to
    // R.id.dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    TraceLogger.track("wvipxd3_1693364399700");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
