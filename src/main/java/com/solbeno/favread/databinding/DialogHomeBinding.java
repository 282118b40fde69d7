/*
 * Binds the dialog_home layout, rooted at a LinearLayout, to a SimpleDraweeView and an ImageView
 * looked up by id. inflate builds and optionally attaches the tree, then calls bind, which checks
 * both children before constructing the binding. If either child is absent, bind throws a
 * NullPointerException naming the missing resource.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * ivImg is stored in coverImage and ivIntroduction in closeImage. Callers pass them in the order
   * bind finds them.
   */
  public DialogHomeBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivImg,
      @NonNull ImageView ivIntroduction) {
    this.rootView = rootView;
    this.coverImage = ivImg;
    this.closeImage = ivIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.trace("jplwqd3_1693364399759");
    LinearLayout linearLayout = rootView;
    TraceLogger.trace("jplwqd3_1693364399759");
    return linearLayout;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DialogHomeBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("qzmwla0_1693364399759");
    return binding;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches later and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBinding bind(@NonNull View rootView) {
    // The same trace call runs here and again on whichever exit bind takes, so every bind call
    // runs it twice.
    TraceLogger.mark("ftovja0_1693364399759");
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      id = R.id.cover_image;
      // The view with id cover_image must be a SimpleDraweeView. Another type throws
      // ClassCastException rather than the missing-view exception.
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView ivIntroduction = rootView.findViewById(id);
      if (ivIntroduction == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      DialogHomeBinding bind = new DialogHomeBinding((LinearLayout) rootView, ivImg, ivIntroduction);
      TraceLogger.mark("ftovja0_1693364399759");
      return bind;
    }
    // id refers to the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("ftovja0_1693364399759");
    throw e;
  }
}
