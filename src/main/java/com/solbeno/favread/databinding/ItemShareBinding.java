/*
 * Binds the item_share layout, a LinearLayout root with an icon and a label. The one-argument
 * inflate delegates to the three-argument one with no parent. That overload inflates the layout
 * and passes the root to bind. bind looks up the icon and then the label, and either builds the
 * binding or throws naming the missing id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root comes back detached and without them.
    ItemShareBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("ltloca0_1693364399625");
    TraceLogger.track("nklymd3_1693364399625");
    return binding;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("rnxyob1_1693364399625");
    // Attach is false in this call, so the parent only supplies layout params. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemShareBinding binding = bind(root);
    TraceLogger.note("rnxyob1_1693364399625");
    return binding;
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Breaking out skips the return and falls to the error path. If iconView is missing, labelView
    // is never looked up.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = (TextView) rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      ItemShareBinding binding = new ItemShareBinding((LinearLayout) rootView, iconView,
          labelView);
      TraceLogger.track("qxzvbd3_1693364399625");
      TraceLogger.mark("lpnvxa0_1693364399625");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    TraceLogger.track("qxzvbd3_1693364399625");
    TraceLogger.mark("lpnvxa0_1693364399625");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
