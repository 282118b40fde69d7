/*
 * Holds the typed views of the author profile layout, looked up once so callers reach them as
 * final fields. inflate inflates activity_author_detail and hands the root to bind. bind checks
 * seventeen ids in a fixed order inside a labeled block and calls the private constructor only
 * when every lookup succeeds. The first id that finds no view ends the block and is turned into a
 * NullPointerException carrying its resource name. Views such as EmptyView, NetErrorView, the
 * refresh layout and the drawee avatar are typed through findViewById's generic return, so a view
 * of the wrong class fails with ClassCastException at its assignment.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;

/**
 * View binding for the author profile (activity_author_detail): collapsing header with avatar, name and counts, follow button, and the refreshable list of stories.
 */
public final class ActivityAuthorDetailBinding implements ViewBinding {
  /**
   * The root as inflated, returned by getRoot; bind casts the given view to CoordinatorLayout to
   * fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshContent;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The text fields keep their layout id names, with gaps in the numbering (no 3, 8 or 10), and
   * bind requires every one of them.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView11;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAuthorDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull SimpleDraweeView avatarImage, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EmptyView emptyView, @NonNull ImageView imageView, @NonNull NetErrorView netErrorView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshContent, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.netErrorView = netErrorView;
    this.recyclerView = recyclerView;
    this.refreshContent = refreshContent;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when a parent is given, so the parent only supplies
    // layout params; the explicit addView then attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the absent view.
    // For example, if recycler_view is missing, the message names recycler_view and none of the
    // later text views are looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_content;
      SmartRefreshLayout refreshContent = rootView.findViewById(id);
      if (refreshContent == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityAuthorDetailBinding((CoordinatorLayout) rootView, appBar, avatarImage, collapsingToolbar, emptyView, imageView, netErrorView, recyclerView, refreshContent, relativeLayout, textView1, textView2, textView4, textView5, textView6, textView7, textView9, textView11);
    }
    // Only reached after a break; getResources().getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
