/*
 * Binds the dialog_read_slide_guide layout into typed final fields: a ConstraintLayout root with a
 * Button, a background View, three ImageViews and three TextViews. inflate builds the tree and
 * calls bind. bind resolves seven children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. getRoot widens getRootLayout's
 * ConstraintLayout result to View for the ViewBinding interface.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogReadSlideGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clSlidGuideCenter;

  @NonNull
  public final View centerBackground;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The clSlidGuideCenterBg argument is stored as centerBackground; all other arguments keep their
   * names.
   */
  public DialogReadSlideGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clSlidGuideCenter, @NonNull View clSlidGuideCenterBg,
      @NonNull ImageView img2, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btn = btn;
    this.clSlidGuideCenter = clSlidGuideCenter;
    this.centerBackground = clSlidGuideCenterBg;
    this.img2 = img2;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.mark("gsrzwb1_1693364399141");TraceLogger.mark("gsrzwb1_1693364399141");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.trace("uywoac2_1693364399141");return getRootLayout();
  }

  @NonNull
  public static DialogReadSlideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSlideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_slide_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSlideGuideBinding bind(@NonNull View rootView) {
    TraceLogger.trace("jsmfac2_1693364399141");int id;
    missingId: {
      // id keeps the id of the current lookup so that, on a break, the message below can name it.
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // clSlidGuideCenter is not looked up by id; it is the root itself cast to ConstraintLayout.
      // It cannot be reported missing, and after construction it refers to the same object as
      // rootView. A root of another type throws a ClassCastException here.
      ConstraintLayout clSlidGuideCenter = (ConstraintLayout) rootView;

      // Only the type View is needed for the background, so any view with this id is accepted.
      id = R.id.cl_slid_guide_center_bg;
      View clSlidGuideCenterBg = rootView.findViewById(id);
      if (clSlidGuideCenterBg == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // For example, if img_left is found but img_right is not, this line is never reached and the
      // message below names img_right.
      DialogReadSlideGuideBinding $result = new DialogReadSlideGuideBinding((ConstraintLayout) rootView,
          btn, clSlidGuideCenter, clSlidGuideCenterBg, img2, imgLeft, imgRight, tv1, tv2, tv3);
      return $result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
