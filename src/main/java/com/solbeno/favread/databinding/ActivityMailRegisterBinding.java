/*
 * Binds the views of the mail registration layout into one object of final fields, so callers can
 * reach each child without doing their own lookups. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind finds every required child by id, then
 * either constructs the binding or throws an exception naming the first id it could not find.
 * getRoot delegates to getRootLayout, so both return the same root instance held in rootView.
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

public final class ActivityMailRegisterBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it is given to ConstraintLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextInputEditText emailInput;

  public final TextInputEditText codeInput;

  public final TextInputEditText passwordInput;

  public final ImageView backImage;

  public final TextInputLayout emailLayout;

  public final TextInputLayout codeLayout;

  public final TextInputLayout passwordLayout;

  public final TextView titleText;

  public final TextView sendCodeText;

  public final TextView loginText;

  public final TextView tipText;

  public final TextView agreementText;

  public final View divider;

  /**
   * Stores each view as given, with no checks. Going through bind is what guarantees that none of
   * them is null.
   */
  public ActivityMailRegisterBinding(ConstraintLayout rootView,
      TextInputEditText emailInput, TextInputEditText codeInput,
      TextInputEditText passwordInput, ImageView backImage,
      TextInputLayout emailLayout, TextInputLayout codeLayout,
      TextInputLayout passwordLayout, TextView titleText,
      TextView sendCodeText, TextView loginText, TextView tipText,
      TextView agreementText, View divider) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.backImage = backImage;
    this.emailLayout = emailLayout;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.sendCodeText = sendCodeText;
    this.loginText = loginText;
    this.tipText = tipText;
    this.agreementText = agreementText;
    this.divider = divider;
  }

  /**
   * Exposes the root typed as View to satisfy the ViewBinding contract. The same object is
   * available as a ConstraintLayout through getRootLayout.
   */
  @Override
  public View getRoot() {
    TraceLogger.trace("bwcddb1_1693364399781");
    ConstraintLayout root = getRootLayout();
    TraceLogger.trace("bwcddb1_1693364399781");
    return root;
  }

  public ConstraintLayout getRootLayout() {
    TraceLogger.trace("yrnqeb1_1693364399781");
    TraceLogger.note("eyotnd3_1693364399781");
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching. The returned root
   * therefore gets no layout params from a container.
   */
  public static ActivityMailRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  public static ActivityMailRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("xzuafd3_1693364399781");
    TraceLogger.note("gihrad3_1693364399781");
    // Passing parent lets the inflater apply the parent's layout params to the root. Passing false
    // keeps the root unattached, so attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.activity_mail_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Thirteen children are each checked, and a
   * single absent one aborts the whole bind.
   */
  public static ActivityMailRegisterBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves this labelled block and skips the constructor. Control falls through to
    // the throw, with id still holding the last id tried.
    missingId: {
      id = R.id.emailInput;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      TextInputEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextInputLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sendCodeText;
      TextView sendCodeText = rootView.findViewById(id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityMailRegisterBinding((ConstraintLayout) rootView, emailInput, codeInput,
          passwordInput, backImage, emailLayout, codeLayout, passwordLayout, titleText,
          sendCodeText, loginText, tipText, agreementText, divider);
    }
    // id names the first missing child. For example, if codeInput is absent, id is R.id.codeInput
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
