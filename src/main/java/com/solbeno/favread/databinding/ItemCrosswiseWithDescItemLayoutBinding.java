/*
 * Binds the views of one item_crosswise_with_desc_item_layout row. Both inflate overloads inflate
 * that layout and pass it to bind. bind looks up five children in order (tag, cover, title,
 * author, info), casts the root to ConstraintLayout and stores them in final fields. The first id
 * it cannot find is reported by name in a NullPointerException. The field discountText is filled
 * from the title_text view.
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

public final class ItemCrosswiseWithDescItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final LingerSimpleDraweeView coverPhoto;

  /**
   * Filled from the title_text id through the constructor's titleText parameter.
   */
  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView infoText;

  public ItemCrosswiseWithDescItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tagView, @NonNull LingerSimpleDraweeView coverPhoto,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.coverPhoto = coverPhoto;
    this.discountText = titleText;
    this.authorText = authorText;
    this.infoText = infoText;
  }

  /**
   * Gives the root as a ConstraintLayout; getRoot returns the same object widened to View after
   * two trace calls.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    ConstraintLayout layout = getRootLayout();
    TraceLogger.record("vjkonc2_1693364399694");
    TraceLogger.record("dqzrhc2_1693364399694");
    return layout;
  }

  @NonNull
  public static ItemCrosswiseWithDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.log("aiirad3_1693364399694");
    // Delegates with no parent and no attach; the same trace tag is logged before and after,
    // bracketing inflation and binding.
    ItemCrosswiseWithDescItemLayoutBinding binding = inflate(inflater, null, false);
    TraceLogger.log("aiirad3_1693364399694");
    return binding;
  }

  @NonNull
  public static ItemCrosswiseWithDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attach stays false so the returned view is the row,
    // not the parent.
    View root = inflater.inflate(R.layout.item_crosswise_with_desc_item_layout, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrosswiseWithDescItemLayoutBinding bind(@NonNull View rootView) {
    TraceLogger.record("ebgrlc2_1693364399694");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still holding the id that failed, so the error path can
    // name it.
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

      // titleText fills the discountText field. The root cast runs only after all five lookups
      // succeed; a root of another type throws a ClassCastException.
      return new ItemCrosswiseWithDescItemLayoutBinding((ConstraintLayout) rootView, tagView,
          coverPhoto, titleText, authorText, infoText);
    }
    // Reports the missing id by its full resource name, for example package:id/author_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
