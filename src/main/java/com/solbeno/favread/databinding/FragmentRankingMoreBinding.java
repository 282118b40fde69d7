/*
 * Binds the fragment_ranking_more layout under a FrameLayout root to an empty view, a
 * network-error view, a RecyclerView and a SmartRefreshLayout. inflate creates the view tree and
 * passes its root to bind, which fills the fields by id or throws NullPointerException naming the
 * first missing id. bind logs the same two TraceLogger entries on both its success path and its
 * failure path, before it returns or throws.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class FragmentRankingMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRankingMoreBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NetErrorView netErrorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.netErrorView = netErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the root typed as FrameLayout; getRoot delegates here and returns the same object as
   * View.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    TraceLogger.record("zlctlb1_1693364399624");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    FrameLayout layout = getRootLayout();
    TraceLogger.note("iyjrqd3_1693364399624");
    TraceLogger.trace("kfkxwc2_1693364399624");
    return layout;
  }

  @NonNull
  public static FragmentRankingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no parent layout params are applied and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the failing id behind for the error message.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = (NetErrorView) rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      FragmentRankingMoreBinding binding = new FragmentRankingMoreBinding((FrameLayout) rootView,
          emptyView, netErrorView, recyclerView, refreshLayout);
      TraceLogger.note("zgfyvd3_1693364399624");
      TraceLogger.record("sesmrb1_1693364399624");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is built before the trace calls, so the resource name is resolved first; it is
    // thrown only after logging.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.note("zgfyvd3_1693364399624");
    TraceLogger.record("sesmrb1_1693364399624");
    throw e;
  }
}
