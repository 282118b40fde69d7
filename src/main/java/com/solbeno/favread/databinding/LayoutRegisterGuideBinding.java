/*
 * Binds the register-guide layout. inflate creates the tree from R.layout.layout_register_guide,
 * attaches it only on request, and passes it to bind, which collects two images, two texts and two
 * dividers by id. The root ConstraintLayout is stored twice, as rootView and as contentLayout, so
 * both fields hold one object. getRoot reaches the root through getRootView. A missing child makes
 * bind throw NullPointerException carrying that child's resource name.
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

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Nothing here checks that contentLayout and rootView are the same view; only bind passes one
   * object for both.
   */
  public LayoutRegisterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    TraceLogger.mark1("ytynab1_1693364399819");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Because getRoot delegates to getRootView, both accessors return the same ConstraintLayout.
    ConstraintLayout layout = getRootView();
    TraceLogger.mark0("pmwgna0_1693364399819");TraceLogger.mark3("uqnghd3_1693364399819");return layout;
  }

  @NonNull
  public static LayoutRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the view is added to it below,
    // and only when attachToParent is true.
    final View view = inflater.inflate(R.layout.layout_register_guide, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutRegisterGuideBinding bind(@NonNull View rootView) {
    TraceLogger.mark3("xrgygd3_1693364399819");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The content layout is the root itself, cast rather than looked up. A root of another type
      // therefore fails with ClassCastException before any id lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.guide_second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.guide_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.guide_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so any view type carrying these ids is accepted.
      id = R.id.first_divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      LayoutRegisterGuideBinding tempVar = new LayoutRegisterGuideBinding((ConstraintLayout) rootView, contentLayout, firstImage,
          secondImage, firstText, secondText, firstDivider, secondDivider);
      TraceLogger.mark3("xrgygd3_1693364399819");
      return tempVar;
    }
    // id still holds the first lookup that returned null, for example R.id.guide_second_text when
    // only that text is absent. Its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tempVar2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark3("xrgygd3_1693364399819");
    throw tempVar2;
  }
}
