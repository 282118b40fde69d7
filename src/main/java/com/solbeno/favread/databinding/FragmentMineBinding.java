/*
 * Binds the fragment_mine layout to typed references, including two nested bindings for the
 * user-info and wallet header blocks. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each child by id, wraps the two header views in their own
 * binding classes, and hands everything to the constructor in one call. A missing required view
 * aborts binding with NullPointerException naming its id, while the last three lookups are not
 * checked. The root must be a FrameLayout, and getRoot returns it through getRootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.BannerView;
import com.solbeno.favread.ui.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BannerView bannerView;

  /**
   * Holds a binding built from the view with id userInfoHead, not the view itself; the header's
   * child views are reached through this object.
   */
  @NonNull
  public final LayoutMineHeadUserinfoBinding userInfoHead;

  /**
   * Holds a binding built from the view with id walletHead; as with userInfoHead, bind creates it
   * before the later lookups run.
   */
  @NonNull
  public final LayoutMineHeadWalletBinding walletHead;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set from the constructor parameter svgaImage, which bind fills from the view with id
   * openbox_btn.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView bookCountText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A ViewStub placeholder stored as bind found it. Once a ViewStub is inflated it removes itself
   * from the hierarchy, so this reference then points at a detached stub.
   */
  @NonNull
  public final ViewStub emptyStub;

  /**
   * bannerClose, vSettingPoint and tvVersionNews come from lookups that bind does not check. Each
   * field therefore holds null when its id is absent from the inflated layout.
   */
  @NonNull

  public final ImageView bannerClose;


  @NonNull


  public final View vSettingPoint;



  @NonNull



  public final TextView tvVersionNews;




  /**
   * Only stores the arguments; bind is the normal caller and passes the nested header bindings
   * already built. The parameter order must match the argument list in bind, because many
   * neighbouring parameters share the type TextView or View, and a swap would still compile.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull BannerView bannerView, @NonNull LayoutMineHeadUserinfoBinding userInfoHead,
      @NonNull LayoutMineHeadWalletBinding walletHead, @NonNull NetErrorView netErrorView,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SVGAImageView svgaImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView balanceText, @NonNull TextView coinText,
      @NonNull TextView bookCountText, @NonNull TextView followText, @NonNull TextView fansText,
      @NonNull TextView historyText, @NonNull TextView signText, @NonNull TextView vipText,
      @NonNull ImageView badgeImage, @NonNull TextView levelText, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ViewStub emptyStub, @NonNull ImageView bannerClose, @NonNull View vSettingPoint, @NonNull TextView tvVersionNews) {
    // Each final field is assigned exactly once here, so the order of these assignments has no
    // effect.
    this.tvVersionNews = tvVersionNews;
    this.vSettingPoint = vSettingPoint;
    this.bannerClose = bannerClose;
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bannerView = bannerView;
    this.userInfoHead = userInfoHead;
    this.walletHead = walletHead;
    this.netErrorView = netErrorView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.svgaGift = svgaImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.balanceText = balanceText;
    this.coinText = coinText;
    this.bookCountText = bookCountText;
    this.followText = followText;
    this.fansText = fansText;
    this.historyText = historyText;
    this.signText = signText;
    this.vipText = vipText;
    this.badgeImage = badgeImage;
    this.levelText = levelText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.emptyStub = emptyStub;
  }

  /**
   * Returns the root with its concrete FrameLayout type for callers that need layout-specific
   * methods; getRoot returns the same object typed as View.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The TraceLogger calls around getRootLayout do not affect the returned view.
    TraceLogger.mark("vaavaa0_1693364399758");
    FrameLayout layout = getRootLayout();
    TraceLogger.mark("vaavaa0_1693364399758");
    return layout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view tree with no parent layout params, so the caller must place
    // getRoot() in a container.
    FragmentMineBinding binding = inflate(inflater, null, false);
    TraceLogger.mark("lqjyia0_1693364399758");
    TraceLogger.trace("lsgxrc2_1693364399758");
    return binding;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create suitable layout params for the root.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentMineBinding binding = bind(root);
    TraceLogger.trace("qlpuzc2_1693364399758");
    TraceLogger.mark("zxvfia0_1693364399758");
    return binding;
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each required lookup first writes its id into id. After any break, the variable names the
    // missing view so the code after the block can report it.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = (BannerView) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // Header block: the view is found as a plain View and then handed to the header's own bind,
      // which handles the lookups inside it.
      id = R.id.userInfoHead;
      View userInfoHead = rootView.findViewById(id);
      if (userInfoHead == null) {
        break missingId;
      }
      LayoutMineHeadUserinfoBinding binduserInfoHead = LayoutMineHeadUserinfoBinding.bind(userInfoHead);

      id = R.id.walletHead;
      View walletHead = rootView.findViewById(id);
      if (walletHead == null) {
        break missingId;
      }
      LayoutMineHeadWalletBinding bindwalletHead = LayoutMineHeadWalletBinding.bind(walletHead);

      id = R.id.net_error_view;
      NetErrorView netErrorView = (NetErrorView) rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mine_refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The SVGA animation view is found under id openbox_btn and becomes the svgaGift field.
      id = R.id.openbox_btn;
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = (TextView) rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.book_count_text;
      TextView bookCountText = (TextView) rootView.findViewById(id);
      if (bookCountText == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = (TextView) rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      TextView fansText = (TextView) rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.historyText;
      TextView historyText = (TextView) rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = (TextView) rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.vipText;
      TextView vipText = (TextView) rootView.findViewById(id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // The four dividers are typed as plain View, so any widget class at these ids passes the
      // lookup.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.empty_stub;
      ViewStub emptyStub = (ViewStub) rootView.findViewById(id);
      if (emptyStub == null) {
        break missingId;
      }

      // These three lookups skip the null check and never set id. A layout without them still
      // binds, and the matching fields are null.
      ImageView bannerClose = rootView.findViewById(R.id.bannerClose);
      View vSettingPoint = rootView.findViewById(R.id.v_setting_point);
      TextView tvVersionNews = rootView.findViewById(R.id.tv_version_news);
      return new FragmentMineBinding((FrameLayout) rootView, backgroundImage, bannerView,
          binduserInfoHead, bindwalletHead, netErrorView, scrollView, refreshLayout, svgaImage,
          titleText, subtitleText, balanceText, coinText, bookCountText, followText, fansText,
          historyText, signText, vipText, badgeImage, levelText, divider1, divider2, divider3,
          divider4, emptyStub, bannerClose, vSettingPoint, tvVersionNews);
    }
    // Example: if every view up to scroll_view exists but mine_refresh_layout is missing, id holds
    // R.id.mine_refresh_layout and the exception text ends with id/mine_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
