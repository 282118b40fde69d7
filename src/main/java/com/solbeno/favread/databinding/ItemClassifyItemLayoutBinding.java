/*
 * Binds the views of one item_classify_item_layout row. Both inflate overloads inflate that layout
 * and pass it to bind. bind looks up four children in order (tag, cover, title, info), casts the
 * root to ConstraintLayout and builds an instance holding them in final fields. The first missing
 * id is reported by name in a NullPointerException.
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
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemClassifyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final LingerSimpleDraweeView coverPhoto;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  public ItemClassifyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tagView, @NonNull LingerSimpleDraweeView coverPhoto,
      @NonNull TextView titleText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.coverPhoto = coverPhoto;
    this.titleText = titleText;
    this.infoText = infoText;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast, and records no trace.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The trace calls run only after inflation and binding succeed; if bind throws, they are
    // skipped.
    ItemClassifyItemLayoutBinding binding = inflate(inflater, null, false);
    TraceLogger.note("cyjleb1_1693364399770");
    TraceLogger.record("duolpc2_1693364399770");
    return binding;
  }

  @NonNull
  public static ItemClassifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root the parent's LayoutParams, while attach stays false so the
    // root view itself is returned and bound.
    View root = inflater.inflate(R.layout.item_classify_item_layout, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemClassifyItemLayoutBinding binding = bind(root);
    TraceLogger.mark("adfica0_1693364399770");
    return binding;
  }

  @NonNull
  public static ItemClassifyItemLayoutBinding bind(@NonNull View rootView) {
    TraceLogger.note("afydnb1_1693364399770");
    TraceLogger.record("pluqwc2_1693364399770");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, and
    // construction is skipped.
    missingId: {
      id = R.id.tag_view;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.cover_photo;
      LingerSimpleDraweeView coverPhoto = rootView.findViewById(id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new ItemClassifyItemLayoutBinding((ConstraintLayout) rootView, tagView,
          coverPhoto, titleText, infoText);
    }
    // Looks up the resource name of the failing id, giving a message such as one ending in
    // package:id/title_text when title_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
