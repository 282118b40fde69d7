/*
 * Binds the dialog_extemption layout to its ConstraintLayout root and four required children found
 * by id in bind. inflate builds the tree, optionally attaches it, then delegates to bind. getRoot
 * goes through getRootLayout, so both accessors return one shared root object. If any child is
 * absent, no binding is created and a NullPointerException names the missing resource.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogExtemptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  /**
   * Mapping from arguments to fields: download goes to iconImage, percent to confirmText, progress
   * to messageText and progressBar to divider, in bind's lookup order.
   */
  public DialogExtemptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView download,
      @NonNull TextView percent, @NonNull TextView progress, @NonNull View progressBar) {
    this.rootView = rootView;
    this.iconImage = download;
    this.confirmText = percent;
    this.messageText = progress;
    this.divider = progressBar;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.mark("gonuua0_1693364399728");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRootLayout runs its own trace call, so each getRoot call runs three trace calls in total.
    TraceLogger.mark("jvteca0_1693364399728");
    ConstraintLayout layout = getRootLayout();
    TraceLogger.mark("jvteca0_1693364399728");
    return layout;
  }

  @NonNull
  public static DialogExtemptionBinding inflate(@NonNull LayoutInflater inflater) {
    DialogExtemptionBinding binding = inflate(inflater, null, false);
    TraceLogger.record("wmjuqc2_1693364399728");
    return binding;
  }

  @NonNull
  public static DialogExtemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_extemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtemptionBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // Ids tvTip and tvDesc are bound to confirmText and messageText respectively, through the
      // constructor's percent and progress parameters.
      id = R.id.tvTip;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so any view class with id progressBar satisfies it. It
      // is stored in divider.
      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogExtemptionBinding((ConstraintLayout) rootView, download, percent, progress,
          progressBar);
    }
    // id is left at the failed lookup, so the exception names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
