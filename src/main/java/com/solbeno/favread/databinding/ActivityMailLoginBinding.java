/*
 * Binds a ConstraintLayout-rooted form layout with two TextInputEditText fields, two
 * TextInputLayout containers, an image and four text views, exposed as final typed fields. The
 * parameterless inflate delegates to the three-argument one, which inflates the layout and hands
 * the root to bind. bind looks up the nine children in order and returns a complete binding, or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class ActivityMailLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  public ActivityMailLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull ImageView imageView, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.imageView = imageView;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Reads the field into a local so that two TraceLogger calls can run before the same rootView
    // is returned.
    ConstraintLayout root = this.rootView;
    TraceLogger.mark("xrlzma0_1693364399809");
    TraceLogger.trace("tcfukd3_1693364399809");
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // One mark call runs here and getRootLayout adds two more, so each getRoot call triggers three
    // TraceLogger calls.
    TraceLogger.mark("cnqeja0_1693364399809");
    return getRootLayout();
  }

  @NonNull
  public static ActivityMailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.note("xftoob1_1693364399809");
    // The same note marker is passed before and after the inflation; the second call is skipped if
    // bind throws.
    ActivityMailLoginBinding binding = inflate(inflater, null, false);
    TraceLogger.note("xftoob1_1693364399809");
    return binding;
  }

  @NonNull
  public static ActivityMailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params only. When attachToParent is true,
    // addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the constructor call throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityMailLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    ActivityMailLoginBinding binding;
    int id;
    missingId: {
      // Lookups run in declaration order, and the first one to return null leaves its own ID in id
      // for the message.
      id = 2131362135;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362136;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362226;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362251;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362252;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362940;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362958;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362983;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362984;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. The paired input fields, the
      // paired layouts and the four TextViews share types, so a swap compiles but binds the wrong
      // views.
      binding = new ActivityMailLoginBinding((ConstraintLayout) rootView, emailInput, passwordInput,
          imageView, emailLayout, passwordLayout, textOne, textTwo, textThree, textFour);
      return binding;
    }
    // For example, with only the image missing, id is 2131362226 here, and getResourceName turns
    // it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw exception;
  }
}
