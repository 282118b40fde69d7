/*
 * Binds the views of one item_bookdetail_recommend_item_layout row. Both inflate overloads inflate
 * that layout and pass it to bind. bind looks up five children in order (tag, cover, title,
 * author, info), casts the root and stores them all in final fields. The first id it cannot find
 * is reported by name in a NullPointerException. getRoot reaches the root through getRootLayout,
 * which returns the same object typed as ConstraintLayout.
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

public final class ItemBookdetailRecommendItemLayoutBinding implements ViewBinding {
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

  public ItemBookdetailRecommendItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tagView, @NonNull LingerSimpleDraweeView coverPhoto,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.coverPhoto = coverPhoto;
    this.titleText = titleText;
    this.authorText = authorText;
    this.infoText = infoText;
  }

  /**
   * Exposes the root with its concrete ConstraintLayout type; getRoot returns this same object
   * widened to View, and it adds two trace calls.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    ConstraintLayout layout = getRootLayout();
    TraceLogger.note("efgdcb1_1693364399782");
    TraceLogger.log("shojjd3_1693364399782");
    return layout;
  }

  @NonNull
  public static ItemBookdetailRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.log("gjookd3_1693364399782");
    // Delegates with no parent and no attach. The same trace tag is logged before and after,
    // bracketing the inflation.
    ItemBookdetailRecommendItemLayoutBinding binding = inflate(inflater, null, false);
    TraceLogger.log("gjookd3_1693364399782");
    return binding;
  }

  @NonNull
  public static ItemBookdetailRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so that the inflated
    // row, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_bookdetail_recommend_item_layout, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookdetailRecommendItemLayoutBinding bind(@NonNull View rootView) {
    TraceLogger.mark("ynezla0_1693364399782");
    TraceLogger.note("rnutob1_1693364399782");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On a failed lookup, break leaves id set to the id that failed and skips construction,
    // reaching the error path.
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

      // The root cast happens only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here instead of the missing-view error.
      return new ItemBookdetailRecommendItemLayoutBinding((ConstraintLayout) rootView,
          tagView, coverPhoto, titleText, authorText, infoText);
    }
    // Reports the first missing id by its full resource name, for example package:id/info_text
    // when only info_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
