/*
 * Binds the register-guide dialog layout, rooted at a ConstraintLayout, to twelve typed child
 * fields. inflate expands R.layout.dialog_register_guide, attaches the root only on request, and
 * calls bind. bind looks up every child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id not found. The root is kept only as rootView, and
 * getRoot returns it through getRootView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.views.LoginOrTextView;

import app.trace.TraceLogger;

public final class DialogRegisterGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnClosePopTab;

  /**
   * divideLine, view1 and view2 are typed as plain View, so bind accepts any view class under
   * those ids, and code that needs a subclass must cast.
   */
  public final View divideLine;

  public final ImageView image1;

  /**
   * If a view of another class sits under R.id.loginPhoneOther, the assignment in bind raises a
   * ClassCastException.
   */
  public final LoginOrTextView loginPhoneOther;

  public final ImageView loginWX;

  public final ImageView privacyCheck;

  public final TextView register;

  public final TextView textView1;

  public final TextView textView3;

  /**
   * Looked up by R.id.user_policy. The other fields here come from ids of their own names, except
   * view2, which uses a numeric id.
   */
  public final TextView userPolicy;

  public final View view1;

  public final View view2;

  public DialogRegisterGuideBinding(ConstraintLayout rootView,
      ImageView btnClosePopTab, View divideLine, ImageView image1,
      LoginOrTextView loginPhoneOther, ImageView loginWX,
      ImageView privacyCheck, TextView register, TextView textView1,
      TextView textView3, TextView userPolicy,
      View view1, View view2) {
    this.rootView = rootView;
    this.btnClosePopTab = btnClosePopTab;
    this.divideLine = divideLine;
    this.image1 = image1;
    this.loginPhoneOther = loginPhoneOther;
    this.loginWX = loginWX;
    this.privacyCheck = privacyCheck;
    this.register = register;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.userPolicy = userPolicy;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the root as ConstraintLayout. getRoot wraps this call and returns the same object
   * typed as View.
   */
  public ConstraintLayout getRootView() {
    TraceLogger.note("niyckc2_1693364399679");
    TraceLogger.note("nvjtxc2_1693364399679");
    return rootView;
  }

  @Override
  public View getRoot() {
    TraceLogger.track("wcssid3_1693364399679");
    ConstraintLayout layout = getRootView();
    TraceLogger.track("wcssid3_1693364399679");
    return layout;
  }

  /**
   * The binding comes from the three-argument inflate with no parent and no attaching. The
   * TraceLogger calls run after inflation and leave the binding unchanged.
   */
  public static DialogRegisterGuideBinding inflate(LayoutInflater inflater) {
    DialogRegisterGuideBinding binding = inflate(inflater, null, false);
    TraceLogger.track("ougood3_1693364399679");
    TraceLogger.note("edofec2_1693364399679");
    return binding;
  }

  public static DialogRegisterGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root comes back for bind. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_register_guide, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRegisterGuideBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks to the throw below this labelled block. For example, if
    // R.id.loginWX is missing, four lookups pass first, and the message names loginWX's entry.
    missingId: {
      id = R.id.btnClosePopTab;
      ImageView btnClosePopTab = rootView.findViewById(id);
      if (btnClosePopTab == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.loginPhoneOther;
      LoginOrTextView loginPhoneOther = rootView.findViewById(id);
      if (loginPhoneOther == null) {
        break missingId;
      }

      id = R.id.loginWX;
      ImageView loginWX = rootView.findViewById(id);
      if (loginWX == null) {
        break missingId;
      }

      id = R.id.privacyCheck;
      ImageView privacyCheck = rootView.findViewById(id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_policy;
      TextView userPolicy = rootView.findViewById(id);
      if (userPolicy == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The numeric literal has to match the layout's id for this view, or bind fails here.
      id = 2131363145;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a wrong
      // root type shows up as ClassCastException, not as the missing-view error.
      return new DialogRegisterGuideBinding((ConstraintLayout) rootView, btnClosePopTab, divideLine,
          image1, loginPhoneOther, loginWX, privacyCheck, register, textView1, textView3,
          userPolicy, view1, view2);
    }
    // getResourceName gives the id's full resource name, or throws Resources.NotFoundException if
    // the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
