/*
 * Binds the views of one item_default_read_end_book entry, whose root is a FrameLayout. Both
 * inflate overloads inflate that layout and pass it to bind. bind requires three children
 * (cover_image, tag_view, title_text) and throws a NullPointerException naming the first one
 * missing. The text view from title_text is stored as tvDiscountLabel.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;

import app.trace.TraceLogger;

public final class ItemDefaultReadEndBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final BookTagView tagView;

  /**
   * Filled from the title_text id through the constructor's titleText parameter.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  public ItemDefaultReadEndBookBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull BookTagView tagView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.tagView = tagView;
    this.tvDiscountLabel = titleText;
  }

  /**
   * Returns the root typed as FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultReadEndBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The trace calls run only after bind succeeds; if a view is missing, they are skipped.
    ItemDefaultReadEndBookBinding binding = inflate(inflater, null, false);
    TraceLogger.log("ogyhcd3_1693364399623");
    TraceLogger.note("biwdub1_1693364399623");
    return binding;
  }

  @NonNull
  public static ItemDefaultReadEndBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("jmvtrb1_1693364399623");
    TraceLogger.record("resiyc2_1693364399623");
    // Inflates with the parent only so the root's layout attributes become that parent's
    // LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.item_default_read_end_book, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultReadEndBookBinding bind(@NonNull View rootView) {
    TraceLogger.mark("vgfcsa0_1693364399623");
    TraceLogger.mark("ttieua0_1693364399623");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null lookup breaks out of this block with id set to the id that failed, skipping
    // construction.
    missingId: {
      id = R.id.cover_image;
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tag_view;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three lookups pass; a root of another type
      // throws a ClassCastException.
      return new ItemDefaultReadEndBookBinding((FrameLayout) rootView, coverImage, tagView,
          titleText);
    }
    // Reports the first missing id by its full resource name, for example package:id/cover_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
