/*
 * Holds typed references to the views of the fragment_delay_wait layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree detached and, if asked, adds it to a
 * parent. Both then hand the root to bind, which looks up each required child by ID and builds the
 * binding. bind fails with a NullPointerException that names the first child ID it cannot find, so
 * this class and the layout must keep the same IDs and view types.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.delaylock.DelayRecommendLayout;
import com.solbeno.favread.ui.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.trace.TraceLogger;

public final class FragmentDelayWaitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final DelayRecommendLayout recommendLayout;

  public FragmentDelayWaitBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EmptyView emptyView,
      @NonNull DelayRecommendLayout recommendLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.recommendLayout = recommendLayout;
  }

  /**
   * Returns the same FrameLayout the constructor received, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.log("gtfhpd3_1693364399623");
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentDelayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_delay_wait, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentDelayWaitBinding binding = bind(root);
    TraceLogger.log("hcmxsd3_1693364399623");
    TraceLogger.trace("hnnmpb1_1693364399623");
    return binding;
  }

  @NonNull
  public static FragmentDelayWaitBinding bind(@NonNull View rootView) {
    TraceLogger.trace("nwpbob1_1693364399623");
    // id is set before every lookup, so a break out of the labelled block leaves it holding the ID
    // of the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so later views are never
    // searched and only the first missing ID is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.delay_empty_view;
      EmptyView emptyView = rootView.findViewById(R.id.delay_empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      DelayRecommendLayout recommendLayout = rootView.findViewById(R.id.recommend_layout);
      if (recommendLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new FragmentDelayWaitBinding((FrameLayout) rootView, container, recyclerView,
          refreshLayout, emptyView, recommendLayout);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
