/*
 * Binds a layout with a LinearLayout root that holds an EmptyView, a RecyclerView and a title bar
 * sub-view wrapped in LayoutTitleBarBinding. inflate produces the tree and hands it to bind, which
 * looks up each id in order and throws a NullPointerException naming the first missing one.
 * Otherwise bind returns a binding whose fields stay fixed for its lifetime.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.EmptyView;

import app.trace.TraceLogger;

public final class ActivityRecordedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityRecordedBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBarBinding titleBarBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBarBinding;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for the ViewBinding interface; the
   * TraceLogger call runs first.
   */
  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("xejynb1_1693364399805");
    return getRootLayout();
  }

  @NonNull
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("jfrzya0_1693364399805");
    // Inflated with attachToRoot false so the returned view is the layout root; with
    // attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityRecordedBinding binding = bind(root);
    TraceLogger.mark("jfrzya0_1693364399805");
    return binding;
  }

  @NonNull
  public static ActivityRecordedBinding bind(@NonNull View rootView) {
    TraceLogger.stamp("svqhec2_1693364399805");
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362124;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362698;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362874;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      // The title bar sub-view is wrapped only after its null check, so LayoutTitleBarBinding.bind
      // is never handed null.
      LayoutTitleBarBinding binding_titleBarBinding = LayoutTitleBarBinding.bind(titleBarBinding);

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all three lookups succeed.
      return new ActivityRecordedBinding((LinearLayout) rootView, emptyView, recyclerView,
          binding_titleBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
