/*
 * Holds direct references to the views of one book shelf row so callers need no repeated lookups.
 * Both inflate overloads inflate item_book_shelf and pass the result to bind. bind looks up
 * thirteen child ids in a fixed order, casts the root to ConstraintLayout and hands everything to
 * the constructor, which stores each view in a final field. If any id is missing, bind throws a
 * NullPointerException that names the first id it could not find. Several fields are named
 * differently from the ids they are filled from, so check the constructor mapping before wiring
 * data to a view.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.views.UpdateTimeView;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class ItemBookShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView ivFreeTag;

  @NonNull
  public final ImageView ivWaitUnlockTag;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for both
   * constructor arguments; a change made through either field affects that one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LingerSimpleDraweeView coverPhoto;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView txFreeText;

  @NonNull
  public final TextView txWaitUnlockText;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final UpdateTimeView updateTimeView;

  @NonNull
  public final View vFreeBg;

  @NonNull
  public final View vWaitBg;

  /**
   * Assigns arguments to fields by position, and several parameter names differ from their fields
   * (tagView goes to ivFreeTag, titleText to authorText, progressText to txWaitUnlockText,
   * lastReadText to tvDiscountLabel, divider to vFreeBg, footer to vWaitBg). Swapping two
   * arguments of the same type still compiles and quietly moves data to the wrong view.
   */
  public ItemBookShelfBinding(@NonNull ConstraintLayout rootView, @NonNull BookTagView tagView,
      @NonNull ImageView badgeImage, @NonNull ImageView checkImage,
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull LingerSimpleDraweeView coverPhoto, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView progressText,
      @NonNull TextView lastReadText, @NonNull UpdateTimeView updateTime, @NonNull View divider,
      @NonNull View footer) {
    this.rootView = rootView;
    this.ivFreeTag = tagView;
    this.ivWaitUnlockTag = badgeImage;
    this.coverImage = checkImage;
    this.container = rootLayout;
    this.progressBar = progressBar;
    this.coverPhoto = coverPhoto;
    this.authorText = titleText;
    this.countText = countText;
    this.txFreeText = statusText;
    this.txWaitUnlockText = progressText;
    this.tvDiscountLabel = lastReadText;
    this.updateTimeView = updateTime;
    this.vFreeBg = divider;
    this.vWaitBg = footer;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use layout-specific methods
   * without a cast; a trace marker is recorded on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.note("xpveeb1_1693364399666");
    return rootView;
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and
    // nothing is attached; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.log("osiebd3_1693364399666");
    TraceLogger.log("sflugd3_1693364399666");
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type. Attaching is done by hand below, because inflating with attach set to true
    // would return the parent instead of the row.
    View root = inflater.inflate(R.layout.item_book_shelf, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfBinding bind(@NonNull View rootView) {
    TraceLogger.log("rljzgd3_1693364399666");
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that failed, which
    // skips construction and falls through to the error path below.
    missingId: {
      id = R.id.tag_view;
      BookTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a missing tag_view, badge_image or check_image is
      // reported before a root that is not a ConstraintLayout can raise a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.last_read_text;
      TextView lastReadText = rootView.findViewById(id);
      if (lastReadText == null) {
        break missingId;
      }

      id = R.id.update_time;
      UpdateTimeView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // rootLayout appears twice and fills both rootView and container.
      return new ItemBookShelfBinding(rootLayout, tagView, badgeImage, checkImage, rootLayout,
          progressBar, coverPhoto, titleText, countText, statusText, progressText, lastReadText,
          updateTime, divider, footer);
    }
    // Converts the failing int id into its full resource name, in package:id/entry form; for
    // example, a missing footer gives a message ending in the package-qualified id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
