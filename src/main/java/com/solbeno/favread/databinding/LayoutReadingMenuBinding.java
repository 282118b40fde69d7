/*
 * Binds the reading menu layout R.layout.layout_reading_menu to typed fields under a
 * ConstraintLayout root: a chapter list, two image buttons, three text views and three divider
 * views. inflate creates the tree and passes its root to bind. bind casts the root, looks up nine
 * children in a fixed order and throws a NullPointerException naming the first absent id. The root
 * is stored as both rootView and menuContainer.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutReadingMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView menuClose;

  public final TextView tvChapterCount;

  public final View dividerBottom;

  public final ConstraintLayout menuContainer;

  public final ImageView imgReadmodeMenu;

  public final RecyclerView rvChapters;

  public final View dividerMiddle;

  public final TextView tvBookState;

  public final TextView tvBookName;

  public final View dividerTop;

  /**
   * Parameter names differ from both the ids and the fields: topBarView fills dividerTop,
   * bottomBarView fills dividerBottom and overlayView fills dividerMiddle. backButton fills
   * menuClose and moreButton fills imgReadmodeMenu. listView fills rvChapters, titleView fills
   * tvBookName, chapterView fills tvChapterCount and pageView fills tvBookState.
   */
  public LayoutReadingMenuBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, View topBarView, View bottomBarView,
      ImageView backButton, ImageView moreButton,
      RecyclerView listView, TextView titleView,
      TextView chapterView, TextView pageView, View overlayView) {
    this.rootView = rootView;
    this.menuContainer = rootLayout;
    this.dividerTop = topBarView;
    this.dividerBottom = bottomBarView;
    this.menuClose = backButton;
    this.imgReadmodeMenu = moreButton;
    this.rvChapters = listView;
    this.tvBookName = titleView;
    this.tvChapterCount = chapterView;
    this.tvBookState = pageView;
    this.dividerMiddle = overlayView;
  }

  @Override
  public ConstraintLayout getRoot() {
    TraceLogger.record("eqenld3_1693364399678");
    ConstraintLayout constraintLayout = this.rootView;
    TraceLogger.record("eqenld3_1693364399678");
    return constraintLayout;
  }

  public static LayoutReadingMenuBinding inflate(LayoutInflater inflater) {
    TraceLogger.track("psefgc2_1693364399678");
    TraceLogger.trace("ecspvb1_1693364399678");
    return inflate(inflater, null, false);
  }

  public static LayoutReadingMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the menu root rather than the parent. The view is
    // added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reading_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutReadingMenuBinding binding = bind(root);
    TraceLogger.trace("ozqhub1_1693364399678");
    TraceLogger.track("ehxwuc2_1693364399678");
    return binding;
  }

  public static LayoutReadingMenuBinding bind(View rootView) {
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topBarView;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.bottomBarView;
      View bottomBarView = rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.menu_close;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_readmode_menu;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.listView;
      // The generic findViewById casts to RecyclerView at this assignment, so a view of another
      // type under this id throws ClassCastException here rather than breaking out.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menuTitleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.chapterView;
      TextView chapterView = rootView.findViewById(id);
      if (chapterView == null) {
        break missingId;
      }

      // The view under R.id.nameView is stored as tvBookState. The same id name in another layout
      // binds a different view, because each bind searches only its own root.
      id = R.id.nameView;
      TextView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      return new LayoutReadingMenuBinding((ConstraintLayout) rootView, rootLayout, topBarView,
          bottomBarView, backButton, moreButton, listView, titleView, chapterView, pageView,
          overlayView);
    }
    // This point is reached only through a break. For example, if every view up to chapterView is
    // found but nameView is not, the message names the nameView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
