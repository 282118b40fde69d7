/*
 * Wraps the item_select_read_end_book layout: a LinearLayout root holding a cover image, a
 * BookTagView, an icon and a text view. inflate creates the views and hands the root to bind. bind
 * checks all four children by id in order and either returns a binding or throws, naming the first
 * one missing. getRoot reaches the root through getRootLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;

import app.trace.TraceLogger;

public final class ItemSelectReadEndBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final ImageView iconView;

  /**
   * Holds the view with id nameView, which the constructor receives as its nameView parameter.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  public ItemSelectReadEndBookBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView coverView, @NonNull BookTagView tagView,
      @NonNull ImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.tagView = tagView;
    this.iconView = iconView;
    this.tvDiscountLabel = nameView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    TraceLogger.record("qmeysc2_1693364399622");
    TraceLogger.mark("gquuda0_1693364399622");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout layout = getRootLayout();
    TraceLogger.mark("fsctja0_1693364399622");
    return layout;
  }

  @NonNull
  public static ItemSelectReadEndBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectReadEndBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. If
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_select_read_end_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectReadEndBookBinding bind(@NonNull View rootView) {
    TraceLogger.mark("ugbiga0_1693364399622");
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup breaks out of this block to the error path, with id still set to the id that
    // failed. coverView comes from R.id.bookCoverView and iconView from R.id.selectIconView.
    missingId: {
      id = R.id.bookCoverView;
      SimpleDraweeView coverView = (SimpleDraweeView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tagView;
      BookTagView tagView = (BookTagView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.selectIconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      ItemSelectReadEndBookBinding binding = new ItemSelectReadEndBookBinding(
          (LinearLayout) rootView, coverView, tagView, iconView, nameView);
      TraceLogger.mark("ugbiga0_1693364399622");
      return binding;
    }
    // For example, if only the name view is missing, id is R.id.nameView here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    TraceLogger.mark("ugbiga0_1693364399622");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
