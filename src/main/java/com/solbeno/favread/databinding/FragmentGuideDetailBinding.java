/*
 * Binds the fragment_guide_detail layout, rooted at a LinearLayout, to typed fields for a tag flow
 * layout, a description view and five text views. inflate produces the detached tree and may add
 * it to a parent; bind then looks up seven children by ID in order. A missing child ends bind with
 * a NullPointerException naming that ID. The root is stored twice, as rootView and as rootLayout,
 * so either field reaches the same LinearLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EllipsizeTextView;
import com.solbeno.favread.ui.FlowLayout;

import app.trace.TraceLogger;

public final class FragmentGuideDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final EllipsizeTextView descriptionView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView countView;

  /**
   * Refers to the same LinearLayout as rootView; the constructor stores the root in both fields.
   */
  @NonNull

  public final LinearLayout rootLayout;


  public FragmentGuideDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout tagLayout, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView authorView, @NonNull EllipsizeTextView descriptionView,
      @NonNull TextView ratingView, @NonNull TextView countView) {
    // The cast is to the parameter's own declared type, so it cannot fail, and rootLayout ends up
    // identical to rootView.
    this.rootLayout = (LinearLayout) rootView;
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.authorView = authorView;
    this.descriptionView = descriptionView;
    this.ratingView = ratingView;
    this.countView = countView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("hhgova0_1693364399668");
    LinearLayout layout = getRootLayout();
    TraceLogger.mark("hhgova0_1693364399668");
    return layout;
  }

  @NonNull
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    FragmentGuideDetailBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("fkftob1_1693364399668");
    return binding;
  }

  @NonNull
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.log("mtvrcd3_1693364399668");
    // attachToRoot false makes the inflater return the layout root; a non-null parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guide_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideDetailBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to the ID being searched, so the error path after the block
    // reports the view that was not found.
    int id;
    missingId: {
      id = R.id.tag_layout;
      FlowLayout tagLayout = rootView.findViewById(R.id.tag_layout);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(R.id.subtitle_view);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.author_view;
      TextView authorView = rootView.findViewById(R.id.author_view);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.description_view;
      EllipsizeTextView descriptionView = rootView.findViewById(R.id.description_view);
      if (descriptionView == null) {
        break missingId;
      }

      // This lookup uses the camel-case ID ratingView while the others use snake case; the ID must
      // match the layout's exactly.
      id = R.id.ratingView;
      TextView ratingView = rootView.findViewById(R.id.ratingView);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = rootView.findViewById(R.id.count_view);
      if (countView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentGuideDetailBinding((LinearLayout) rootView, tagLayout, titleView,
          subtitleView, authorView, descriptionView, ratingView, countView);
    }
    // Example: if count_view is absent, id equals R.id.count_view, and the message ends with
    // package:id/count_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
