/*
 * Binds the sign-task dialog layout, rooted at a ConstraintLayout, to twelve child views: an ad
 * frame, an image, three linear layouts, a RecyclerView, five text views and a plain view. inflate
 * expands R.layout.dialog_sign_task and calls bind. bind looks up each child in order and builds
 * the binding only when all are found, otherwise throwing a NullPointerException that names the
 * first missing id. getRoot returns the root that getRootView also returns.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogSignTaskBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout looked up by R.id.fl_ad_inter.
   */
  public final FrameLayout flAdInter;

  /**
   * Looked up with a numeric id, the same literal that DialogReadRecommendBinding uses for its
   * image.
   */
  public final ImageView imageView;

  public final LinearLayout llRemind;

  public final LinearLayout llMoreRewards;

  public final LinearLayout linearLayout3;

  public final RecyclerView recyclerView;

  public final TextView tvMoreAds;

  /**
   * textView1 holds the view from R.id.textView15, while textView4 and textView6 come from two
   * different numeric ids in bind. The numbers in these field names do not follow the ids.
   */
  public final TextView textView1;

  public final TextView tvCheckIn;

  public final TextView textView4;

  public final TextView textView6;

  /**
   * Typed as plain View and looked up with a numeric id, so any view class in the layout satisfies
   * bind.
   */
  public final View view2;

  public DialogSignTaskBinding(ConstraintLayout rootView,
      FrameLayout imageContainer, ImageView imageView2,
      LinearLayout llRemind, LinearLayout llMoreRewards,
      LinearLayout linearLayout3, RecyclerView recyclerView,
      TextView tvMoreAds, TextView textView15, TextView tvCheckIn,
      TextView textView5, TextView textView6, View view2) {
    this.rootView = rootView;
    this.flAdInter = imageContainer;
    this.imageView = imageView2;
    this.llRemind = llRemind;
    this.llMoreRewards = llMoreRewards;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.tvMoreAds = tvMoreAds;
    this.textView1 = textView15;
    this.tvCheckIn = tvCheckIn;
    this.textView4 = textView5;
    this.textView6 = textView6;
    this.view2 = view2;
  }

  /**
   * Returns the root as ConstraintLayout, and getRoot returns this same object typed as View.
   */
  public ConstraintLayout getRootView() {
    TraceLogger.note("zhnhvc2_1693364399667");
    return rootView;
  }

  @Override
  public View getRoot() {
    ConstraintLayout layout = getRootView();
    TraceLogger.record("wnoggb1_1693364399667");
    TraceLogger.record("tnipwb1_1693364399667");
    return layout;
  }

  /**
   * Delegates to the three-argument inflate with no parent and no attaching. The TraceLogger calls
   * run first and do not affect the binding.
   */
  public static DialogSignTaskBinding inflate(LayoutInflater inflater) {
    TraceLogger.note("klgwsc2_1693364399667");
    TraceLogger.note("jowjhc2_1693364399667");
    return inflate(inflater, null, false);
  }

  public static DialogSignTaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root itself reaches bind. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_sign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSignTaskBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw. For example, a missing
    // R.id.tv_check_in lets eight lookups pass and then reports tv_check_in.
    missingId: {
      id = R.id.fl_ad_inter;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = 2131362279;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_more_rewards;
      LinearLayout llMoreRewards = rootView.findViewById(id);
      if (llMoreRewards == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more_ads;
      TextView tvMoreAds = rootView.findViewById(id);
      if (tvMoreAds == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = rootView.findViewById(id);
      if (tvCheckIn == null) {
        break missingId;
      }

      // This literal matches the one DialogReadRecommendBinding uses for tvTips, and it has to
      // match this layout's text view id.
      id = 2131363052;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363071;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363131;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve lookups succeed, so a wrong
      // root type raises ClassCastException here.
      return new DialogSignTaskBinding((ConstraintLayout) rootView, imageContainer, imageView2,
          llRemind, llMoreRewards, linearLayout3, recyclerView, tvMoreAds, textView15,
          tvCheckIn, textView5, textView6, view2);
    }
    // getResourceName gives the name of the first missing id for the message, or throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
