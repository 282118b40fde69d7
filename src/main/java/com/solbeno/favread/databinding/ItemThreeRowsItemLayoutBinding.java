/*
 * Holds typed references to the views of the item_three_rows_item_layout layout: a tag, a cover
 * image, a ranking view and four text views, plus the root ConstraintLayout. inflate loads the
 * layout detached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * each child in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id not found. getRoot returns the root through getConstraintRoot. TraceLogger calls
 * mark the entry and exit points of bind and do not affect results.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.views.RankingView;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;
import app.trace.TraceLogger;

public final class ItemThreeRowsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookTagView tag;

  @NonNull
  public final LingerSimpleDraweeView cover;

  @NonNull
  public final RankingView ranking;

  /**
   * Same object as rootView. bind never looks it up by id, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView extra;

  public ItemThreeRowsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookTagView tag, @NonNull LingerSimpleDraweeView cover,
      @NonNull RankingView ranking, @NonNull ConstraintLayout container,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView detail,
      @NonNull TextView extra) {
    this.rootView = rootView;
    this.tag = tag;
    this.cover = cover;
    this.ranking = ranking;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.extra = extra;
  }

  /**
   * Declares View rather than ConstraintLayout as its return type. Callers that need the
   * ConstraintLayout can use getConstraintRoot or the public rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("khkxkb1_1693364399770");
    TraceLogger.trace("ydgzga0_1693364399770");
    return getConstraintRoot();
  }

  @NonNull
  public static ItemThreeRowsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeRowsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("cxmeld3_1693364399770");
    // The root is inflated without attaching so that inflate returns the layout's own root, which
    // bind requires. If attaching was asked for, it follows as a separate addView.
    View root = inflater.inflate(R.layout.item_three_rows_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeRowsItemLayoutBinding bind(@NonNull View rootView) {
    // The same trace tag is written on entry and again just before either exit, bracketing the
    // lookups.
    TraceLogger.trace("znpqda0_1693364399770");
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order. On a failure, id keeps the value set just before the failed
    // lookup; for example, a missing ranking view leaves id at the third value.
    missingId: {
      id = 2131362290;
      BookTagView tag = (BookTagView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = 2131362746;
      LingerSimpleDraweeView cover = (LingerSimpleDraweeView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362843;
      RankingView ranking = (RankingView) rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      // Taken from the root itself, not from findViewById, so no null check is needed and no id is
      // set for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362915;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362947;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363009;
      TextView detail = (TextView) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = 2131363052;
      TextView extra = (TextView) rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind throws ClassCastException, not the
      // NullPointerException below, when given a root of another type.
      ItemThreeRowsItemLayoutBinding binding = new ItemThreeRowsItemLayoutBinding((ConstraintLayout) rootView, tag, cover,
          ranking, container, title, subtitle, detail, extra);
      TraceLogger.trace("znpqda0_1693364399770");
      return binding;
    }
    // Reached only through a break, so id is the last one assigned.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nopeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.trace("znpqda0_1693364399770");
    throw nopeException;
  }

    /**
     * Returns the same root as the public rootView field, typed as ConstraintLayout; getRoot
     * delegates here.
     */
    @NonNull
    public ConstraintLayout getConstraintRoot() {
        return rootView;
    }
}
