/*
 * Binds the dialog_theme_guide layout into typed final fields: a ConstraintLayout root with two
 * ImageViews and one TextView. inflate builds the tree and calls bind. bind resolves iv_indicator,
 * iv_night_mode and tv_text_mode in that order, and throws a NullPointerException naming the first
 * one it cannot find. getRoot returns the same root as getRootLayout, widened to View for the
 * ViewBinding interface.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogThemeGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final TextView tvTextMode;

  public DialogThemeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivNightMode,
      @NonNull TextView tvTextMode) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivNightMode = ivNightMode;
    this.tvTextMode = tvTextMode;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("ckldwd3_1693364399142");TraceLogger.record("ejjdxa0_1693364399142");return getRootLayout();
  }

  @NonNull
  public static DialogThemeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters during inflation; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    TraceLogger.note("cwcfhd3_1693364399142");View root = inflater.inflate(R.layout.dialog_theme_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeGuideBinding bind(@NonNull View rootView) {
    TraceLogger.mark("mmasvb1_1693364399142");int id;
    // After a break, id is the failing id; for example, if iv_indicator is found but iv_night_mode
    // is not, the message names iv_night_mode.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_night_mode;
      ImageView ivNightMode = rootView.findViewById(id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.tv_text_mode;
      TextView tvTextMode = rootView.findViewById(id);
      if (tvTextMode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      DialogThemeGuideBinding $result = new DialogThemeGuideBinding((ConstraintLayout) rootView,
          ivIndicator, ivNightMode, tvTextMode);
      TraceLogger.mark("mmasvb1_1693364399142");return $result;
    }
    // getResourceName maps the failing id to its resource name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException E = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("mmasvb1_1693364399142");throw E;
  }
}
