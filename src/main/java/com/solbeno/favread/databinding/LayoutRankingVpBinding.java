/*
 * Wraps the ranking page layout R.layout.layout_ranking_vp, whose root is itself a RecyclerView.
 * The root is therefore also the only bound child, and both fields hold the same instance. bind
 * checks for a null root and casts it, with no child lookups.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutRankingVpBinding implements ViewBinding {
  public final RecyclerView rootRecyclerView;

  public final RecyclerView recyclerView;

  public LayoutRankingVpBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootRecyclerView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRootView() {
    return rootRecyclerView;
  }

  @Override
  public View getRoot() {
    RecyclerView view = getRootView();
    TraceLogger.record("kxnltd3_1693364399650");
    TraceLogger.record("dchped3_1693364399650");
    return view;
  }

  public static LayoutRankingVpBinding inflate(LayoutInflater inflater) {
    TraceLogger.record("krpqsd3_1693364399650");
    return inflate(inflater, null, false);
  }

  public static LayoutRankingVpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ranking_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRankingVpBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name,
    // because there is no child lookup that could fail first.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      TraceLogger.mark("pchiza0_1693364399650");
      TraceLogger.mark("apehka0_1693364399650");
      throw exception;
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;
    LayoutRankingVpBinding binding = new LayoutRankingVpBinding(recyclerView, recyclerView);
    TraceLogger.mark("pchiza0_1693364399650");
    TraceLogger.mark("apehka0_1693364399650");
    return binding;
  }
}
