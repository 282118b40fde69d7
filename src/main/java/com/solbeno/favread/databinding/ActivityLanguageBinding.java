/*
 * Binds a ConstraintLayout-rooted layout made of a RecyclerView and an included title bar, which
 * is wrapped in its own LayoutTitleBarBinding. Both inflate overloads end in bind. bind finds the
 * two children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included title bar, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.mark("rqsvya0_1693364399755");
    // The same marker is passed to TraceLogger.mark before and after this call, which brackets the
    // inflation; the second call is skipped if bind throws.
    ActivityLanguageBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("rqsvya0_1693364399755");
    return binding;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("srmrfa0_1693364399755");
    // attachToRoot is false so that the parent only provides layout params. Attachment happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    TraceLogger.trace("anufmd3_1693364399740");
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    ActivityLanguageBinding binding;
    int id;
    missingId: {
      id = 2131362724;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362874;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included root is turned into a nested binding only after its lookup succeeds, so
      // LayoutTitleBarBinding.bind never gets null.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      binding = new ActivityLanguageBinding((ConstraintLayout) rootView, recyclerView,
          binding_titleBar);
      return binding;
    }
    // id is the recycler view's ID if the first lookup failed, and the title bar's ID otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw exception;
  }
}
