/*
 * Binds the item_banner_card layout: a ConstraintLayout root with a BookTagView, a
 * SimpleDraweeView cover and one TextView. The inflate overloads inflate the layout detached, add
 * it to a parent when asked and call bind. bind looks up tag_view, cover_image and title_text in
 * that order, then builds the binding or throws a NullPointerException naming the first missing
 * id. getRoot reads the root through getRootView.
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

public final class ItemBannerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tagView;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Holds the title_text view; the constructor receives it as titleText.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  public ItemBannerCardBinding(@NonNull ConstraintLayout rootView, @NonNull BookTagView tagView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.coverImage = coverImage;
    this.tvDiscountLabel = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    ConstraintLayout layout = this.rootView;
    TraceLogger.record("oqokkc2_1693364399768");
    TraceLogger.trace("ijshka0_1693364399768");
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Calls getRootView rather than reading the field, so one getRoot call makes three trace calls
    // in all.
    ConstraintLayout layout = getRootView();
    TraceLogger.mark("tewslb1_1693364399768");
    return layout;
  }

  @NonNull
  public static ItemBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tag_view;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      ItemBannerCardBinding binding = new ItemBannerCardBinding((ConstraintLayout) rootView, tagView, coverImage, titleText);
      // The same two trace calls run here and before the throw, so bind traces the same way
      // whichever way it exits.
      TraceLogger.trace("relaaa0_1693364399768");
      TraceLogger.trace("qbkvda0_1693364399768");
      return binding;
    }
    // Reached only through a break, with id naming the first null lookup: for example cover_image
    // when tag_view was found but cover_image was not.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.trace("relaaa0_1693364399768");
    TraceLogger.trace("qbkvda0_1693364399768");
    throw e;
  }
}
