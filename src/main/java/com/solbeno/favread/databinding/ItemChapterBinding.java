/*
 * Binds the views of one item_chapter row, whose root is a LinearLayout. Both inflate overloads
 * inflate that layout and pass it to bind. bind requires four children (icon, divider,
 * chapter_title, info_text) and throws a NullPointerException naming the first one that is
 * missing. It also fetches tv_discount and iv_update_point without any check. bind records the
 * same trace marker whether it returns a binding or throws.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  /**
   * Filled from the chapter_title id, not a title_text id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the info_text id.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from tv_discount without a null check, so it is null when the layout has no such id;
   * check it before use.
   */
  @NonNull

  public final TextView tvDiscount;


  /**
   * Filled from iv_update_point without a null check, so it is null when the layout lacks that id;
   * callers must handle null.
   */
  @NonNull


  public final View ivUpdatePoint;



  public ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View divider, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView tvDiscount, @NonNull View ivUpdatePoint) {
    this.ivUpdatePoint = ivUpdatePoint;
    this.tvDiscount = tvDiscount;
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout layout = getRootLayout();
    TraceLogger.note("gkyupb1_1693364399663");
    return layout;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to obtain LayoutParams; attaching is done below so the
    // returned root is the row itself.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemChapterBinding binding = bind(root);
    TraceLogger.mark("jbdpwa0_1693364399663");
    return binding;
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    TraceLogger.mark("zujnya0_1693364399663");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed required lookup breaks out with id holding the id that failed, which skips
    // construction and goes to the error path.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // These two lookups do not affect success: a layout without them still binds, and only the
      // four ids above are required.
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      View ivUpdatePoint = rootView.findViewById(R.id.iv_update_point);
      ItemChapterBinding binding = new ItemChapterBinding((LinearLayout) rootView, icon, divider,
          titleText, timeText, tvDiscount, ivUpdatePoint);
      TraceLogger.mark("zujnya0_1693364399663");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Records the trace marker before throwing, so failed binds are logged like successful ones.
    TraceLogger.mark("zujnya0_1693364399663");
    throw exception;
  }
}
