/*
 * Holds final references to the views of one layout whose root is a LinearLayout, including a
 * nested LayoutTitleBarBinding for the title bar sub-view. inflate creates the tree and passes it
 * to bind, which checks each required id in order and throws a NullPointerException naming the
 * first missing one. Only when all of them are found does bind call the constructor. getRoot
 * forwards to getRootLayout, so both return the same root field.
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

public final class ActivityReadingModeBinding implements ViewBinding {
  /**
   * The root is stored under the name root rather than rootView; getRootLayout returns it typed as
   * LinearLayout and getRoot returns it as View.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constraintBody;

  /**
   * Built by LayoutTitleBarBinding.bind from the view found under its id, so its fields belong to
   * that sub-view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  public ActivityReadingModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageNext, @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout constraintBody, @NonNull LayoutTitleBarBinding titleBarBinding,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle) {
    this.root = rootView;
    this.imageBack = imageBack;
    this.imageNext = imageNext;
    this.constraintTop = constraintTop;
    this.constraintBody = constraintBody;
    this.titleBar = titleBarBinding;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    TraceLogger.mark("crbgja0_1693364399766");
    TraceLogger.note("xdlqxb1_1693364399766");
    return root;
  }

  /**
   * Calls getRootLayout, so the TraceLogger calls in both methods run on each getRoot call, and
   * the returned object is the root field.
   */
  @Override
  @NonNull
  public View getRoot() {
    LinearLayout layout = getRootLayout();
    TraceLogger.note("szytzb1_1693364399766");
    TraceLogger.mark("jxobga0_1693364399766");
    return layout;
  }

  @NonNull
  public static ActivityReadingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back; a given parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityReadingModeBinding binding = bind(root);
    TraceLogger.mark("wemela0_1693364399766");
    return binding;
  }

  /**
   * The root is used only in the final constructor call, where it is cast to LinearLayout, so a
   * root of another type fails with ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static ActivityReadingModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362268;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131362324;
      ImageView imageNext = rootView.findViewById(id);
      if (imageNext == null) {
        break missingId;
      }

      id = 2131362340;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = 2131362347;
      ConstraintLayout constraintBody = rootView.findViewById(id);
      if (constraintBody == null) {
        break missingId;
      }

      id = 2131362874;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBarBinding.bind never receives null.
      LayoutTitleBarBinding binding_titleBarBinding = LayoutTitleBarBinding.bind(titleBarBinding);

      id = 2131362911;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363044;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new ActivityReadingModeBinding((LinearLayout) rootView, imageBack, imageNext,
          constraintTop, constraintBody, binding_titleBarBinding, textTitle, textSubtitle);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
