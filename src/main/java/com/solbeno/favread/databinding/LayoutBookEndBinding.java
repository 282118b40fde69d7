/*
 * Gives code typed access to the views of the book-end layout through final fields, so callers
 * avoid repeated lookups. The inflate overloads build R.layout.layout_book_end and pass its root
 * to bind. bind finds each required child by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Each bind call does fresh
 * lookups, and nothing is cached. getRoot goes through getRootLayout, so both return the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.EndViewRecyclerView;
import com.solbeno.favread.views.EllipsizeTextLayout;
import com.solbeno.favread.views.thumb.ArticleRl;

import app.trace.TraceLogger;

public final class LayoutBookEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArticleRl articleThumbRl;

  /**
   * Set by bind to the root view itself, so clLayoutEnd and rootView refer to one object and
   * changes made through either affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout clLayoutEnd;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final LinearLayout llUrgeBtn;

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
   * Stores each view as given, with no checks or lookups. Parameters map to fields by position,
   * not by name: countView becomes tvUrgeTimes, summaryView becomes tvLike, spacerView becomes
   * viewLeft and dividerView becomes viewRight.
   */
  public LayoutBookEndBinding(@NonNull ConstraintLayout rootView, @NonNull ArticleRl articleView,
      @NonNull ConstraintLayout containerLayout, @NonNull Group group,
      @NonNull LinearLayout footerLayout,
      @NonNull EndViewRecyclerView recyclerView, @NonNull EllipsizeTextLayout ellipsizeText,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView authorView,
      @NonNull TextView timeView, @NonNull TextView countView, @NonNull TextView summaryView,
      @NonNull TextView tagView, @NonNull View spacerView, @NonNull View bottomDividerView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.articleThumbRl = articleView;
    this.clLayoutEnd = containerLayout;
    this.groupRecommend = group;
    this.llUrgeBtn = footerLayout;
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
   * Returns rootView typed as ConstraintLayout so callers need no cast; the same TraceLogger.trace
   * call runs before and after the read.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    TraceLogger.trace("kcoegb1_1693364399648");
    ConstraintLayout root = rootView;
    TraceLogger.trace("kcoegb1_1693364399648");
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View as ViewBinding requires.
    TraceLogger.record("xaduxd3_1693364399648");
    return getRootLayout();
  }

  @NonNull
  public static LayoutBookEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_book_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each passed lookup falls through to the return inside the block, so the code after the block
    // runs only after a break, with id holding the id that failed.
    missingId: {
      id = R.id.articleView;
      ArticleRl articleView = rootView.findViewById(id);
      if (articleView == null) {
        break missingId;
      }

      // The root itself is the container, so this step has no lookup to fail; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      // Looked up as endDividerView and stored in viewRight.
      id = R.id.endDividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      LayoutBookEndBinding binding = new LayoutBookEndBinding((ConstraintLayout) rootView,
          articleView, containerLayout, group, footerLayout, recyclerView, ellipsizeText,
          titleView, subtitleView, authorView, timeView, countView, summaryView, tagView,
          spacerView, bottomDividerView, dividerView);
      TraceLogger.record("dwmlxd3_1693364399647");
      return binding;
    }
    // Example: if R.id.group is absent, bind stops right after the articleView check, id still
    // holds R.id.group, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The same TraceLogger.record string marks both the success exit and this failure exit.
    TraceLogger.record("dwmlxd3_1693364399647");
    throw e;
  }
}
