/*
 * Wraps one inflated layout whose root is a DrawerLayout and exposes each required child view as a
 * final field, so callers reach them without lookups. inflate builds the view tree from a layout
 * resource and passes its root to bind. bind looks up the children by id in a fixed order and
 * wraps the menu sub-view in its own LayoutReadingMenuBinding before it calls the constructor. If
 * any lookup returns null, bind throws a NullPointerException that names that id's resource, so a
 * binding object exists only when all of its views were found.
 */
package com.solbeno.favread.databinding;

import com.solbeno.favread.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.ui.ReadLoading;
import com.solbeno.favread.views.DownloadProgress;
import com.solbeno.favread.widget.ReadTaskTipsView;

import app.trace.TraceLogger;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so
 * binding a different view tree needs a new instance from bind.
 */
public final class ActivityReadingBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind passes this same DrawerLayout
   * object again as drawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DownloadProgress downloadProgress;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up an id for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final FrameLayout frameFooter;

  @NonNull
  public final LinearLayout linearPanel;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageBookmark;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageClose;

  /**
   * Nested binding built from the view found under one id, so its fields come from that sub-view
   * rather than from rootView directly.
   */
  @NonNull
  public final LayoutReadingMenuBinding menuBinding;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final LinearLayout linearControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final SVGAImageView svgaAnimation;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final TextView textChapter;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final ReadTaskTipsView taskTips;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ReadLoading loadingView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull

  public final ImageView ivTopUp;


  @NonNull


  public final ProgressBar progressBarTask;



  @NonNull



  public final TextView tvTaskBonus;




  public ActivityReadingBinding(@NonNull DrawerLayout rootView, @NonNull TextView titleText,
      @NonNull DownloadProgress downloadProgress, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameOverlay,
      @NonNull LinearLayout linearBar, @NonNull FrameLayout frameFooter,
      @NonNull LinearLayout linearPanel, @NonNull ImageView imageBack, @NonNull ImageView imageShare,
      @NonNull ImageView imageBookmark, @NonNull ImageView imageSettings,
      @NonNull ImageView imageSearch, @NonNull ImageView imageRefresh, @NonNull ImageView imageMore,
      @NonNull ImageView imageClose, @NonNull LayoutReadingMenuBinding menuBinding,
      @NonNull LinearLayout linearMenu, @NonNull LinearLayout linearControls,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintContent,
      @NonNull SVGAImageView svgaAnimation, @NonNull TextView textPage,
      @NonNull TextView textChapter, @NonNull TextView textProgress,
      @NonNull ReadTaskTipsView taskTips, @NonNull TextView textHint, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull ReadLoading loadingView, @NonNull ImageView ivCollect, @NonNull ImageView ivTopUp, @NonNull ProgressBar progressBarTask, @NonNull TextView tvTaskBonus) {
    this.tvTaskBonus = tvTaskBonus;
    this.progressBarTask = progressBarTask;
    this.ivTopUp = ivTopUp;
    this.ivCollect = ivCollect;
    this.rootView = rootView;
    this.titleText = titleText;
    this.downloadProgress = downloadProgress;
    this.drawerLayout = drawerLayout;
    this.frameContent = frameContent;
    this.frameOverlay = frameOverlay;
    this.linearBar = linearBar;
    this.frameFooter = frameFooter;
    this.linearPanel = linearPanel;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.imageBookmark = imageBookmark;
    this.imageSettings = imageSettings;
    this.imageSearch = imageSearch;
    this.imageRefresh = imageRefresh;
    this.imageMore = imageMore;
    this.imageClose = imageClose;
    this.menuBinding = menuBinding;
    this.linearMenu = linearMenu;
    this.linearControls = linearControls;
    this.progressBar = progressBar;
    this.constraintContent = constraintContent;
    this.svgaAnimation = svgaAnimation;
    this.textPage = textPage;
    this.textChapter = textChapter;
    this.textProgress = textProgress;
    this.taskTips = taskTips;
    this.textHint = textHint;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.loadingView = loadingView;
  }

  /**
   * Returns the rootView field typed as DrawerLayout, narrowing the View return type of
   * ViewBinding; the TraceLogger calls run first on every call.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    TraceLogger.note("qzcunb1_1693364399669");
    TraceLogger.mark("czwtza0_1693364399669");
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it with no
   * check.
   */
  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.stamp("qlsfmc2_1693364399669");
    TraceLogger.note("ufsnjb1_1693364399669");
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the inflated view, not the parent, is returned; attaching is done
    // explicitly below.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a DrawerLayout; a different root type fails with
   * ClassCastException at the cast below, once the first two lookups succeed. findViewById
   * searches the whole subtree of rootView, so deeply nested children are found too.
   */
  @NonNull
  public static ActivityReadingBinding bind(@NonNull View rootView) {
    TraceLogger.mark("wqidwa0_1693364399669");
    TraceLogger.record("pulbtd3_1693364399669");
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported when several are missing: if both titleText
    // and frameContent are absent, only the resource name of titleText appears in the message,
    // because the first break leaves the block.
    missingId: {
      id = 2131361851;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362105;
      DownloadProgress downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout, so no id is looked up here; the cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = 2131362149;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = 2131362166;
      FrameLayout frameOverlay = rootView.findViewById(id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = 2131362173;
      LinearLayout linearBar = rootView.findViewById(id);
      if (linearBar == null) {
        break missingId;
      }

      id = 2131362174;
      FrameLayout frameFooter = rootView.findViewById(id);
      if (frameFooter == null) {
        break missingId;
      }

      id = 2131362176;
      LinearLayout linearPanel = rootView.findViewById(id);
      if (linearPanel == null) {
        break missingId;
      }

      id = 2131362226;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131362228;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = 2131362242;
      ImageView imageBookmark = rootView.findViewById(id);
      if (imageBookmark == null) {
        break missingId;
      }

      id = 2131362266;
      ImageView imageSettings = rootView.findViewById(id);
      if (imageSettings == null) {
        break missingId;
      }

      id = 2131362281;
      ImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = 2131362316;
      ImageView imageRefresh = rootView.findViewById(id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = 2131362323;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = 2131362329;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = 2131362376;
      // Fetched as a plain View because it is only handed to LayoutReadingMenuBinding.bind; the
      // null check has to come first so that bind never receives null.
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      LayoutReadingMenuBinding menuBinding = LayoutReadingMenuBinding.bind(menuView);

      id = 2131362377;
      LinearLayout linearMenu = rootView.findViewById(id);
      if (linearMenu == null) {
        break missingId;
      }

      id = 2131362389;
      LinearLayout linearControls = rootView.findViewById(id);
      if (linearControls == null) {
        break missingId;
      }

      id = 2131362678;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362694;
      ConstraintLayout constraintContent = rootView.findViewById(id);
      if (constraintContent == null) {
        break missingId;
      }

      id = 2131362822;
      SVGAImageView svgaAnimation = rootView.findViewById(id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = 2131362907;
      TextView textPage = rootView.findViewById(id);
      if (textPage == null) {
        break missingId;
      }

      id = 2131362894;
      TextView textChapter = rootView.findViewById(id);
      if (textChapter == null) {
        break missingId;
      }

      id = 2131362900;
      TextView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = 2131363043;
      ReadTaskTipsView taskTips = rootView.findViewById(id);
      if (taskTips == null) {
        break missingId;
      }

      id = 2131363049;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = 2131363106;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363111;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131363154;
      ReadLoading loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // From here on the ids come from R.id constants: an id removed from every resource makes
      // this fail to compile, while one dropped only from this layout still throws at runtime
      // below.
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_top_up;
      ImageView ivTopUp = rootView.findViewById(id);
      if (ivTopUp == null) {
        break missingId;
      }

      id = R.id.progress_bar_task;
      ProgressBar progressBarTask = rootView.findViewById(id);
      if (progressBarTask == null) {
        break missingId;
      }

      id = R.id.tv_task_bonus;
      TextView tvTaskBonus = rootView.findViewById(id);
      if (tvTaskBonus == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded; rootView is cast again for the rootView field
      // and is the same object already held in drawerLayout.
      return new ActivityReadingBinding((DrawerLayout) rootView, titleText, downloadProgress,
          drawerLayout, frameContent, frameOverlay, linearBar, frameFooter, linearPanel, imageBack,
          imageShare, imageBookmark, imageSettings, imageSearch, imageRefresh, imageMore,
          imageClose, menuBinding, linearMenu, linearControls, progressBar, constraintContent,
          svgaAnimation, textPage, textChapter, textProgress, taskTips, textHint, textTitle,
          textSubtitle, loadingView, ivCollect, ivTopUp, progressBarTask, tvTaskBonus);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for an id
    // unknown to these resources it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a missing view as a NullPointerException, with the resource name
    // appended to the fixed prefix by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
