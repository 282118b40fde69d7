/*
 * Binds the fragment_mall layout, rooted at a FrameLayout, to typed fields for a reading view, two
 * frames, four icons, an error view, an SVGA animation view, a tab layout, two dividers and a
 * ViewPager2. inflate builds the detached tree, may add it to a parent, and hands it to bind. bind
 * runs thirteen lookups in declaration order and stops at the first missing ID with a
 * NullPointerException that names it. The root is cast to FrameLayout only after every child is
 * found.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.views.FastReadingView;

import app.trace.TraceLogger;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FastReadingView readingView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final NetErrorView netErrorView;

  /**
   * Looked up by the svga_gift ID; its type is SVGAImageView from the SVGA player library.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed only as View, so any widget with the matching ID satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the given views as they are, with no lookup or null check; callers of this constructor
   * must supply every view themselves.
   */
  public FragmentMallBinding(@NonNull FrameLayout rootView,
      @NonNull FastReadingView readingView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull NetErrorView errorView, @NonNull SVGAImageView svgaImage,
      @NonNull TabLayout tabLayout, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.readingView = readingView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.netErrorView = errorView;
    this.svgaGift = svgaImage;
    this.tabLayout = tabLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.pager = pager;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRootLayout returns rootView, so this is the same FrameLayout widened to View.
    FrameLayout layout = getRootLayout();
    TraceLogger.log("lvbbad3_1693364399769");
    return layout;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.record("qjplfc2_1693364399769");
    TraceLogger.record("zcujoc2_1693364399769");
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.log("mktqhd3_1693364399769");
    TraceLogger.log("joenwd3_1693364399769");
    // attachToRoot false makes the inflater return the layout root; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.reading_view;
      FastReadingView readingView = rootView.findViewById(R.id.reading_view);
      if (readingView == null) {
        break missingId;
      }

      id = R.id.top_frame;
      FrameLayout topFrame = rootView.findViewById(R.id.top_frame);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = rootView.findViewById(R.id.bottom_frame);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = rootView.findViewById(R.id.icon_first);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = rootView.findViewById(R.id.icon_second);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = rootView.findViewById(R.id.icon_third);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = rootView.findViewById(R.id.icon_fourth);
      if (iconFourth == null) {
        break missingId;
      }

      // The error view comes from the mall_error_view ID, not the net_error_view ID used by other
      // layouts, and it is stored in the netErrorView field.
      id = R.id.mall_error_view;
      NetErrorView errorView = rootView.findViewById(R.id.mall_error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.svga_gift;
      SVGAImageView svgaImage = rootView.findViewById(R.id.svga_gift);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // Both dividers are looked up as plain View, so only their presence is checked, not their
      // widget type.
      id = R.id.top_divider;
      View topDivider = rootView.findViewById(R.id.top_divider);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      // The pager is found under mall_pager; this is the last check before the binding is built.
      id = R.id.mall_pager;
      ViewPager2 pager = rootView.findViewById(R.id.mall_pager);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentMallBinding((FrameLayout) rootView, readingView, topFrame, bottomFrame,
          iconFirst, iconSecond, iconThird, iconFourth, errorView, svgaImage, tabLayout,
          topDivider, bottomDivider, pager);
    }
    // Converts the remembered ID to package:id/entry form; for example, a missing tab_layout
    // yields a message ending in package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
