/*
 * Holds typed references to a BookTagView and a label TextView inside a view the caller has
 * already inflated; there is no inflate method, so bind is the only way to build one.
 */
package com.solbeno.favread.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;

import app.trace.TraceLogger;

public final class LayoutCommonTagBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final TextView labelView;

  public LayoutCommonTagBinding(@NonNull View rootView, @NonNull BookTagView tagView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.trace("nffvvb1_1693364399665");
    View root = rootView;
    TraceLogger.trace("nffvvb1_1693364399665");
    return root;
  }

  /**
   * Accepts any View as root with no cast, so only the two child ids must be present.
   */
  @NonNull
  public static LayoutCommonTagBinding bind(@NonNull View rootView) {
    // The same mark string runs on entry and again on whichever exit is taken, so every call logs
    // it twice.
    TraceLogger.mark("utospa0_1693364399665");
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tagView;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      LayoutCommonTagBinding binding = new LayoutCommonTagBinding(rootView, tagView, labelView);
      TraceLogger.mark("utospa0_1693364399665");
      return binding;
    }
    // Example: if R.id.tagView is missing, id still holds it and the labelView lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("utospa0_1693364399665");
    throw e;
  }
}
