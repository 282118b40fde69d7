/*
 * Binds the read-recommend dialog layout, whose root is a FrameLayout, to typed fields. inflate
 * expands R.layout.dialog_read_recommend and passes the root to bind. bind checks six child
 * lookups in order and throws a NullPointerException naming the first id it cannot find. The root
 * is stored both as rootView and as contentFrame, and getRoot and getRootView return that one
 * object.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.detail.FixViewPager;
import com.solbeno.favread.widget.AutoViewPager;

import app.trace.TraceLogger;

public final class DialogReadRecommendBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Looked up with the numeric id written first in bind. DialogSignTaskBinding uses the same
   * literal for its imageView.
   */
  public final ImageView imageView;

  public final FrameLayout contentFrame;

  public final LinearLayout tipsGroup;

  /**
   * textView1 holds the view from R.id.tvStateText, and textView2 the one from the numeric id in
   * bind.
   */
  public final TextView textView1;

  public final TextView textView2;

  /**
   * vpCover holds the FixViewPager from R.id.viewPager, and autoViewPager holds the AutoViewPager
   * from R.id.viewPagerDetail.
   */
  public final FixViewPager vpCover;

  public final AutoViewPager autoViewPager;

  public DialogReadRecommendBinding(FrameLayout rootView, ImageView ivPagerChange,
      FrameLayout recommendBook, LinearLayout tipsGroup,
      TextView tvStateText, TextView tvTips, FixViewPager viewPager,
      AutoViewPager viewPagerDetail) {
    this.rootView = rootView;
    this.imageView = ivPagerChange;
    this.contentFrame = recommendBook;
    this.tipsGroup = tipsGroup;
    this.textView1 = tvStateText;
    this.textView2 = tvTips;
    this.vpCover = viewPager;
    this.autoViewPager = viewPagerDetail;
  }

  public FrameLayout getRootView() {
    TraceLogger.note("kqrmqc2_1693364399617");
    TraceLogger.track("vwnivd3_1693364399617");
    return rootView;
  }

  @Override
  public View getRoot() {
    TraceLogger.mark("aujdxa0_1693364399617");
    TraceLogger.track("likxdd3_1693364399617");
    return getRootView();
  }

  public static DialogReadRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReadRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("srfvec2_1693364399617");
    // attachToRoot is kept false so that the root itself is returned for bind, and attaching is
    // done by hand. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_read_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReadRecommendBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks to the throw after this block, and id keeps the value of the first
    // view not found.
    missingId: {
      id = 2131362279;
      ImageView ivPagerChange = rootView.findViewById(id);
      if (ivPagerChange == null) {
        break missingId;
      }

      // The root is taken as contentFrame without a lookup. A root that is not a FrameLayout fails
      // here with ClassCastException, after the first lookup has passed.
      FrameLayout recommendBook = (FrameLayout) rootView;

      id = R.id.tipsGroup;
      LinearLayout tipsGroup = rootView.findViewById(id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.tvStateText;
      TextView tvStateText = rootView.findViewById(id);
      if (tvStateText == null) {
        break missingId;
      }

      id = 2131363052;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerDetail;
      AutoViewPager viewPagerDetail = rootView.findViewById(id);
      if (viewPagerDetail == null) {
        break missingId;
      }

      return new DialogReadRecommendBinding((FrameLayout) rootView, ivPagerChange, recommendBook,
          tipsGroup, tvStateText, tvTips, viewPager, viewPagerDetail);
    }
    // The message carries the resource name of the first missing id. An id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
