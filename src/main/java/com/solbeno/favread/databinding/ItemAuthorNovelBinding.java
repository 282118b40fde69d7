/*
 * Binds the item_author_novel layout, whose ConstraintLayout root holds a horizontal scroll view,
 * a BookTagView, a LinearLayout, a cover image and four text views. inflate inflates the layout
 * detached and passes its root to bind. bind finds the eight children by id in declaration order
 * and builds the binding, or throws a NullPointerException naming the first id not found.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemAuthorNovelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final BookTagView tagView;

  /**
   * Holds the view with id container.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LingerSimpleDraweeView coverImage;

  /**
   * Holds the view with id title_text, which bind passes to the constructor as firstText.
   */
  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Same object as rootView: the constructor assigns both from the one rootView argument, so they
   * can never differ.
   */
  @NonNull

  public final ConstraintLayout rootLayout;


  public ItemAuthorNovelBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull BookTagView tagView,
      @NonNull LinearLayout container, @NonNull LingerSimpleDraweeView coverImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootLayout = (ConstraintLayout) rootView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tagView = tagView;
    this.llTag = container;
    this.coverImage = coverImage;
    this.tvDiscountLabel = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.log("kmxqmd3_1693364399781");
    TraceLogger.log("bibjcd3_1693364399781");
    return getRootView();
  }

  @NonNull
  public static ItemAuthorNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // The two trace calls run only after bind has built the binding, so a missing view skips them.
    ItemAuthorNovelBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("ckgaoa0_1693364399781");
    TraceLogger.trace("mijuua0_1693364399781");
    return binding;
  }

  @NonNull
  public static ItemAuthorNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so a
    // failed lookup still leaves the root attached to parent.
    View root = inflater.inflate(R.layout.item_author_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorNovelBinding bind(@NonNull View rootView) {
    // Runs once on entry before any lookup, so it happens on both the returning and the throwing
    // path.
    TraceLogger.mark("rcsxfb1_1693364399781");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_image;
      LingerSimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root of
      // another type that has every child fails with ClassCastException rather than the
      // missing-view message.
      return new ItemAuthorNovelBinding((ConstraintLayout) rootView, scrollView, tagView, container,
          coverImage, firstText, secondText, thirdText, fourthText);
    }
    // If scroll_view and cover_image are both absent, id still holds scroll_view here, because the
    // first null breaks out before cover_image is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
