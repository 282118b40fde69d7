/*
 * Binds the dialog_notification_turn layout, rooted at a ConstraintLayout, to six required
 * children. inflate builds the tree, optionally attaches it, then delegates to bind. bind looks
 * each child up in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. getRoot returns the same root through getRootLayout.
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

public final class DialogNotificationTurnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final View main;

  @NonNull
  public final TextView titleText;

  /**
   * This field holds a TextView, found under id tvNotice.
   */
  @NonNull
  public final TextView progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View tvGo;

  /**
   * Mapping from arguments to fields: download goes to ivDialogClose, percent to titleText,
   * tvStart to tvGo, and the rest keep their names. The order matches the lookups in bind.
   */
  public DialogNotificationTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView download, @NonNull View main, @NonNull TextView percent,
      @NonNull TextView progressBar, @NonNull TextView tvCancel,
      @NonNull View tvStart) {
    this.rootView = rootView;
    this.ivDialogClose = download;
    this.main = main;
    this.titleText = percent;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvGo = tvStart;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The trace call runs after the root is fetched; the return value is the same object
    // getRootLayout gives.
    ConstraintLayout layout = getRootLayout();
    TraceLogger.trace("bsmqwd3_1693364399770");
    return layout;
  }

  @NonNull
  public static DialogNotificationTurnBinding inflate(@NonNull LayoutInflater inflater) {
    DialogNotificationTurnBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("xxqyka0_1693364399770");
    return binding;
  }

  @NonNull
  public static DialogNotificationTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. addView attaches afterwards and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTurnBinding bind(@NonNull View rootView) {
    // Both trace calls run before any lookup, so they run even when bind later throws.
    TraceLogger.note("uswufb1_1693364399770");
    TraceLogger.record("kyrdkc2_1693364399770");
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      id = R.id.iv_notification;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // main and tvStart are looked up as plain View, so any view class with those ids passes. The
      // other four must match their declared types or a ClassCastException is thrown.
      id = R.id.main;
      View main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The id progress is the view stored in titleText.
      id = R.id.progress;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      View tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogNotificationTurnBinding((ConstraintLayout) rootView, download, main,
          percent, progressBar, tvCancel, tvStart);
    }
    // id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
