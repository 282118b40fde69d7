/*
 * Binds the dialog_quit_back layout, rooted at a ConstraintLayout, to eight required children:
 * buttons, a FrameLayout container, an icon and text views. inflate runs trace calls, builds the
 * tree, optionally attaches it and delegates to bind. bind checks each child in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogQuitBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * This field holds the FrameLayout found under id flCustomContainer.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Mapping from arguments to fields: btnNeutral goes to cancelButton, btnPositive to
   * confirmButton, flCustomContainer to flAd, resendCode to hintText, title to titleText and
   * tvMessage to messageText. Argument order matches bind's lookups.
   */
  public DialogQuitBackBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull Button btnNeutral, @NonNull Button btnPositive,
      @NonNull FrameLayout flCustomContainer, @NonNull ImageView icon, @NonNull TextView resendCode,
      @NonNull TextView title, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.back = back;
    this.cancelButton = btnNeutral;
    this.confirmButton = btnPositive;
    this.flAd = flCustomContainer;
    this.icon = icon;
    this.hintText = resendCode;
    this.titleText = title;
    this.messageText = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The trace runs only after bind succeeds; a missing child throws before it.
    DialogQuitBackBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("yqxzsa0_1693364399766");
    return binding;
  }

  @NonNull
  public static DialogQuitBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // These traces run before inflation, so they run even if inflating or binding fails.
    TraceLogger.trace("nvnlsd3_1693364399766");
    TraceLogger.trace("jqpywd3_1693364399766");
    // parent supplies layout params only. addView attaches afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quit_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBackBinding bind(@NonNull View rootView) {
    // The same trace runs here and again just before bind returns or throws, so it runs twice on
    // every call.
    TraceLogger.note("jiqvjb1_1693364399766");
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      // back is looked up as plain View, so any view class with that id passes. The other seven
      // lookups must match their declared types or a ClassCastException is thrown.
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button btnNeutral = rootView.findViewById(id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.flCustomContainer;
      FrameLayout flCustomContainer = rootView.findViewById(id);
      if (flCustomContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = rootView.findViewById(id);
      if (resendCode == null) {
        break missingId;
      }

      // The id tvHeader is stored in titleText, through the constructor's title parameter.
      id = R.id.tvHeader;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      DialogQuitBackBinding bind = new DialogQuitBackBinding((ConstraintLayout) rootView, back, btnNeutral, btnPositive, flCustomContainer, icon, resendCode, title, tvMessage);
      TraceLogger.note("jiqvjb1_1693364399766");
      return bind;
    }
    // id identifies the lookup that failed; getResourceName expands it into a full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.note("jiqvjb1_1693364399766");
    throw e;
  }
}
