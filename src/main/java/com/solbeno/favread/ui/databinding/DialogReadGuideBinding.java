/*
 * Binds the dialog_read_guide layout into typed final fields: a LinearLayout root with one Button,
 * two ImageViews and two TextViews. inflate builds the tree without attaching it, adds it to
 * parent on request, then calls bind. bind resolves btn, img1, img2, tv1 and tv2 in that order.
 * The first id it cannot find ends the search and is named in a NullPointerException, so a
 * returned binding has every field filled.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogReadGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The argument btn is stored in the field button; the other names match their fields.
   */
  public DialogReadGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.button = btn;
    this.img1 = img1;
    this.img2 = img2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.note("jmbjnd3_1693364399136");return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching happens after
    // inflation and needs a non-null parent when attachToParent is true.
    TraceLogger.mark("wcdfpb1_1693364399136");View root = inflater.inflate(R.layout.dialog_read_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogReadGuideBinding dialogReadGuideBinding = bind(root);
    TraceLogger.mark("wcdfpb1_1693364399136");return dialogReadGuideBinding;
  }

  @NonNull
  public static DialogReadGuideBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; for example, if btn, img1 and img2 are found but tv1 is
    // not, id is R.id.tv1 when the block is left.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      DialogReadGuideBinding $result = new DialogReadGuideBinding((LinearLayout) rootView, btn, img1,
          img2, tv1, tv2);
      TraceLogger.trace("srycmc2_1693364399136");return $result;
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException E = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.trace("srycmc2_1693364399136");throw E;
  }
}
