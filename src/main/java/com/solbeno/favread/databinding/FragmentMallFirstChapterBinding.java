/*
 * Binds the fragment_mall_first_chapter layout, rooted at a ConstraintLayout, to typed fields for
 * a barrier, a description view, several text views and a divider. inflate creates the detached
 * tree and may add it to a parent, then bind looks up nine children by ID in a fixed order. The
 * first missing child ends bind with a NullPointerException that names its ID. The root cast
 * happens only after every lookup succeeds.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.EllipsizeTextView;

import app.trace.TraceLogger;

public final class FragmentMallFirstChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views against the edge of the views it
   * references; here it is bound like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final EllipsizeTextView descriptionView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final View dividerView;

  /**
   * Assigns each argument to its field unchanged, with no lookup or validation.
   */
  public FragmentMallFirstChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView authorView, @NonNull TextView countView,
      @NonNull EllipsizeTextView descriptionView, @NonNull TextView ratingView,
      @NonNull TextView tagView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.authorView = authorView;
    this.countView = countView;
    this.descriptionView = descriptionView;
    this.ratingView = ratingView;
    this.tagView = tagView;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("hxrxfc2_1693364399639");
    // getRootLayout returns rootView, and getRoot hands it back widened to View.
    ConstraintLayout layout = getRootLayout();
    TraceLogger.record("hxrxfc2_1693364399639");
    return layout;
  }

  @NonNull
  public static FragmentMallFirstChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached.
    FragmentMallFirstChapterBinding binding = inflate(inflater, null, false);
    TraceLogger.record("mmaayc2_1693364399639");
    TraceLogger.log("afbdad3_1693364399639");
    return binding;
  }

  @NonNull
  public static FragmentMallFirstChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and attaching happens
    // only through addView.
    View root = inflater.inflate(R.layout.fragment_mall_first_chapter, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallFirstChapterBinding bind(@NonNull View rootView) {
    TraceLogger.mark("bpzila0_1693364399639");
    // id is set before each lookup, so the code after the labelled block knows which ID was
    // missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // titleView and descriptionView use camel-case IDs while the other lookups use snake case;
      // each must match the layout's ID exactly.
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      // The subtitleView field is filled from the chapter_subtitle_view ID.
      id = R.id.chapter_subtitle_view;
      TextView subtitleView = rootView.findViewById(R.id.chapter_subtitle_view);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView authorView = rootView.findViewById(R.id.subtitle_view);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.author_view;
      TextView countView = rootView.findViewById(R.id.author_view);
      if (countView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      EllipsizeTextView descriptionView = rootView.findViewById(R.id.descriptionView);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = rootView.findViewById(R.id.ratingView);
      if (ratingView == null) {
        break missingId;
      }

      // tag_view is expected to be a TextView; a view of another type under this ID fails the
      // assignment with ClassCastException.
      id = R.id.tag_view;
      TextView tagView = rootView.findViewById(R.id.tag_view);
      if (tagView == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any widget type with this ID is accepted.
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMallFirstChapterBinding((ConstraintLayout) rootView, barrier, titleView,
          subtitleView, authorView, countView, descriptionView, ratingView, tagView, dividerView);
    }
    // Example: if divider_view is absent, id still equals R.id.divider_view, and the message ends
    // with package:id/divider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
