/*
 * Binds the views of the mail reset layout: four text inputs with their four input layouts, a back
 * image, three text views and a divider. The inflate overloads create the tree from the layout
 * resource and pass its root to bind. bind looks up each child by id and builds the binding when
 * all are present; otherwise it throws with the name of the first missing id. Fields are final and
 * set once by the constructor, so a binding cannot be re-pointed after it is built.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.facebook.R;

import app.trace.TraceLogger;

public final class ActivityMailResetBinding implements ViewBinding {
  /**
   * This typed root is returned directly by getRoot. bind casts its argument to ConstraintLayout,
   * so a root of another type fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextInputEditText accountInput;

  public final TextInputEditText codeInput;

  public final TextInputEditText newPasswordInput;

  public final TextInputEditText confirmPasswordInput;

  public final ImageView backImage;

  public final TextInputLayout accountLayout;

  public final TextInputLayout codeLayout;

  public final TextInputLayout newPasswordLayout;

  public final TextInputLayout confirmPasswordLayout;

  public final TextView sendCodeText;

  public final TextView submitText;

  public final TextView tipText;

  public final View divider;

  /**
   * Assigns the views as given, without null checks. Callers that go through bind get non-null
   * values for every field.
   */
  public ActivityMailResetBinding(ConstraintLayout rootView,
      TextInputEditText accountInput, TextInputEditText codeInput,
      TextInputEditText newPasswordInput,
      TextInputEditText confirmPasswordInput, ImageView backImage,
      TextInputLayout accountLayout, TextInputLayout codeLayout,
      TextInputLayout newPasswordLayout, TextInputLayout confirmPasswordLayout,
      TextView sendCodeText, TextView submitText, TextView tipText,
      View divider) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.backImage = backImage;
    this.accountLayout = accountLayout;
    this.codeLayout = codeLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.divider = divider;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    TraceLogger.record("hxgsjc2_1693364399790");
    TraceLogger.trace("adecmb1_1693364399790");
    return rootView;
  }

  /**
   * Inflates detached, with no parent. The caller adds the returned root to a container or sets it
   * as content itself.
   */
  public static ActivityMailResetBinding inflate(LayoutInflater inflater) {
    ActivityMailResetBinding binding = inflate(inflater, null, false);
    TraceLogger.note("mevskd3_1693364399790");
    return binding;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  public static ActivityMailResetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on the root. It also leaves attachToParent as the only thing that decides attachment.
    View root = inflater.inflate(R.layout.activity_mail_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityMailResetBinding binding = bind(root);
    TraceLogger.record("puvnoc2_1693364399790");
    return binding;
  }

  /**
   * The fields take their views from layout ids whose names differ from the field names. For
   * example, accountInput is read from R.id.emailInput and newPasswordInput from
   * R.id.passwordInput, so changing ids in the layout means updating these lookups.
   */
  public static ActivityMailResetBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break anywhere inside jumps past the constructor call to the throw below, leaving id at
    // the id that failed.
    missingId: {
      id = R.id.emailInput;
      TextInputEditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      TextInputEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputEditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextInputLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout newPasswordLayout = rootView.findViewById(id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = rootView.findViewById(id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      // sendCodeText, submitText and tipText are read from R.id.loginText, R.id.tipText and
      // R.id.agreementText respectively, in that order.
      id = R.id.loginText;
      TextView sendCodeText = rootView.findViewById(id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have succeeded.
      return new ActivityMailResetBinding((ConstraintLayout) rootView, accountInput, codeInput,
          newPasswordInput, confirmPasswordInput, backImage, accountLayout, codeLayout,
          newPasswordLayout, confirmPasswordLayout, sendCodeText, submitText, tipText, divider);
    }
    // Turns the failed id into its resource name for the message. For example, a missing divider
    // reports the name of R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
