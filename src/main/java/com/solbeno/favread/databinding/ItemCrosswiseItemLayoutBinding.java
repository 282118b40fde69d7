/*
 * Binds the views of one item_crosswise_item_layout row. Both inflate overloads inflate that
 * layout and pass it to bind. bind looks up six children in order (tag, cover, title, author,
 * info, price), casts the root to ConstraintLayout and stores them in final fields. A missing id
 * ends in a NullPointerException that names the first id not found. getRoot returns the same root
 * through getRootLayout and records a trace call first.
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

public final class ItemCrosswiseItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final LingerSimpleDraweeView coverPhoto;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  public ItemCrosswiseItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tagView, @NonNull LingerSimpleDraweeView coverPhoto,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView infoText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.coverPhoto = coverPhoto;
    this.titleText = titleText;
    this.authorText = authorText;
    this.infoText = infoText;
    this.priceText = priceText;
  }

  /**
   * Gives the root as a ConstraintLayout; getRoot returns this same object widened to View.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("syfkmc2_1693364399681");
    return getRootLayout();
  }

  @NonNull
  public static ItemCrosswiseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrosswiseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.record("oqufjc2_1693364399681");
    TraceLogger.record("edypfc2_1693364399681");
    // The parent is used only to build the root's LayoutParams; attaching is left to the check
    // below so the returned view is the row, not the parent.
    View root = inflater.inflate(R.layout.item_crosswise_item_layout, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrosswiseItemLayoutBinding bind(@NonNull View rootView) {
    TraceLogger.log("zgzked3_1693364399681");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: a null lookup breaks out with id naming the view that failed, which skips
    // construction.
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

      id = R.id.author_text;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // price_text is checked last, so it is reported only when the five earlier ids are all
      // present.
      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ItemCrosswiseItemLayoutBinding((ConstraintLayout) rootView, tagView,
          coverPhoto, titleText, authorText, infoText, priceText);
    }
    // Turns the failing id into its full resource name for the exception message, for example
    // package:id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
