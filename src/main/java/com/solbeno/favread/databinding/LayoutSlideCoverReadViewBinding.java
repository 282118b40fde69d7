/*
 * Wraps the slide-cover read layout, whose root is itself a SlideCoverReadContentView, so bind has
 * no children to look up. bind casts the given view and stores it in both rootView and
 * readContentView. inflate builds the view from R.layout.layout_slide_cover_read_view and adds it
 * to a parent only on request.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.SlideCoverReadContentView;

import app.trace.TraceLogger;

public final class LayoutSlideCoverReadViewBinding implements ViewBinding {
  @NonNull
  public final SlideCoverReadContentView rootView;

  @NonNull
  public final SlideCoverReadContentView readContentView;

  /**
   * The second parameter, named secondContentView, becomes readContentView; bind passes the root
   * for both arguments.
   */
  public LayoutSlideCoverReadViewBinding(@NonNull SlideCoverReadContentView rootView,
      @NonNull SlideCoverReadContentView secondContentView) {
    this.rootView = rootView;
    this.readContentView = secondContentView;
  }

  @NonNull
  public SlideCoverReadContentView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    SlideCoverReadContentView view = getRootView();
    TraceLogger.mark2("tqbdrc2_1693364399729");return view;
  }

  @NonNull
  public static LayoutSlideCoverReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.mark2("oqvtdc2_1693364399729");return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideCoverReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark3("qcxobd3_1693364399729");final View view = inflater.inflate(R.layout.layout_slide_cover_read_view, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      LayoutSlideCoverReadViewBinding binding = bind(view);
      TraceLogger.mark3("qcxobd3_1693364399729");return binding;
    }

  @NonNull
  public static LayoutSlideCoverReadViewBinding bind(@NonNull View rootView) {
    // Casting null never throws in Java. Without this check, a null root would yield a binding
    // whose fields are null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    SlideCoverReadContentView secondContentView = (SlideCoverReadContentView) rootView;
    return new LayoutSlideCoverReadViewBinding((SlideCoverReadContentView) rootView,
        secondContentView);
  }
}
