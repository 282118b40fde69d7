/*
 * Shows one image banner over the current tab and lets the user open or close it. bindTab takes
 * the first item of the shelf, mall or me list for the tab position and reports a show event. It
 * binds the image and both click handlers only if that tab's key has not been marked shown today.
 * A banner click routes through RouterController and a close click hides root; both report an
 * AppFloatRecClick, and a dismissal marks every tab whose first item has the same id. show and
 * hide slide layout sideways, using isShown, canShow and canHide to drop calls while a slide runs.
 */
package app.banner2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.getActivityFromView
import com.blankj.utilcode.util.ScreenUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.net.AppFloatRecClick
import com.solbeno.favread.net.AppFloatRecShow
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.net.service.FloatingWindowModel
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

/**
 * model may be null, in which case bindTab only hides root; root must contain the views with ids
 * bannerView and closeView.
 */
class FloatingWindowController(private val model: FloatingWindowModel?, private val root: View) {
    /**
     * 是否显示
     */
    private var isShown: Boolean = false

    /**
     * Target of both slide animations; show and hide do nothing while it is null.
     */
    private var layout: ConstraintLayout? = null


    /**
     * Cleared when a slide-in starts and set again only when its translation reaches 0f; show
     * returns early while it is false.
     */
    private var canShow: Boolean = true

    /**
     * Holds the slide-out animation that hide starts.
     */
    private var showAnimator: ObjectAnimator? = null

    /**
     * Cleared as soon as hide starts and set again only when the slide-out reaches its end offset,
     * so hide calls made during the slide are dropped.
     */
    private var canHide: Boolean = true

    /**
     * Holds the slide-in animation that show starts.
     */
    private var hideAnimator: ObjectAnimator? = null


    /**
     * Frame callback of the slide-out: canHide turns true and isShown false only on the frame
     * whose value equals the end offset, e.g. with width 300 only the frame at 300.0f matches.
     */
    private fun onHideUpdate(width: Int, valueAnimator: ValueAnimator) {
        var result: Unit? = null
        try {
            TraceLogger.d("gnotvd3_1693364399254")
            val animatedValue = valueAnimator.animatedValue
            canHide = animatedValue == width.toFloat()
            if (canHide) {
                isShown = false
            }
            result = Unit
            return result
        } finally {
            TraceLogger.d("gnotvd3_1693364399254")
        }
    }

    /**
     * Frame callback of the slide-in: values run from the off-screen offset down to 0f, so only
     * the last frame marks the banner shown and allows the next show.
     */
    private fun onShowUpdate(layout: ConstraintLayout, width: Int, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
        canShow = animatedValue == 0f
        if (canShow) {
            isShown = true
            Log.d(
                "ObjectAnimator",
                "expandAnima: ${layout.x},x.toFloat()${width.toFloat()},animatedValue:$animatedValue"
            )
        }
    }

    /**
     * @param data 当前显示banner对象
     * @param shelf 书架对象，用于关闭banner
     * @param mall 商城对象，用于关闭banner
     * @param mine 我的对象，用于关闭banner
     */
    private fun onBannerClick(recShow: AppFloatRecShow, page: String, data: BannerItem, shelf: BannerItem?, mall: BannerItem?, mine: BannerItem?, view: View) {
        // Routing needs an Activity; if none is found from root, only the click event is reported.
        val activity = root.getActivityFromView()
        if (activity != null) {
            RouterController.routeBanner(data, activity, "floatingWindow")
        }
        Trackers.sendTrackData(
            AppFloatRecClick(
                page,
                "skip",
                recShow.skip_url,
                recShow.mall_id,
                recShow.novel_id,
                recShow.content_id
            )
        )
        // A banner with clickedHide == 1 is dismissed like a close click after routing; any other
        // value leaves it on screen.
        if (data.clickedHide == 1) {
            dismissForTabs(data, shelf, mall, mine)
            root.visibility = View.GONE
        }
    }

    /**
     * 点击关闭事件
     * @param data 当前显示banner对象
     * @param shelf 书架对象，用于关闭banner
     * @param mall 商城对象，用于关闭banner
     * @param mine 我的对象，用于关闭banner
     */
    private fun onCloseClick(
        data: BannerItem,
        shelf: BannerItem?,
        mall: BannerItem?,
        mine: BannerItem?,
        recShow: AppFloatRecShow,
        page: String,
        view: View
    ) {
        // Marks the tabs before hiding, so the next bindTab for any matching tab takes the GONE
        // branch.
        dismissForTabs(data, shelf, mall, mine)
        root.visibility = View.GONE
        Trackers.sendTrackData(
            AppFloatRecClick(
                page,
                "close",
                recShow.skip_url,
                recShow.mall_id,
                recShow.novel_id,
                recShow.content_id
            )
        )
    }

    /**
     * 隐藏浮窗
     */
    fun hide() {
        // Only a shown banner that is not already sliding out can start a hide.
        if (!canHide || !isShown) {
            return
        }
        canHide = false
        showAnimator?.cancel()
        layout?.let { bannerView ->
            val x = bannerView.left
            // Offset that moves the banner's left edge to the screen's right edge, e.g. a 1080 px
            // screen and left 780 give 300.
            val toX = ScreenUtils.getScreenWidth() - x
            showAnimator = ObjectAnimator.ofFloat(bannerView, "translationX", 0f, toX.toFloat())
                .setDuration(100)
            showAnimator?.addUpdateListener {
                onHideUpdate(toX, it)
            }
            showAnimator?.start()
        }
    }

    fun show() {
        // Skips while a slide-in is running or the banner is already shown.
        if (!canShow || isShown) {
            TraceLogger.a("fubuwa0_1693364399254")
            return
        }
        hideAnimator?.cancel()
        layout?.let { bannerView ->
            canShow = false
            val x = bannerView.left
            val toX = ScreenUtils.getScreenWidth() - x
            // Starts off-screen at toX and slides to 0f, the resting position.
            hideAnimator = ObjectAnimator.ofFloat(bannerView, "translationX", toX.toFloat(), 0f)
                .setDuration(500)
            hideAnimator?.addUpdateListener {
                onShowUpdate(bannerView, toX, it)
            }

            hideAnimator?.start()
        }
        TraceLogger.a("fubuwa0_1693364399254")
    }

    /**
     * 当前banner在三个tab中是否需要被关闭
     */
    private fun dismissForTabs(
        data: BannerItem,
        shelf: BannerItem?,
        mall: BannerItem?,
        mine: BannerItem?
    ) {
        var result: Unit? = null
        try {
            TraceLogger.c("zacnkc2_1693364399254")
            //更新书架逻辑
            if (shelf != null && data.id == shelf.id) {
                // Keys match the ones bindTab checks with isNotShownToday; a banner id that is the
                // first item of several tabs marks each of them, e.g. the same id on shelf and
                // mall closes both.
                ReadomConfig.markShownToday("shelf")
            }

            //更新商城逻辑
            if (mall != null && data.id == mall.id) {
                ReadomConfig.markShownToday("mall")
            }

            //更新我的逻辑
            if (mine != null && data.id == mine.id) {
                ReadomConfig.markShownToday("mine")
            }
            result = Unit
            return result
        } finally {
            TraceLogger.c("zacnkc2_1693364399254")
        }
    }

    /**
     * 切换tab重新绑定浮窗
     */
    fun bindTab(position: Int) {
        // Without a model no tab has a banner.
        if (null == model) {
            root.visibility = View.GONE
            return
        }
        //拿当前item  以及其他item
        val shelf = model.bookshelfData?.firstOrNull()
        val mall = model.mallData?.firstOrNull()
        val mine = model.meData?.firstOrNull()

        val tabItem: BannerItem?
        val dismissKey: String
        val page: String

        // Position 0 is the shelf tab and 2 the me tab; every other value, including 1, falls back
        // to mall.
        when (position) {
            0 -> {
                tabItem = shelf
                dismissKey = "shelf"
                page = "library"
            }
            2 -> {
                tabItem = mine
                dismissKey = "mine"
                page = "me"
            }
            else -> {
                tabItem = mall
                dismissKey = "mall"
                page = "discover"
            }
        }

        if (tabItem == null) {
            root.visibility = View.GONE
            return
        }
        // Built once per bind and captured by both click handlers, so their click events carry
        // this item's url and ids as strings.
        val recShow = AppFloatRecShow(page, tabItem.url, tabItem.mallId.toString(), tabItem.novelId.toString(), tabItem.id.toString())
        // The show event and show() run before the shown-today and image checks, so they happen
        // even when the banner then goes GONE.
        Trackers.sendTrackData(recShow)
        show()
        // A key marked by dismissForTabs keeps this tab's banner hidden.
        if (ReadomConfig.isNotShownToday(dismissKey)) {
            val url = tabItem.image
            // A null or empty image leaves nothing to display.
            if (url.isNullOrEmpty()) {
                root.visibility = View.GONE
                return
            }
            root.visibility = View.VISIBLE
            val bannerView = root.findViewById<SimpleDraweeView>(R.id.bannerView)
            val closeView = root.findViewById<ImageView>(R.id.closeView)
            val uri = Uri.parse(tabItem.image)
            // Handlers are attached again on each bind, so they capture the current tab's item and
            // page.
            ClickGlobalListener.attachClickListener(bannerView) {
                onBannerClick(recShow, page, tabItem, shelf, mall, mine, it)
            }
            // Fresco loads the image; animated images start playing on their own.
            bannerView.controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
            ClickGlobalListener.attachClickListener(closeView) {
                //点击关闭后，上报用户行为 拿到关闭对象 然后确定是哪个tab被关闭了，给tab打标签
                onCloseClick(tabItem, shelf, mall, mine,recShow,page,it)
            }
        }else{
            root.visibility = View.GONE
        }
    }

    companion object {
        /** The banner click of bindTab, as BannerClickListener calls it. */
        @JvmStatic
        fun onBannerClickEntry(
            owner: FloatingWindowController, recShow: AppFloatRecShow, page: String, data: BannerItem,
            shelf: BannerItem?, mall: BannerItem?, mine: BannerItem?, view: View
        ) = owner.onBannerClick(recShow, page, data, shelf, mall, mine, view)
    }
}
