/*
 * Binds the vertical read layout, whose root is a SmartRefreshLayout containing a
 * VerticalReadContentView. inflate builds it from R.layout.layout_vertical_read_view, optionally
 * attaches it, then calls bind. bind finds the content view by id and uses the root for both
 * rootView and refreshLayout. If the content view is missing, bind throws NullPointerException
 * naming its id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.VerticalReadContentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.trace.TraceLogger;

public final class LayoutVerticalReadViewBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VerticalReadContentView readContentView;

  /**
   * Parameter order differs from field order: the content view comes second and the refresh layout
   * third. bind passes the root as both the first and third arguments.
   */
  public LayoutVerticalReadViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull VerticalReadContentView readContentView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.readContentView = readContentView;
  }

  @NonNull
  public SmartRefreshLayout getRootView() {
    TraceLogger.mark0("uczixa0_1693364399820");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    SmartRefreshLayout layout = getRootView();
    TraceLogger.mark1("bmrhbb1_1693364399820");return layout;
  }

  @NonNull
  public static LayoutVerticalReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; addView afterwards is the sole attach
    // step.
    final View view = inflater.inflate(R.layout.layout_vertical_read_view, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutVerticalReadViewBinding bind(@NonNull View rootView) {
    TraceLogger.mark0("nrojla0_1693364399820");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // read_content_view is the only child looked up, so it is the only id the exception can
      // name.
      id = R.id.read_content_view;
      VerticalReadContentView readContentView = rootView.findViewById(id);
      if (readContentView == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout twice and fills two fields; any other root type
      // throws ClassCastException.
      return new LayoutVerticalReadViewBinding((SmartRefreshLayout) rootView, readContentView,
          (SmartRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tempVar = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw tempVar;
  }
}
