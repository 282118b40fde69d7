/*
 * Binds a layout whose root is a ConstraintLayout, with two ImageViews, two LinearLayouts and a
 * TextView looked up by id. inflate creates the tree and passes it to bind. bind casts the root,
 * looks up each child in order, and either builds the binding or throws a NullPointerException
 * naming the first missing id. getRoot delegates to getRootLayout, so both return the same root
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root here rather than looking up an id.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextView textSkip;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imageLogo,
      @NonNull ImageView imageBackground, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearBottom, @NonNull TextView textSkip) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.imageLogo = imageLogo;
    this.imageBackground = imageBackground;
    this.linearTop = linearTop;
    this.linearBottom = linearBottom;
    this.textSkip = textSkip;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.record("hbzodd3_1693364399765");
    return rootView;
  }

  /**
   * Calls getRootLayout between the two TraceLogger.stamp calls and returns its result widened to
   * View.
   */
  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.stamp("vlqvpc2_1693364399765");
    ConstraintLayout layout = getRootLayout();
    TraceLogger.stamp("vlqvpc2_1693364399765");
    return layout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated view itself, and a non-null parent only supplies
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    TraceLogger.stamp("nnxnec2_1693364399765");
    TraceLogger.note("aawpjb1_1693364399765");
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException rather than with the missing-view exception.
      ConstraintLayout constraintContent = (ConstraintLayout) rootView;

      id = 2131362219;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = 2131362227;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = 2131362385;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = 2131362392;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = 2131363109;
      TextView textSkip = rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, constraintContent, imageLogo,
          imageBackground, linearTop, linearBottom, textSkip);
    }
    // id holds the last assigned value, the one whose lookup returned null, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
