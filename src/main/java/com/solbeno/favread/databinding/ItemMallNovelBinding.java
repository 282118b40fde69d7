/*
 * Binds the item_mall_novel layout: a FrameLayout root with a BookTagView tag, a ConstraintLayout
 * container, a LingerSimpleDraweeView cover and five TextViews. Both inflate overloads end in
 * bind, which checks eight ids in a fixed order. bind either builds the binding or throws a
 * NullPointerException that names the first id it could not find. Three of the text fields come
 * from ids that do not match their names, so field and id must be read together when changing the
 * layout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

public final class ItemMallNovelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BookTagView tag;

  /**
   * Found with findViewById on the root, which searches the whole tree, so the container can sit
   * at any depth below the FrameLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LingerSimpleDraweeView cover;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Holds the view with id extra_text; no third_text id is looked up for this layout.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Holds the view with id fifth_text, not a fourth_text view.
   */
  @NonNull
  public final TextView fourthText;

  /**
   * Holds the view with id title_text.
   */
  @NonNull
  public final TextView fifthText;

  public ItemMallNovelBinding(@NonNull FrameLayout rootView, @NonNull BookTagView tag,
      @NonNull ConstraintLayout container, @NonNull LingerSimpleDraweeView cover,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.tag = tag;
    this.container = container;
    this.cover = cover;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Logs the same tag before and after reading the root; getRoot adds one more tag, so a getRoot
   * call logs three times.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    TraceLogger.warn("hasend3_1693364399646");
    FrameLayout layout = this.rootView;
    TraceLogger.warn("hasend3_1693364399646");
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.info("bexsgc2_1693364399646");
    return getRootLayout();
  }

  @NonNull
  public static ItemMallNovelBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.debug("buvupb1_1693364399646");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params. attachToParent set to true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_mall_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallNovelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // Ids are checked in the order tag, container, cover, first_text, second_text, extra_text,
    // fifth_text, title_text. For example, with cover and second_text both missing, the exception
    // names cover, because the first break ends the block.
    missingId: {
      id = R.id.tag;
      BookTagView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      LingerSimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Reading extra_text into thirdText, fifth_text into fourthText and title_text into
      // fifthText fixes which view each field holds; the constructor call below must keep this
      // argument order.
      id = R.id.extra_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException
      // after all eight lookups have succeeded.
      return new ItemMallNovelBinding((FrameLayout) rootView, tag, container, cover, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
