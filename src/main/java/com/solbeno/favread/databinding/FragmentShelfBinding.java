/*
 * Binds the fragment_shelf layout, rooted at a ConstraintLayout, to its child views. These are the
 * empty and network-error views, two FrameLayout containers, three images, the shelf list and
 * refresh layout, an SVGA animation view, two texts and two dividers. inflate builds the tree and
 * passes its root to bind, which looks up each required view by id and throws NullPointerException
 * naming the first missing one. Several fields are filled from views whose ids differ from the
 * field names. waiterUnlockView is looked up without a check, so it can be null.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;
import com.solbeno.favread.ui.EmptyView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class FragmentShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Filled from the FrameLayout with id small_img.
   */
  @NonNull
  public final FrameLayout leftLayout;

  /**
   * Filled from the FrameLayout with id top_waiter_unlock.
   */
  @NonNull
  public final FrameLayout rightLayout;

  /**
   * Filled from the constructor's firstImage parameter, which bind takes from id ll_moreBook.
   */
  @NonNull
  public final ImageView ivShelfMore;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the SVGAImageView found under id more_slogan_task.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Unlike the other fields, this view is not checked by bind, so it is null when the layout lacks
   * waiter_unlock_view.
   */
  @NonNull

  public final View waiterUnlockView;


  /**
   * Parameters are positional and many share a type, so their order must match the argument list
   * in bind exactly; a swap would still compile.
   */
  public FragmentShelfBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull FrameLayout leftLayout, @NonNull FrameLayout rightLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull NetErrorView netErrorView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SVGAImageView svgaImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View waiterUnlockView) {
    this.waiterUnlockView = waiterUnlockView;
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.ivShelfMore = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.netErrorView = netErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svgaGift = svgaImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  /**
   * getRoot is declared with the concrete ConstraintLayout type, which still satisfies
   * ViewBinding's View return type, so callers get the layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    ConstraintLayout root = rootView;
    TraceLogger.note("btzqzd3_1693364399725");
    TraceLogger.record("sypfnb1_1693364399725");
    return root;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the trace calls before and after leave the
    // binding unchanged.
    TraceLogger.note("ujfxpd3_1693364399725");
    FragmentShelfBinding binding = inflate(inflater, null, false);
    TraceLogger.note("ujfxpd3_1693364399725");
    return binding;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each required lookup stores its id first, so a break leaves that id for the error message.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.small_img;
      FrameLayout leftLayout = (FrameLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.top_waiter_unlock;
      FrameLayout rightLayout = (FrameLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ll_moreBook;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = (ImageView) rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = (NetErrorView) rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      // The list and the refresh layout use shelf-specific ids rather than recycler_view and
      // refresh_layout.
      id = R.id.shelf_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shelf_refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.more_slogan_task;
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.shelf_second_text;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // No null check and no update of id: if this view is missing, the field is left null instead
      // of binding throwing.
      View waiterUnlockView = rootView.findViewById(R.id.waiter_unlock_view);
      FragmentShelfBinding binding = new FragmentShelfBinding((ConstraintLayout) rootView,
          emptyView, leftLayout, rightLayout, firstImage, secondImage, thirdImage, netErrorView,
          recyclerView, refreshLayout, svgaImage, firstText, secondText, firstDivider,
          secondDivider, waiterUnlockView);
      // The same trace entry is logged on success and, further down, on failure before the throw.
      TraceLogger.mark("uhgbca0_1693364399725");
      return binding;
    }
    // For example, if shelf_second_text is absent, id stays R.id.shelf_second_text and the message
    // ends with id/shelf_second_text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("uhgbca0_1693364399725");
    throw e;
  }
}
