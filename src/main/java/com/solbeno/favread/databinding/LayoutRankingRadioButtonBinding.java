/*
 * Binds the ranking tab button layout R.layout.layout_ranking_radio_button to typed fields: a
 * drawee image, two text views and a line view under a ConstraintLayout root. inflate delegates to
 * bind, which casts the root and then looks up four children in order. It throws on the first
 * absent child, giving its resource name. The root ConstraintLayout is stored twice, as rootView
 * and as rootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutRankingRadioButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SimpleDraweeView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView tvRankingMoreTabType;

  public final View titleLineView;

  public final TextView titleView;

  /**
   * subtitleView, found under R.id.rankingSubtitleView, fills tvRankingMoreTabType. titleView
   * comes from R.id.rankingTitleView.
   */
  public LayoutRankingRadioButtonBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, SimpleDraweeView imageView,
      TextView titleView, TextView subtitleView, View titleLineView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.tvRankingMoreTabType = subtitleView;
    this.titleLineView = titleLineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    TraceLogger.track("tjssdc2_1693364399664");
    TraceLogger.mark("zktpra0_1693364399664");
    return rootView;
  }

  public static LayoutRankingRadioButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRankingRadioButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ranking_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutRankingRadioButtonBinding binding = bind(root);
    TraceLogger.trace("sgqhfb1_1693364399664");
    return binding;
  }

  public static LayoutRankingRadioButtonBinding bind(View rootView) {
    TraceLogger.track("igpgfc2_1693364399664");
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rankingTitleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rankingSubtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      // titleLineView is read as a plain View, so a view of any type under this id satisfies the
      // lookup.
      View titleLineView = rootView.findViewById(id);
      if (titleLineView == null) {
        break missingId;
      }

      LayoutRankingRadioButtonBinding binding = new LayoutRankingRadioButtonBinding(
          (ConstraintLayout) rootView, rootLayout, imageView, titleView, subtitleView,
          titleLineView);
      TraceLogger.track("igpgfc2_1693364399664");
      return binding;
    }
    // id names the lookup that broke out. The trace call after the exception is built runs before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.track("igpgfc2_1693364399664");
    throw exception;
  }
}
