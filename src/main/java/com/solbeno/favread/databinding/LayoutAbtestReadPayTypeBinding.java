/*
 * Binds the layout_abtest_read_pay_type layout: a root ConstraintLayout with three icons, an SVGA
 * animation view, a label and a selection image. inflate loads it detached, optionally adds it to
 * the parent and calls bind. bind takes the container from the root itself, checks five children
 * by id and throws NullPointerException naming the first missing one. It then fetches the
 * selection image by its R.id constant, outside that checked sequence. The root ConstraintLayout
 * is stored both as rootView and as payTypeContainer.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class LayoutAbtestReadPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter named animation; bind supplies the SVGAImageView it
   * found by id.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout payTypeContainer;

  @NonNull
  public final ImageView ivPaySelect;

  /**
   * Parameter order differs from field order: the container comes second, the animation view sixth
   * and ivPaySelect last. Callers passing views by position must follow the parameters, not the
   * fields.
   */
  public LayoutAbtestReadPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout payTypeContainer, @NonNull ImageView iconOne,
      @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
      @NonNull SVGAImageView animation, @NonNull TextView label, @NonNull ImageView ivPaySelect) {
    this.ivPaySelect = ivPaySelect;
    this.rootView = rootView;
    this.svgaGift = animation;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.label = label;
    this.payTypeContainer = payTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.trace("npjvda0_1693364399621");
    return rootView;
  }

  @NonNull
  public static LayoutAbtestReadPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbtestReadPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind; any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_abtest_read_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind still leaves the root in the parent.
    LayoutAbtestReadPayTypeBinding binding = bind(root);
    TraceLogger.mark("ckwvsb1_1693364399621");
    TraceLogger.mark("vqlsab1_1693364399621");
    return binding;
  }

  @NonNull
  public static LayoutAbtestReadPayTypeBinding bind(@NonNull View rootView) {
    TraceLogger.record("qiusvc2_1693364399621");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, before any id is set. A root that is not a ConstraintLayout throws
      // ClassCastException here, and id is never read in that case.
      ConstraintLayout payTypeContainer = (ConstraintLayout) rootView;

      id = 2131362291;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362305;
      ImageView iconThree = (ImageView) rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362306;
      ImageView iconTwo = (ImageView) rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      // The animation view is the fourth check; if it is missing, id holds this value when the
      // message is built.
      id = 2131362823;
      SVGAImageView animation = (SVGAImageView) rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362946;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the lookup result is passed on to the constructor
      // as found.
      ImageView ivPaySelect = rootView.findViewById(R.id.iv_pay_select);
      return new LayoutAbtestReadPayTypeBinding((ConstraintLayout) rootView, payTypeContainer,
          iconOne, iconThree, iconTwo, animation, label, ivPaySelect);
    }
    // getResourceName turns the last assigned id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
