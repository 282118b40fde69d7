/*
 * Gives typed access to the book detail layout, whose root is a DrawerLayout. inflate inflates
 * activity_book_detail and passes the root to bind. bind reads the root as the drawer, then looks
 * up thirteen ids one by one, stops at the first that is absent and reports it as a
 * NullPointerException. The included reading menu is wrapped in its own LayoutReadingMenuBinding,
 * while the title bar stays a plain View. All fields are final and filled once by the private
 * constructor.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.solbeno.favread.R;
import com.solbeno.favread.views.DownloadProgress;

/**
 * View binding for book detail (activity_book_detail): cover and book pagers under a title bar, with the chapter menu as the start drawer.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Same object as drawerLayout: both are filled from the root view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final DownloadProgress dlProgress;

  /**
   * Found under the id tv_addToShelf.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LayoutReadingMenuBinding readingMenu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvDownload;

  /**
   * An ImageView despite the tv prefix; it is filled from tv_search.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpBook;

  @NonNull
  public final ViewPager2 vpCover;

  private ActivityBookDetailBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack, @NonNull DownloadProgress dlProgress, @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull LayoutReadingMenuBinding readingMenu, @NonNull NestedScrollView scrollView, @NonNull View titleBar, @NonNull TextView tvDownload, @NonNull ImageView tvSearch, @NonNull TextView tvTitle, @NonNull ViewPager2 vpBook, @NonNull ViewPager2 vpCover) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.dlProgress = dlProgress;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.readingMenu = readingMenu;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vpBook = vpBook;
    this.vpCover = vpCover;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens below, and a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dl_progress;
      DownloadProgress dlProgress = rootView.findViewById(id);
      if (dlProgress == null) {
        break missingId;
      }

      id = R.id.tv_addToShelf;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.reading_menu;
      View readingMenu = rootView.findViewById(id);
      if (readingMenu == null) {
        break missingId;
      }
      // reading_menu is an included layout: it must be present here, and then
      // LayoutReadingMenuBinding.bind looks up its own children, throwing from there if one of
      // them is absent.
      LayoutReadingMenuBinding binding_readingMenu = LayoutReadingMenuBinding.bind(readingMenu);

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_book;
      ViewPager2 vpBook = rootView.findViewById(id);
      if (vpBook == null) {
        break missingId;
      }

      id = R.id.vp_cover;
      ViewPager2 vpCover = rootView.findViewById(id);
      if (vpCover == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field, so getRoot and drawerLayout return
      // the same instance.
      return new ActivityBookDetailBinding((DrawerLayout) rootView, drawerLayout, appBarLayout, btnBack, dlProgress, ivCollect, ivShare, binding_readingMenu, scrollView, titleBar, tvDownload, tvSearch, tvTitle, vpBook, vpCover);
    }
    // id still holds the last id tried, which is the one that broke out; for example, a missing
    // vp_cover is reported by that name after all other views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
