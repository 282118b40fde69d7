/*
 * Binds the slide-click layout, a LinearLayout root holding three child views of any type. inflate
 * builds it from R.layout.layout_slide_click, optionally adds it to a parent, then calls bind.
 * bind stores the root twice, as rootView and contentLayout, and looks up the children in order.
 * It throws NullPointerException for the first child it does not find.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutSlideClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  public LayoutSlideClickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout layout = getRootView();
    TraceLogger.mark2("domgyc2_1693364399792");return layout;
  }

  @NonNull
  public static LayoutSlideClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters during inflation; attaching
    // happens separately through addView.
    TraceLogger.mark0("ddscba0_1693364399792");final View view = inflater.inflate(R.layout.layout_slide_click, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      LayoutSlideClickBinding binding = bind(view);
      TraceLogger.mark0("ddscba0_1693364399792");return binding;
    }

  @NonNull
  public static LayoutSlideClickBinding bind(@NonNull View rootView) {
    TraceLogger.mark1("kagbvb1_1693364399792");TraceLogger.mark2("iuqqnc2_1693364399792");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The three lookups accept any View subclass. The first one missing, in the order first,
      // second, third, is the one named in the exception.
      id = R.id.first_view;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.third_view;
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same LinearLayout instance.
      return new LayoutSlideClickBinding((LinearLayout) rootView, contentLayout, firstView,
          secondView, thirdView);
    }
    // Turns the saved id into a package:type/entry name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
