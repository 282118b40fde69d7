/*
 * Binds the dialog_edit layout into typed final fields: a LinearLayout root with an EditText and a
 * confirm TextView. inflate creates the tree and hands it to bind. bind checks et and then
 * tx_confirm, and throws a NullPointerException naming the first one it cannot find. getRoot meets
 * the ViewBinding contract by delegating to getRootLayout, which returns the same root typed as a
 * LinearLayout.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView txConfirm;

  /**
   * The view passed as et is stored in the field editText.
   */
  public DialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView txConfirm) {
    this.rootView = rootView;
    this.editText = et;
    this.txConfirm = txConfirm;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    TraceLogger.trace("jzhptc2_1693364399115");TraceLogger.trace("jzhptc2_1693364399115");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("gvxofd3_1693364399115");TraceLogger.note("pensqd3_1693364399115");return getRootLayout();
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; a true attachToParent then calls addView on parent, so
    // parent must not be null in that case.
    TraceLogger.trace("xrqvmc2_1693364399115");View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogEditBinding dialogEditBinding = bind(root);
    TraceLogger.trace("xrqvmc2_1693364399115");return dialogEditBinding;
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, et then tx_confirm, and id keeps the one that failed for
      // the message below.
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tx_confirm;
      TextView txConfirm = rootView.findViewById(id);
      if (txConfirm == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is a root that is not a
      // LinearLayout, which throws a ClassCastException at the cast.
      DialogEditBinding $result = new DialogEditBinding((LinearLayout) rootView, et, txConfirm);
      return $result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
