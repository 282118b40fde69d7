/*
 * Gives typed access to the views of a first-chapter list item, whose root is a ConstraintLayout.
 * The inflate overloads build R.layout.layout_first_chapter_item and pass its root to bind. bind
 * looks up four child ids in order and either builds the binding or throws a NullPointerException
 * naming the first missing id. Field names differ from the ids they are filled from, so the
 * constructor's parameter order is the map between them.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;

import app.trace.TraceLogger;

public final class LayoutFirstChapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id tagView.
   */
  @NonNull
  public final BookTagView freeTagView;

  @NonNull
  public final SimpleDraweeView cover;

  /**
   * Filled from id labelView.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * Filled from id dividerView.
   */
  @NonNull
  public final View vBg;

  public LayoutFirstChapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tagView, @NonNull SimpleDraweeView coverImage,
      @NonNull TextView titleView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.freeTagView = tagView;
    this.cover = coverImage;
    this.tvDiscountLabel = titleView;
    this.vBg = dividerView;
  }

  /**
   * Returns rootView typed as ConstraintLayout, with no trace call.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("gcoznc2_1693364399764");
    return getRootLayout();
  }

  @NonNull
  public static LayoutFirstChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, then logs its record and note strings only after
    // the binding is built, so they are skipped if bind throws.
    LayoutFirstChapterItemBinding binding = inflate(inflater, null, false);
    TraceLogger.record("yhqepd3_1693364399764");
    TraceLogger.note("ruorrc2_1693364399764");
    return binding;
  }

  @NonNull
  public static LayoutFirstChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both trace calls run before inflation, so they happen even if inflating or binding fails.
    TraceLogger.trace("nnwwlb1_1693364399764");
    TraceLogger.note("kaaldc2_1693364399764");
    View root = inflater.inflate(R.layout.layout_first_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstChapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tagView;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.coverImage;
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new LayoutFirstChapterItemBinding((ConstraintLayout) rootView, tagView, coverImage,
          titleView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
