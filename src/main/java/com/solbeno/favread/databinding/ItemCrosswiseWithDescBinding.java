/*
 * Binds the views of one item_crosswise_with_desc row: a background image, a title text and a
 * ViewPager2 inside a ConstraintLayout root. Both inflate overloads inflate that layout and pass
 * it to bind. bind requires all three ids and throws a NullPointerException naming the first one
 * missing. bind records the same trace marker whether it returns or throws.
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
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemCrosswiseWithDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ViewPager2 pager;

  public ItemCrosswiseWithDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView descText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.descText = descText;
    this.pager = pager;
  }

  /**
   * Records two trace notes on every call, and getRoot calls it, so each getRoot call produces
   * three trace entries.
   */
  public ConstraintLayout getRootLayout() {
    ConstraintLayout layout = this.rootView;
    TraceLogger.note("yjlbqb1_1693364399816");
    TraceLogger.note("ncrdqb1_1693364399816");
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    ConstraintLayout layout = getRootLayout();
    TraceLogger.log("echbhd3_1693364399816");
    return layout;
  }

  @NonNull
  public static ItemCrosswiseWithDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrosswiseWithDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams; attaching is done below so the returned root
    // is the row itself.
    View root = inflater.inflate(R.layout.item_crosswise_with_desc, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrosswiseWithDescBinding bind(@NonNull View rootView) {
    TraceLogger.mark("nabvza0_1693364399814");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // coverImage is bound to sdv_crosswise_bg and descText to tv_title, the ids that
      // CrosswiseWithDescViewHolder looks up; the field names do not match the ids.
      id = R.id.sdv_crosswise_bg;
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The pager comes from home_view_pager and is the last required lookup, so it is reported
      // only when both earlier ids are present.
      id = R.id.home_view_pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ItemCrosswiseWithDescBinding binding = new ItemCrosswiseWithDescBinding(
          (ConstraintLayout) rootView, coverImage, descText, pager);
      TraceLogger.mark("nabvza0_1693364399814");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Records the trace marker before throwing, so failed binds are logged the same way as
    // successful ones.
    TraceLogger.mark("nabvza0_1693364399814");
    throw exception;
  }
}
