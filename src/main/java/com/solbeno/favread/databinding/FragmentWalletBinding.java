/*
 * Holds typed references to the views of the fragment_wallet layout: a FrameLayout root with an
 * empty-state view, a network-error view, a RecyclerView and a SmartRefreshLayout. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be called directly on
 * a root that is already inflated. bind looks up the four children by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. getRoot returns the same FrameLayout that bind received.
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

public final class FragmentWalletBinding implements ViewBinding {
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

  public FragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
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
    TraceLogger.mark("fudfyb1_1693364399731");
    TraceLogger.trace("dvtopa0_1693364399731");
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.mark("qcorsb1_1693364399731");
    // Delegates with a null parent and false, so the root comes back detached and its XML layout
    // params are not generated from any container.
    FragmentWalletBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("qcorsb1_1693364399731");
    return binding;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false whatever the flag says, so the inflater returns the layout's own root
    // rather than the parent; a true attachToParent needs a non-null parent, which then gets the
    // root added here.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentWalletBinding binding = bind(root);
    TraceLogger.log("mkbmmd3_1693364399731");
    TraceLogger.trace("aysrka0_1693364399731");
    return binding;
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are missing: empty_view is
    // tried first and refresh_layout last.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view message.
      return new FragmentWalletBinding((FrameLayout) rootView, emptyView, netErrorView,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in recycler_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
