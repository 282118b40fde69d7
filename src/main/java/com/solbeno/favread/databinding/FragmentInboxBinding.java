/*
 * Binds the fragment_inbox layout, rooted at a FrameLayout, to typed fields for an empty view, a
 * network error view, the inbox list and its refresh layout. The tree is inflated detached,
 * optionally added to a parent, and then passed to bind. bind checks the child IDs in order and
 * throws a NullPointerException that names the first missing one. contentLayout is not a child
 * lookup: it is the root itself, the same object as rootView.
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

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NetErrorView errorView;

  /**
   * Not a child view; bind sets it to the root FrameLayout, so it and rootView are the same
   * object.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentInboxBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NetErrorView errorView, @NonNull FrameLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.trace("prxgwb1_1693364399758");
    TraceLogger.trace("yhnklb1_1693364399758");
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    FragmentInboxBinding binding = inflate(inflater, null, false);
    TraceLogger.record("uhzgoc2_1693364399758");
    TraceLogger.log("zshodd3_1693364399758");
    return binding;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root; a non-null parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so a break leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView errorView = rootView.findViewById(R.id.net_error_view);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast here, after the error view lookup but before the list lookups. A root
      // that is not a FrameLayout therefore throws ClassCastException before the recycler or
      // refresh IDs are checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.inbox_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.inbox_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inbox_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.inbox_refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is passed as both rootView and contentLayout.
      FragmentInboxBinding binding = new FragmentInboxBinding((FrameLayout) rootView, emptyView,
          errorView, contentLayout, recyclerView, refreshLayout);
      TraceLogger.mark("jedpia0_1693364399758");
      return binding;
    }
    // Produces the package:id/entry name for the message; the exception is built first and thrown
    // after the trace call.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("jedpia0_1693364399758");
    throw exception;
  }
}
