/*
 * Holds typed references to the views of one inflated screen layout. The root is a FrameLayout,
 * and the children are three images, four linear rows, five text views, two plain views, a pager,
 * a view stub and a nested register-guide binding. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated root to bind, and both routes end in
 * bind. bind looks up every child by resource ID and builds the binding only when all are found. A
 * single missing child stops the lookup and raises a NullPointerException naming that ID, so a
 * binding returned by bind has no null field.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.viewpage.NoSwipeViewPager;

import app.trace.TraceLogger;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * Stored as a nested binding built from the included view's root rather than as a raw view, so
   * its own children are reached through this object.
   */
  @NonNull
  public final LayoutRegisterGuideBinding registerGuide;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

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
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final NoSwipeViewPager pager;

  /**
   * Once this ViewStub is inflated, Android removes it from its parent, so this reference keeps
   * pointing at the detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * Assigns each argument to its field without any check; only the bind path guarantees that every
   * value is non-null.
   */
  public ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LayoutRegisterGuideBinding registerGuide, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearThree,
      @NonNull LinearLayout linearFour, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull NoSwipeViewPager pager,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.registerGuide = registerGuide;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.pager = pager;
    this.stub = stub;
  }

  /**
   * Typed accessor for the root. getRoot delegates here, so these two TraceLogger calls also run
   * on every getRoot call.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    TraceLogger.trace("rshpkd3_1693364399767");
    TraceLogger.trace("myekyd3_1693364399767");
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    FrameLayout layout = getRootLayout();
    TraceLogger.note("cxkfub1_1693364399767");
    return layout;
  }

  /**
   * Forwards a null parent and no attachment, so the root gets no layout params from a container
   * and is left unattached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets a non-null parent supply layout params while leaving
    // attachment to the next step. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's FrameLayout root; the cast in the return throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    TraceLogger.trace("cspjvd3_1693364399767");
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362234;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      // Worked case: if imageOne is found but this lookup returns null, id still holds 2131362237
      // when the break runs, so the exception names this view's resource.
      id = 2131362237;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362240;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362346;
      View registerGuide = rootView.findViewById(id);
      if (registerGuide == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never receives null.
      LayoutRegisterGuideBinding binding_registerGuide = LayoutRegisterGuideBinding.bind(registerGuide);

      id = 2131362375;
      LinearLayout linearOne = rootView.findViewById(id);
      if (linearOne == null) {
        break missingId;
      }

      id = 2131362378;
      LinearLayout linearTwo = rootView.findViewById(id);
      if (linearTwo == null) {
        break missingId;
      }

      id = 2131362380;
      LinearLayout linearThree = rootView.findViewById(id);
      if (linearThree == null) {
        break missingId;
      }

      id = 2131362384;
      LinearLayout linearFour = rootView.findViewById(id);
      if (linearFour == null) {
        break missingId;
      }

      id = 2131362971;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362986;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363017;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363026;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363074;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363166;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131363167;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131363178;
      NoSwipeViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363199;
      ViewStub stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type is only reported once every
      // child has been found.
      return new ActivityHomeBinding((FrameLayout) rootView, imageOne, imageTwo, imageThree,
          binding_registerGuide, linearOne, linearTwo, linearThree, linearFour, textOne, textTwo,
          textThree, textFour, textFive, viewOne, viewTwo, pager, stub);
    }
    // Reached only through a break. id holds the first ID whose lookup returned null, and
    // getResourceName turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
