/*
 * Binds a ConstraintLayout-rooted form layout with two TextInputEditText fields, two
 * TextInputLayout containers, an image, three text views and one plain view. Both inflate
 * overloads go through bind. bind resolves the nine children by ID in order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding around the
 * cast root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.trace.TraceLogger;

public final class ActivityMailBindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View view;

  public ActivityMailBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText codeInput,
      @NonNull ImageView imageView, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout codeLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull View view) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.imageView = imageView;
    this.emailLayout = emailLayout;
    this.codeLayout = codeLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Reads the field into a local before the TraceLogger tag call, then returns it unchanged.
    ConstraintLayout root = this.rootView;
    TraceLogger.tag("eoohyc2_1693364399701");
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Two TraceLogger calls run here, and getRootLayout adds a third, so each getRoot call
    // triggers three.
    TraceLogger.mark("cwjvsa0_1693364399701");
    TraceLogger.tag("okdvec2_1693364399701");
    return getRootLayout();
  }

  @NonNull
  public static ActivityMailBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and no attachment, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout params only. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailBindBinding bind(@NonNull View rootView) {
    // These TraceLogger calls run before any lookup, so they happen even when bind later throws.
    TraceLogger.trace("qilhrd3_1693364399701");
    TraceLogger.tag("qutekc2_1693364399701");
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    ActivityMailBindBinding binding;
    int id;
    missingId: {
      id = 2131362134;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362135;
      TextInputEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131362226;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362250;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362251;
      TextInputLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = 2131362984;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363025;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363037;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363138;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. The two TextInputEditText values, the two
      // TextInputLayout values and the three TextView values are each interchangeable by type, so
      // a swap would compile but bind the wrong views.
      binding = new ActivityMailBindBinding((ConstraintLayout) rootView, emailInput, codeInput,
          imageView, emailLayout, codeLayout, textOne, textTwo, textThree, view);
      return binding;
    }
    // For example, if only the last plain view is absent, id is 2131363138 here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw exception;
  }
}
