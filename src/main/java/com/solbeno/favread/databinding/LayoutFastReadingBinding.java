/*
 * Gives typed access to a reading entry bound to a view the caller has already inflated: an icon,
 * a Fresco SimpleDraweeView cover, two TextViews and a divider. bind is the only factory; it looks
 * up five ids in order and throws a NullPointerException naming the first one missing. The root is
 * kept as a plain View with no cast.
 */
package com.solbeno.favread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutFastReadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Filled from id readingIcon.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Filled from id readingTitle.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Filled from id infoText, not from an id matching the field name.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  public LayoutFastReadingBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.trace("oedmbb1_1693364399780");
    TraceLogger.trace("ygtrcb1_1693364399780");
    return rootView;
  }

  @NonNull
  public static LayoutFastReadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // A passed lookup falls through to the next; only a break reaches the code after the block,
    // with id left at the failing id.
    missingId: {
      id = R.id.readingIcon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.coverImage;
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.readingTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      LayoutFastReadingBinding binding = new LayoutFastReadingBinding(rootView, iconView, coverImage, titleView, subtitleView,
          dividerView);
      TraceLogger.record("rcvnfd3_1693364399780");
      TraceLogger.note("mdkbrc2_1693364399780");
      return binding;
    }
    // Example: if only R.id.dividerView is missing, the first four lookups pass and the message
    // names dividerView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Both exits log the same record and note strings in the same order.
    TraceLogger.record("rcvnfd3_1693364399780");
    TraceLogger.note("mdkbrc2_1693364399780");
    throw e;
  }
}
