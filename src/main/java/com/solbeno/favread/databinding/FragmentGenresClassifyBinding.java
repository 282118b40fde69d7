/*
 * Binds the fragment_genres_classify layout, rooted at a ConstraintLayout, to typed fields for an
 * empty view, a network error view, a refresh layout and the genres list. Both inflate overloads
 * build a detached tree, optionally add it to a parent, and pass it to bind. bind checks four
 * child IDs in turn and throws a NullPointerException that names the first missing one. It casts
 * the root only after all four are found, so a root that is not a ConstraintLayout fails with
 * ClassCastException instead.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.trace.TraceLogger;

public final class FragmentGenresClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Filled from the net_error_view ID; the matching constructor parameter is named errorView.
   */
  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentGenresClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull NetErrorView errorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.netErrorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Typed accessor for the root; getRoot below widens the same object to View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("qimmua0_1693364399609");
    TraceLogger.record("mubqic2_1693364399609");
    return getRootLayout();
  }

  @NonNull
  public static FragmentGenresClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    FragmentGenresClassifyBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("yppylb1_1693364399609");
    return binding;
  }

  @NonNull
  public static FragmentGenresClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("kbltqa0_1693364399609");
    TraceLogger.record("aecobc2_1693364399609");
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent; attaching happens only through addView.
    View root = inflater.inflate(R.layout.fragment_genres_classify, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresClassifyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the ID that was not found.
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.genres_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.genres_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only here, after every child has been found.
      return new FragmentGenresClassifyBinding((ConstraintLayout) rootView, emptyView, errorView,
          refreshLayout, recyclerView);
    }
    // Resolves the ID to package:id/entry form so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
