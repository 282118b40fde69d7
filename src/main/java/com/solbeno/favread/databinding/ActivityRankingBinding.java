/*
 * Binds the ranking layout: an empty view, a nested title bar binding, a tab layout, a divider and
 * a view pager. inflate creates the tree from the layout resource and passes the root to bind.
 * bind finds each child by id and returns the binding, or throws with the name of the first
 * missing id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.facebook.R;
import com.solbeno.favread.ui.EmptyView;

import app.trace.TraceLogger;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * This is also the value of getRoot. bind casts to ConstraintLayout, so a root of another type
   * fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final EmptyView emptyView;

  public final LayoutTitleBarBinding titleBar;

  public final TabLayout tabLayout;

  /**
   * Taken from R.id.tabDivider, not from an id named divider.
   */
  public final View divider;

  public final ViewPager2 viewPager;

  public ActivityRankingBinding(ConstraintLayout rootView,
      EmptyView emptyView, LayoutTitleBarBinding titleBar,
      TabLayout tabLayout, View divider, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRankingBinding inflate(LayoutInflater inflater) {
    TraceLogger.mark("phvkma0_1693364399669");
    ActivityRankingBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("phvkma0_1693364399669");
    return binding;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it with
   * addView.
   */
  public static ActivityRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityRankingBinding binding = bind(root);
    TraceLogger.mark("bdfima0_1693364399669");
    TraceLogger.mark("brshqa0_1693364399669");
    return binding;
  }

  public static ActivityRankingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View so the null check covers the included view before
      // LayoutTitleBarBinding.bind wraps it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The record call then runs on this success
      // path, just as the same call runs before the throw below.
      ActivityRankingBinding binding = new ActivityRankingBinding((ConstraintLayout) rootView,
          emptyView, binding_titleBar, tabLayout, divider, viewPager);
      TraceLogger.record("fgfwec2_1693364399669");
      return binding;
    }
    // id holds the first missing id, for example R.id.viewPager when the pager is absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.record("fgfwec2_1693364399669");
    throw exception;
  }
}
