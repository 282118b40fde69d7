/*
 * Holds typed references to the views of the item_record layout: a ConstraintLayout root with a
 * cover image and four text views. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. getRoot returns the root through getRootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LingerSimpleDraweeView coverView;

  /**
   * Filled from the view with id nameView, not from an id named titleView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  public ItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LingerSimpleDraweeView coverView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView timeView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.countView = countView;
  }

  /**
   * Returns the root with its ConstraintLayout type. getRoot below exposes the same object as a
   * plain View to meet the ViewBinding contract.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.track("zrkkhd3_1693364399665");
    TraceLogger.record("vczexc2_1693364399665");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("wvhpsc2_1693364399665");
    ConstraintLayout layout = getRootLayout();
    TraceLogger.record("wvhpsc2_1693364399665");
    return layout;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips the return. For
    // example, if subtitleView is missing, id still holds R.id.subtitleView when the error path
    // runs, and timeView and countView are never looked up.
    missingId: {
      id = R.id.coverView;
      LingerSimpleDraweeView coverView = (LingerSimpleDraweeView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = (TextView) rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      ItemRecordBinding binding = new ItemRecordBinding((ConstraintLayout) rootView, coverView,
          titleView, subtitleView, timeView, countView);
      TraceLogger.note("wvybab1_1693364399665");
      TraceLogger.track("qsodqd3_1693364399665");
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    TraceLogger.note("wvybab1_1693364399665");
    TraceLogger.track("qsodqd3_1693364399665");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
