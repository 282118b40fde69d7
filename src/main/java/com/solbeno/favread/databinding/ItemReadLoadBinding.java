/*
 * Binds the item_read_load layout. Its root view is itself a ReadLoading, so rootView and
 * loadingView hold the same object. The inflate overloads build the views and hand the root to
 * bind, which casts it and creates the binding. getRoot returns that root.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.ReadLoading;

import app.trace.TraceLogger;

public final class ItemReadLoadBinding implements ViewBinding {
  @NonNull
  public final ReadLoading rootView;

  @NonNull
  public final ReadLoading loadingView;

  public ItemReadLoadBinding(@NonNull ReadLoading rootView, @NonNull ReadLoading loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  /**
   * Declared to return ReadLoading, which narrows the View type from ViewBinding, so callers get
   * the loading view without a cast.
   */
  @Override
  @NonNull
  public ReadLoading getRoot() {
    TraceLogger.track("bkuntd3_1693364399761");
    return rootView;
  }

  @NonNull
  public static ItemReadLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.track("gzuvnd3_1693364399761");
    TraceLogger.record("tvbqlc2_1693364399761");
    // The inflate call passes attach as false, so the parent only supplies layout params. The
    // optional addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadLoadBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time, so bind checks for null and
    // throws before the cast.
    if (rootView == null) {
      TraceLogger.note("omsawb1_1693364399761");
      TraceLogger.mark("jkgmca0_1693364399761");
      throw new NullPointerException("rootView");
    }

    // The layout has no child view to look up, because the root itself is the loading view. A root
    // of any other type fails here with ClassCastException.
    ReadLoading loadingView = (ReadLoading) rootView;

    ItemReadLoadBinding binding = new ItemReadLoadBinding((ReadLoading) rootView, loadingView);
    TraceLogger.note("omsawb1_1693364399761");
    TraceLogger.mark("jkgmca0_1693364399761");
    return binding;
  }
}
