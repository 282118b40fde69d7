/*
 * Binds the item_vertical_novel layout: a tag, a cover image and five text views inside a root
 * ConstraintLayout, plus a discount label. inflate loads the layout detached, optionally adds it
 * to the parent, then calls bind. bind checks seven children by id in order and throws
 * NullPointerException naming the first missing one. It then fetches the discount label by its
 * R.id constant, outside the checked sequence, and builds the binding. The root is passed both as
 * rootView and as container, so those two fields hold the same object.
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

public final class ItemVerticalNovelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tag;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LingerSimpleDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView extraOne;

  @NonNull
  public final TextView extraTwo;

  /**
   * Filled from a lookup made after the seven checked ones; bind does not throw on its account.
   */
  @NonNull

  public final TextView tvDiscountLabel;


  public ItemVerticalNovelBinding(@NonNull ConstraintLayout rootView, @NonNull BookTagView tag,
      @NonNull ConstraintLayout container, @NonNull LingerSimpleDraweeView cover,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView detail,
      @NonNull TextView extraOne, @NonNull TextView extraTwo, @NonNull TextView tvDiscountLabel) {
    this.tvDiscountLabel = tvDiscountLabel;
    this.rootView = rootView;
    this.tag = tag;
    this.container = container;
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.extraOne = extraOne;
    this.extraTwo = extraTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root via getConstraintRoot and then writes two trace entries; the returned
    // object is the rootView field.
    ConstraintLayout layout = getConstraintRoot();
    TraceLogger.mark("civkpb1_1693364399767");
    TraceLogger.record("uavjhc2_1693364399767");
    return layout;
  }

  @NonNull
  public static ItemVerticalNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload does the work; the trace tag is written before and after the call.
    TraceLogger.trace("jcasaa0_1693364399767");
    ItemVerticalNovelBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("jcasaa0_1693364399767");
    return binding;
  }

  @NonNull
  public static ItemVerticalNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind. The addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.item_vertical_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemVerticalNovelBinding binding = bind(root);
    TraceLogger.record("iudagc2_1693364399767");
    TraceLogger.mark("npmfcb1_1693364399767");
    return binding;
  }

  @NonNull
  public static ItemVerticalNovelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: tag, cover, title, subtitle, detail, extraOne, extraTwo. container
    // comes from the root and needs no check.
    missingId: {
      id = 2131362290;
      BookTagView tag = (BookTagView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The cast happens before the cover lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362746;
      LingerSimpleDraweeView cover = (LingerSimpleDraweeView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // This title id differs from the one ItemThreeRowsItemLayoutBinding uses, while the subtitle
      // and detail ids are shared with it.
      id = 2131362944;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362947;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363009;
      TextView detail = (TextView) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = 2131363041;
      TextView extraOne = (TextView) rootView.findViewById(id);
      if (extraOne == null) {
        break missingId;
      }

      id = 2131363052;
      TextView extraTwo = (TextView) rootView.findViewById(id);
      if (extraTwo == null) {
        break missingId;
      }

      // Looked up only after all seven required children are found, so this line is never reached
      // when bind throws.
      TextView tvDiscountLabel = rootView.findViewById(R.id.tv_discount_label);
      // container is passed twice, once as rootView and once as container.
      return new ItemVerticalNovelBinding(container, tag, container, cover, title,
          subtitle, detail, extraOne, extraTwo, tvDiscountLabel);
    }
    // Reached only via break. id holds the value of the failed lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        return rootView;
    }
}
