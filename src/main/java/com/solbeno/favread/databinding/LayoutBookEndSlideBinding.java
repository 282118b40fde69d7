/*
 * Gives typed access, through final fields, to the views of the slide book-end layout, whose root
 * is a CoordinatorLayout. The inflate overloads build R.layout.layout_book_end_slide and pass its
 * root to bind. bind checks each required child by id, appBar first, and builds the binding only
 * when every lookup succeeds; on the first missing id it throws a NullPointerException naming that
 * resource. Both ConstraintLayout fields come from id lookups, not from the root, and getRoot
 * returns the same CoordinatorLayout as getRootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.EndViewRecyclerView;
import com.solbeno.favread.views.EllipsizeTextLayout;
import com.solbeno.favread.views.thumb.ArticleRl;

import app.trace.TraceLogger;

public final class LayoutBookEndSlideBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArticleRl articleThumbRl;

  /**
   * Filled from the view with id contentLayout, found under the root.
   */
  @NonNull
  public final ConstraintLayout clLayoutEnd;

  /**
   * Filled from the view with id headerLayout.
   */
  @NonNull
  public final ConstraintLayout clLayoutDetail;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final LinearLayout llUrgeBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EndViewRecyclerView recyclerView;

  @NonNull
  public final EllipsizeTextLayout textEllipsize;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvEndType;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvUrgeTimes;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  /**
   * Stores each view as given, without checks. Parameters map to fields by position rather than by
   * name: contentLayout becomes clLayoutEnd, headerLayout becomes clLayoutDetail, countView
   * becomes tvUrgeTimes and summaryView becomes tvLike.
   */
  public LayoutBookEndSlideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ArticleRl articleView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull Group group,
      @NonNull LinearLayout footerLayout, @NonNull NestedScrollView scrollView,
      @NonNull EndViewRecyclerView recyclerView,
      @NonNull EllipsizeTextLayout ellipsizeText, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView authorView, @NonNull TextView timeView,
      @NonNull TextView countView, @NonNull TextView summaryView, @NonNull TextView tagView,
      @NonNull View spacerView, @NonNull View bottomDividerView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.articleThumbRl = articleView;
    this.clLayoutEnd = contentLayout;
    this.clLayoutDetail = headerLayout;
    this.groupRecommend = group;
    this.llUrgeBtn = footerLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.textEllipsize = ellipsizeText;
    this.tvBookName = titleView;
    this.tvEndType = subtitleView;
    this.tvAuthor = authorView;
    this.tvLastUpdate = timeView;
    this.tvUrgeTimes = countView;
    this.tvLike = summaryView;
    this.tagView = tagView;
    this.viewLeft = spacerView;
    this.viewBottom = bottomDividerView;
    this.viewRight = dividerView;
  }

  /**
   * Returns rootView typed as CoordinatorLayout so callers need no cast, after two TraceLogger
   * calls with different strings.
   */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    TraceLogger.mark("dumyra0_1693364399608");
    TraceLogger.trace("vimksb1_1693364399608");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View as ViewBinding requires.
    TraceLogger.record("ezoifd3_1693364399608");
    return getRootLayout();
  }

  @NonNull
  public static LayoutBookEndSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookEndSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater can still build layout params from a non-null parent;
    // attaching happens only in the check below.
    View root = inflater.inflate(R.layout.layout_book_end_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookEndSlideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // A successful lookup falls through to the next one and finally to the return, so the code
    // after this block runs only after a break, with id left at the failing id.
    missingId: {
      // Checked first, so when several views are absent the error names the app bar before any
      // other.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.articleView;
      ArticleRl articleView = rootView.findViewById(id);
      if (articleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EndViewRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ellipsizeText;
      EllipsizeTextLayout ellipsizeText = rootView.findViewById(id);
      if (ellipsizeText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.authorView;
      TextView authorView = rootView.findViewById(id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.spacerView;
      View spacerView = rootView.findViewById(id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.bottomDividerView;
      View bottomDividerView = rootView.findViewById(id);
      if (bottomDividerView == null) {
        break missingId;
      }

      // Looked up as endDividerView and stored in viewRight through the dividerView parameter.
      id = R.id.endDividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root of another type with
      // all children present throws ClassCastException instead of the missing-view error.
      LayoutBookEndSlideBinding binding = new LayoutBookEndSlideBinding((CoordinatorLayout) rootView,
          appBar, articleView, contentLayout, headerLayout, group, footerLayout, scrollView,
          recyclerView, ellipsizeText, titleView, subtitleView, authorView, timeView,
          countView, summaryView, tagView, spacerView, bottomDividerView, dividerView);
      TraceLogger.mark("qqfrda0_1693364399608");
      return binding;
    }
    // Example: if only R.id.scrollView is absent, the checks from appBar through footerLayout
    // pass, id stays at R.id.scrollView, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The same TraceLogger.mark string is used on the success exit above and on this failure exit.
    TraceLogger.mark("qqfrda0_1693364399608");
    throw e;
  }
}
