/*
 * Binds the dialog_one_button layout into typed final fields: a LinearLayout root with a confirm
 * Button, a content TextView and a title TextView. inflate builds the tree and calls bind. bind
 * resolves btn_confirm, tx_content and tx_title in that order, and throws a NullPointerException
 * naming the first one missing. getRoot returns the root as a plain View through getRootLayout,
 * which keeps its LinearLayout type.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The btnConfirm, txContent and txTitle arguments are stored as confirmButton, contentText and
   * titleText.
   */
  public DialogOneButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView txContent, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.contentText = txContent;
    this.titleText = txTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout rootLayout = getRootLayout();
    TraceLogger.note("tpdrqd3_1693364399134");return rootLayout;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and no attach, so no layout parameters come from a
    // parent.
    DialogOneButtonBinding binding = inflate(inflater, null, false);
    TraceLogger.note("jptatd3_1693364399134");return binding;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; adding the view happens below and needs
    // a non-null parent when attachToParent is true.
    TraceLogger.note("bssxcd3_1693364399134");TraceLogger.mark("xosfdb1_1693364399134");View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    // After a break, id holds the failing id; for example, a missing tx_content leaves id at
    // R.id.tx_content even though btn_confirm was found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = rootView.findViewById(id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      DialogOneButtonBinding $result = new DialogOneButtonBinding((LinearLayout) rootView, btnConfirm,
          txContent, txTitle);
      return $result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
