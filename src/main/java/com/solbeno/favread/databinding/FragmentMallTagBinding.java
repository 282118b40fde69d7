/*
 * Binds the fragment_mall_tag layout to typed references. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up an empty view, a network-error view, a
 * RecyclerView and a SmartRefreshLayout by id and stores them in final fields. bind either returns
 * a binding with all four set or throws NullPointerException naming the first id it could not
 * find, so callers never get a partly filled binding. The root must be a FrameLayout, since bind
 * casts it.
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

public final class FragmentMallTagBinding implements ViewBinding {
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

  public FragmentMallTagBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NetErrorView netErrorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.netErrorView = netErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to the constructor; the TraceLogger calls around it do not
    // change the result.
    FrameLayout root = rootView;
    TraceLogger.note("fqwxod3_1693364399770");
    TraceLogger.record("trojvb1_1693364399770");
    return root;
  }

  @NonNull
  public static FragmentMallTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a container itself.
    FragmentMallTagBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("dzlkyc2_1693364399770");
    return binding;
  }

  @NonNull
  public static FragmentMallTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("qnqufa0_1693364399770");
    TraceLogger.trace("jnwxmc2_1693364399770");
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mall_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id that failed.
    // The lookups run in a fixed order and stop at the first miss.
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

      return new FragmentMallTagBinding((FrameLayout) rootView, emptyView, netErrorView,
          recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name. For example, a layout lacking recycler_view
    // passes the first two lookups and yields a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
