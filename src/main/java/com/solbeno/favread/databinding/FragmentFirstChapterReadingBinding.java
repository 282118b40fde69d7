/*
 * Binds the fragment_first_chapter_reading layout, whose root is a SmartRefreshLayout, to typed
 * fields for an app bar, a coordinator, the empty and error views, a footer, a scroll view and two
 * ViewPager2 pagers. inflate creates the detached tree and passes it to bind. bind resolves each
 * child by ID in order and stops at the first missing one with a NullPointerException that names
 * it. The root doubles as the refresh layout: srl and rootView refer to the same object, so a
 * refresh call made through either acts on the whole screen.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.RefreshEndViewFooter;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.trace.TraceLogger;

public final class FragmentFirstChapterReadingBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NetErrorView errorView;

  @NonNull
  public final RefreshEndViewFooter footer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the same object as rootView; bind fills this slot with the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPager2 secondPager;

  public FragmentFirstChapterReadingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull EmptyView emptyView, @NonNull NetErrorView errorView,
      @NonNull RefreshEndViewFooter footer, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 pager,
      @NonNull ViewPager2 secondPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.footer = footer;
    this.scrollView = scrollView;
    this.srl = refreshLayout;
    this.pager = pager;
    this.secondPager = secondPager;
  }

  /**
   * Typed accessor for the root; getRoot returns this same object widened to View.
   */
  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("vwfsva0_1693364399683");
    SmartRefreshLayout layout = getRootLayout();
    TraceLogger.mark("vwfsva0_1693364399683");
    return layout;
  }

  @NonNull
  public static FragmentFirstChapterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.trace("uuastb1_1693364399683");
    // Delegates with a null parent and no attach, so the returned root has no parent.
    FragmentFirstChapterReadingBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("uuastb1_1693364399683");
    return binding;
  }

  @NonNull
  public static FragmentFirstChapterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_first_chapter_reading, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    FragmentFirstChapterReadingBinding binding = bind(root);
    TraceLogger.mark("uoplha0_1693364399683");
    TraceLogger.log("fbimod3_1693364399683");
    return binding;
  }

  @NonNull
  public static FragmentFirstChapterReadingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the labelled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      NetErrorView errorView = rootView.findViewById(R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footer;
      RefreshEndViewFooter footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout. This cast runs before pager and second_pager
      // are looked up, so a root of another type throws ClassCastException even when those pagers
      // are missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.second_pager;
      ViewPager2 secondPager = rootView.findViewById(R.id.second_pager);
      if (secondPager == null) {
        break missingId;
      }

      // Only reached after all eight child lookups succeed; the root is passed twice, once as
      // rootView and once as refreshLayout.
      return new FragmentFirstChapterReadingBinding((SmartRefreshLayout) rootView, appBar,
          coordinator, emptyView, errorView, footer, scrollView, refreshLayout, pager, secondPager);
    }
    // Example: if the coordinator is absent, id still equals R.id.coordinator, and the message
    // ends with its resource name, package:id/coordinator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
