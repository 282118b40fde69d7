/*
 * Binds the fragment_ranking_tab layout, whose root is a ConstraintLayout, to its empty view,
 * network-error view, ranking layout, RecyclerView, ScrollView and SmartRefreshLayout. inflate
 * produces the view tree, and bind fills the final fields by id in a fixed order. If a view is
 * missing, bind throws NullPointerException with the resource name of the first one it could not
 * find. The empty view is found under ranking_empty_view and kept as emptyViewForRv, and the
 * scroll view is found under ranking_scroll_view.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.widget.ReadomRankingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class FragmentRankingTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the constructor's emptyView parameter, which bind takes from id
   * ranking_empty_view.
   */
  @NonNull
  public final EmptyView emptyViewForRv;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final ReadomRankingLayout rankingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRankingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull NetErrorView netErrorView,
      @NonNull ReadomRankingLayout rankingLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewForRv = emptyView;
    this.netErrorView = netErrorView;
    this.rankingLayout = rankingLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the root with its concrete type; getRoot wraps this call in trace calls and returns
   * the same instance.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.trace("ymkqfc2_1693364399619");
    ConstraintLayout layout = getRootLayout();
    TraceLogger.trace("ymkqfc2_1693364399619");
    return layout;
  }

  @NonNull
  public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("mehusa0_1693364399619");
    TraceLogger.mark("vuiora0_1693364399619");
    // parent only guides the layout params here. When attachToParent is true, addView attaches the
    // root, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ranking_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingTabBinding bind(@NonNull View rootView) {
    // Logged on entry, before any lookup, so the entry is recorded whether bind succeeds or
    // throws.
    TraceLogger.record("ofzycb1_1693364399619");
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id first, so a break exits with the id of the view that was missing.
    missingId: {
      id = R.id.ranking_empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = (NetErrorView) rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      ReadomRankingLayout rankingLayout = (ReadomRankingLayout) rootView.findViewById(id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ranking_scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentRankingTabBinding((ConstraintLayout) rootView, emptyView, netErrorView,
          rankingLayout, recyclerView, scrollView, refreshLayout);
    }
    // For example, a layout without ranking_layout stops at the third lookup, and the message ends
    // with id/ranking_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
