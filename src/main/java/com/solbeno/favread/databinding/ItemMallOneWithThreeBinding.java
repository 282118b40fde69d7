/*
 * Binds the item_mall_one_with_three layout: a ConstraintLayout root holding a tag, an included
 * title section, a CustomScrollbarRv list, a cover image, five TextViews and a divider View. Both
 * inflate overloads pass the new root to bind. bind checks ten ids in a fixed order and wraps the
 * title view in LayoutMallTitleBinding. It then builds the binding, or throws a
 * NullPointerException that names the first id it could not find. Here the text ids run first_text
 * through fifth_text in step with the field names.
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

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.CustomScrollbarRv;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

public final class ItemMallOneWithThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tag;

  @NonNull
  public final LayoutMallTitleBinding title;

  @NonNull
  public final CustomScrollbarRv list;

  @NonNull
  public final LingerSimpleDraweeView cover;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * A plain View with no narrower type is required, so the layout must contain a view with the
   * divider id even if it only draws a line.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments arrive in the same order bind resolves them; bind's constructor call must keep that
   * order, since several parameters share the TextView type and a swap would still compile.
   */
  public ItemMallOneWithThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tag, @NonNull LayoutMallTitleBinding title,
      @NonNull CustomScrollbarRv list, @NonNull LingerSimpleDraweeView cover,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull View divider) {
    this.rootView = rootView;
    this.tag = tag;
    this.title = title;
    this.list = list;
    this.cover = cover;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.info("ylwsqc2_1693364399664");
    TraceLogger.warn("pitnzd3_1693364399664");
    return rootView;
  }

  @NonNull
  public static ItemMallOneWithThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallOneWithThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same tag is logged before inflating and after binding. If bind throws, only the first of
    // the two is emitted.
    TraceLogger.debug("qdsrvb1_1693364399664");
    // Passing false leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true; a parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_mall_one_with_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMallOneWithThreeBinding binding = bind(root);
    TraceLogger.debug("qdsrvb1_1693364399664");
    return binding;
  }

  @NonNull
  public static ItemMallOneWithThreeBinding bind(@NonNull View rootView) {
    TraceLogger.warn("nhqimd3_1693364399664");
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // Lookups run in the order tag, title, list, cover, first_text, second_text, third_text,
    // fourth_text, fifth_text, divider. For example, with list and divider both absent, the
    // message names list, because the block ends at the first null.
    missingId: {
      id = R.id.tag;
      BookTagView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included title root is wrapped before the remaining lookups. If a later id is missing,
      // this wrapper is simply discarded when the exception is thrown.
      LayoutMallTitleBinding binding_title = LayoutMallTitleBinding.bind(title);

      id = R.id.list;
      CustomScrollbarRv list = rootView.findViewById(id);
      if (list == null) {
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

      id = R.id.fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMallOneWithThreeBinding((ConstraintLayout) rootView, tag, binding_title, list,
          cover, firstText, secondText, thirdText, fourthText, fifthText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
