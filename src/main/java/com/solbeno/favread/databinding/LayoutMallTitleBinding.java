/*
 * Binds the children of R.layout.layout_mall_title to typed final fields, so callers reach the
 * title row's views without repeated lookups. Callers either call inflate, which builds the layout
 * and hands the new root to bind, or pass an already inflated root straight to bind. bind checks
 * the four required children in a fixed order and throws on the first one that is absent. A
 * returned binding therefore never holds a null view.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.views.UpdateTimeView;

import app.trace.TraceLogger;

/**
 * Binding for R.layout.layout_mall_title. rootView and titleLayout hold the same LinearLayout
 * instance and are never reassigned.
 */
public final class LayoutMallTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout titleLayout;

  public final TextView subtitle;

  public final TextView titleView;

  public final UpdateTimeView updateTimeView;

  public final TextView moreButton;

  /** The same view as moreButton, under the name the book detail page reads. */
  public final TextView moreIcon;

  /**
   * The parameter order differs from the field order: titleView comes before subtitle. bind passes
   * the root twice, once as rootView and once as titleLayout.
   */
  public LayoutMallTitleBinding(LinearLayout rootView, LinearLayout titleLayout,
      TextView titleView, TextView subtitle,
      UpdateTimeView updateTimeView, TextView moreButton) {
    this.moreButton = moreButton;
    this.moreIcon = moreButton;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.subtitle = subtitle;
    this.updateTimeView = updateTimeView;
  }

  public LinearLayout getRootView() {
    TraceLogger.trace("rbmmqb1_1693364399680");
    return rootView;
  }

  @Override
  public View getRoot() {
    TraceLogger.record("thpvod3_1693364399680");
    // Returns the same LinearLayout as getRootView, widened to View because the ViewBinding
    // interface requires that type.
    LinearLayout layout = getRootView();
    TraceLogger.record("thpvod3_1693364399680");
    return layout;
  }

  public static LayoutMallTitleBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  public static LayoutMallTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. An attaching inflate returns
    // the parent rather than the layout root, and bind needs the root itself. Passing parent still
    // lets the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.layout_mall_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMallTitleBinding bind(View rootView) {
    TraceLogger.track("idmkfc2_1693364399680");
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.updateTimeView;
      UpdateTimeView updateTimeView = rootView.findViewById(id);
      if (updateTimeView == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      return new LayoutMallTitleBinding((LinearLayout) rootView, rootLayout, titleView, subtitle,
          updateTimeView, moreButton);
    }
    // For example, if titleView is found but R.id.subtitleView is not, id still holds the subtitle
    // id, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
