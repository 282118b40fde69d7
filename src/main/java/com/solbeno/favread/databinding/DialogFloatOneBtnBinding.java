/*
 * Binds the dialog_float_one_btn layout, whose root is a FrameLayout, to a button, an image and a
 * text view. inflate creates and optionally attaches the tree, and bind resolves the three
 * children by id in a fixed order. getRoot delegates to getRootLayout, which returns the stored
 * root. A missing child aborts bind with a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogFloatOneBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  /**
   * btnPositive is stored in confirmButton, ivClose in closeImage and tvContent in messageText.
   * The argument order matches the lookups in bind.
   */
  public DialogFloatOneBtnBinding(@NonNull FrameLayout rootView, @NonNull Button btnPositive,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.confirmButton = btnPositive;
    this.closeImage = ivClose;
    this.messageText = tvContent;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    TraceLogger.trace("jquend3_1693364399764");
    TraceLogger.trace("eusftd3_1693364399764");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("ngmakc2_1693364399764");
    // getRootLayout runs two more trace calls, so each getRoot call runs three.
    return getRootLayout();
  }

  @NonNull
  public static DialogFloatOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params without attaching it. addView does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatOneBtnBinding bind(@NonNull View rootView) {
    // This trace runs before any lookup, so it runs whether binding succeeds or fails.
    TraceLogger.note("oufhmb1_1693364399764");
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      // The view with id btn_confirm must be a Button. Another type throws ClassCastException at
      // this assignment instead of reaching the missing-view message.
      id = R.id.btn_confirm;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The id tvCancel is the view stored in messageText.
      id = R.id.tvCancel;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new DialogFloatOneBtnBinding((FrameLayout) rootView, btnPositive, ivClose, tvContent);
    }
    // id holds the failed lookup's id, which is turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
