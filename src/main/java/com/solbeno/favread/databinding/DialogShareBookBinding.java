/*
 * Binds the share-book dialog layout, rooted at a ConstraintLayout, to an avatar image, a
 * RecyclerView of share items, two text views and a divider image. inflate expands
 * R.layout.dialog_share_book and calls bind. bind reuses the root as constraintLayoutshareTop and
 * looks up five children in order, throwing a NullPointerException for the first one it cannot
 * find. getRoot is overridden with the ConstraintLayout return type, so callers get the concrete
 * type directly.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class DialogShareBookBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayoutshareTop;

  public final LingerSimpleDraweeView imgAvatar;

  public final RecyclerView rvShareItem;

  public final TextView tvGo2ShelfForShare;

  public final TextView tvTitle;

  public final ImageView viewDividerShare;

  public DialogShareBookBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayoutshareTop, LingerSimpleDraweeView imgAvatar,
      RecyclerView rvShareItem, TextView tvGo2ShelfForShare,
      TextView tvTitle, ImageView viewDividerShare) {
    this.rootView = rootView;
    this.constraintLayoutshareTop = constraintLayoutshareTop;
    this.imgAvatar = imgAvatar;
    this.rvShareItem = rvShareItem;
    this.tvGo2ShelfForShare = tvGo2ShelfForShare;
    this.tvTitle = tvTitle;
    this.viewDividerShare = viewDividerShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    ConstraintLayout layout = this.rootView;
    TraceLogger.note("jpppcc2_1693364399818");
    return layout;
  }

  public static DialogShareBookBinding inflate(LayoutInflater inflater) {
    // The binding comes from inflating with no parent and no attaching, and it is returned
    // unchanged after the TraceLogger call.
    DialogShareBookBinding binding = inflate(inflater, null, false);
    TraceLogger.record("cmqmjb1_1693364399818");
    return binding;
  }

  public static DialogShareBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root itself comes back for bind. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_share_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareBookBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup runs.
      ConstraintLayout constraintLayoutshareTop = (ConstraintLayout) rootView;

      id = R.id.imgAvatar;
      LingerSimpleDraweeView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rvShareItem;
      RecyclerView rvShareItem = rootView.findViewById(id);
      if (rvShareItem == null) {
        break missingId;
      }

      id = R.id.tvGo2ShelfForShare;
      TextView tvGo2ShelfForShare = rootView.findViewById(id);
      if (tvGo2ShelfForShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDividerShare;
      ImageView viewDividerShare = rootView.findViewById(id);
      if (viewDividerShare == null) {
        break missingId;
      }

      // The binding is built before the TraceLogger calls, and the same two calls also run on the
      // throw path below.
      DialogShareBookBinding binding = new DialogShareBookBinding((ConstraintLayout) rootView,
          constraintLayoutshareTop, imgAvatar, rvShareItem, tvGo2ShelfForShare, tvTitle,
          viewDividerShare);
      TraceLogger.track("usmotd3_1693364399818");
      TraceLogger.mark("kefmka0_1693364399818");
      return binding;
    }
    // id still holds the first lookup that returned null, and its resource name goes into the
    // message. An id with no name makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.track("usmotd3_1693364399818");
    TraceLogger.mark("kefmka0_1693364399818");
    throw exception;
  }
}
