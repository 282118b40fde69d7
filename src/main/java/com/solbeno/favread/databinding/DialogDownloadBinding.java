/*
 * Binds the dialog_download layout, whose root is a ConstraintLayout, to eight required child
 * views. inflate creates the tree and may attach it, and bind resolves each child by id before
 * anything is constructed. getRoot hands back the same root object through getRootLayout, typed as
 * plain View. A missing child aborts with a NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView cancelText;

  /**
   * Parameter names differ from field names: btnCancel goes to titleText, download to iconImage,
   * layout to llContainer, progress to sizeText and tvCancel to cancelText. Arguments must follow
   * the lookup order in bind.
   */
  public DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView download, @NonNull LinearLayout layout, @NonNull TextView percent,
      @NonNull TextView progress, @NonNull TextView speed, @NonNull TextView status,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.titleText = btnCancel;
    this.iconImage = download;
    this.llContainer = layout;
    this.percentText = percent;
    this.sizeText = progress;
    this.speedText = speed;
    this.statusText = status;
    this.cancelText = tvCancel;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type. getRoot returns the same object
   * widened to View, as the ViewBinding contract requires.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("fcuwsa0_1693364399793");
    return getRootLayout();
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The two trace calls run only after bind succeeds, so a failed bind throws before reaching
    // them.
    DialogDownloadBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("vjzdrd3_1693364399793");
    TraceLogger.trace("xiqzod3_1693364399793");
    return binding;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("odfijb1_1693364399793");
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogDownloadBinding binding = bind(root);
    TraceLogger.note("odfijb1_1693364399793");
    return binding;
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      // The check order decides which id is reported when several are absent. For example, if both
      // R.id.percent and R.id.speed are missing, the message names percent because it is checked
      // first.
      id = R.id.titleText;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // The view with id R.id.layout must be a LinearLayout. Another type fails with
      // ClassCastException at this assignment rather than through the missing-view path.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new DialogDownloadBinding((ConstraintLayout) rootView, btnCancel, download, layout,
          percent, progress, speed, status, tvCancel);
    }
    // id holds the id that failed the lookup. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
