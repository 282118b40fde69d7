/*
 * Binds a ConstraintLayout-rooted layout with four images, six text views, a divider, one more
 * plain view and a LoginOrTextView, exposing each as a final typed field. Callers reach bind
 * either directly or through the inflate overloads; the parameterless overload forwards a null
 * parent and no attachment. bind checks all thirteen children in declaration order and stops at
 * the first absent one, throwing a NullPointerException with that ID's resource name. Otherwise it
 * casts the root and builds the binding.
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

import com.solbeno.favread.views.LoginOrTextView;

import app.trace.TraceLogger;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LoginOrTextView loginOrText;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final View viewTwo;

  /**
   * Assigns each argument to its field without checks; only bind guarantees non-null values.
   */
  public ActivityLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View dividerView, @NonNull ImageView imageTwo,
      @NonNull LoginOrTextView loginOrText, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.imageTwo = imageTwo;
    this.loginOrText = loginOrText;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.viewTwo = viewTwo;
  }

  /**
   * Typed root accessor; getRoot returns this same object as a View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This mark call runs before the delegation, once per getRoot call.
    TraceLogger.mark("aqqjqa0_1693364399804");
    return getRootLayout();
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The two TraceLogger calls run only after the binding is built, so they are skipped when bind
    // throws.
    ActivityLoginNewBinding binding = inflate(inflater, null, false);
    TraceLogger.note("phtmkb1_1693364399804");
    TraceLogger.tag("bdhsdc2_1693364399804");
    return binding;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params. Attachment is done
    // by addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The trace call that follows runs only when every view was found.
    ActivityLoginNewBinding binding = bind(root);
    TraceLogger.trace("cqukdd3_1693364399804");
    return binding;
  }

  /**
   * rootView must be a ConstraintLayout; the cast at construction throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    ActivityLoginNewBinding binding;
    int id;
    missingId: {
      id = 2131361993;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361994;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131361995;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362101;
      // findViewById's generic result is cast to LoginOrTextView on assignment, so a view of
      // another class with this ID fails here with ClassCastException rather than returning null.
      LoginOrTextView loginOrText = rootView.findViewById(id);
      if (loginOrText == null) {
        break missingId;
      }

      id = 2131362224;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362226;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131363021;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363022;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363023;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363079;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363104;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363112;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131363136;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same-typed
      // images or texts, or the two View-typed values, would still compile and bind the wrong
      // views.
      binding = new ActivityLoginNewBinding((ConstraintLayout) rootView, imageView, dividerView,
          imageTwo, loginOrText, imageThree, imageFour, textOne, textTwo, textThree, textFour,
          textFive, textSix, viewTwo);
      return binding;
    }
    // For example, with every view present except textSix, id is 2131363112 here.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw exception;
  }
}
