/*
 * A mall-page row holding a looping, auto-playing banner carousel whose page clicks are tracked
 * and routed. The carousel is configured once in init. bindBanner fills it only for the first
 * index it sees or that same index again, keeping the page list in items and tagging each item
 * with the section's mallId. onPageClick reads the same items list. pageType 10 uses the
 * micro-banner show and click events and the "litter banner" ad type. Every other pageType sends
 * MallRecClickEvent on click with "banner".
 */
package app.mall.grid

import android.view.View
import android.widget.TextView
import app.banner.adapter.BannerDelegate
import app.trace.TraceLogger
import app.util2.ThrottleGate
import app.util2.dpToPx
import androidx.lifecycle.Lifecycle
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.mall.BannerView
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.MicroBannerClick
import com.solbeno.favread.net.MicroBannerInfo
import com.solbeno.favread.net.MicroBannerShow
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.router.RouterController
import com.zhpan.bannerview.BannerViewPager
import kotlin.math.abs

/**
 * Banner row of the mall page. As BannerViewPager.OnPageClickListener it receives page clicks in onPageClick with the page
 * position.
 */
class BannerViewHolder(
    itemView: View,
    lifecycleRegistry: Lifecycle,
    val pageType: Int,
    private val pageId: Int,
    private val pageTitle: String?
) : MallBaseViewHolder(itemView), BannerViewPager.OnPageClickListener {
    val bannerView: BannerView = itemView.findViewById<BannerView>(R.id.banner_view)
    /**
     * The same BannerDelegate serves as the carousel's page adapter and holds selectedIndex, which
     * decides whether bindBanner accepts data.
     */
    private val indicatorState = BannerDelegate()
    /**
     * The title layout may be missing, so it and its two text views are nullable and are only
     * touched with safe calls.
     */
    val titleLayout: View? = itemView.findViewById<View>(R.id.layout_title)
    private val titleText: TextView? = titleLayout?.findViewById<TextView>(R.id.tv_title)
    private val moreText: TextView? = titleLayout?.findViewById<TextView?>(R.id.tv_more)
    /**
     * Starts empty, so a click before any accepted bind stops at the size check in onPageClick.
     */
    var items: List<BannerItem> = ArrayList()
    /**
     * Set to the bound section's mallId and sent as part of MallRecClickEvent.
     */
    var pageName: String = ""

    val banner: BannerView
        get() {
            TraceLogger.touch("ovgvud3_1693364399597")
            val view = bannerView
            TraceLogger.touch("ovgvud3_1693364399597")
            return view
        }

    /**
     * The page transformer sets alpha to 1 - |offset| * 0.9, so the centered page is opaque and a
     * page one full step away has alpha 0.1.
     */
    init {
        // Runs once per holder. The page margin gets 8dp only when pageType is 1; every other page gets 0.
        bannerView
            .setLifecycleRegistry(lifecycleRegistry)
            .setAdapter(indicatorState)
            .setIndicatorMargin(0.dpToPx(), 0.dpToPx(), 20.dpToPx(), 4.dpToPx())
            .setIndicatorSliderGap(6.dpToPx())
            .setAutoPlay(true)
            .setCanLoop(true)
            .setScrollDuration(300)
            .setOnPageClickListener(this)
            .setOffScreenPageLimit(1)
            .setRoundCorner(8.dpToPx())
            .setPageMargin(if (pageType == 1) 8.dpToPx() else 0)
            .setIndicatorVisibility(8)
            .setPageTransformer { page: View, position: Float ->
                page.alpha = 1 - abs(position) * 0.9f
            }
        moreText?.visibility = View.GONE
    }

    /**
     * Order of checks: throttle, then a live HomeActivity, then position below items.size. Failing
     * any one drops the click with no tracking and no routing.
     */
    override fun onPageClick(itemView: View?, position: Int) {
        TraceLogger.dwell("bodlzc2_1693364399598")
        if (ThrottleGate.allowNext()) {
            val homeActivity: HomeActivity? = HomeActivity.instanceRef.get()
            if (homeActivity == null) return
            if (position >= this.items.size) return
            val item: BannerItem = this.items.get(position)
            val adType: String
            // pageType 10 sends MicroBannerClick with the item's mallId, which bindBanner copied
            // from its section; any other pageType sends the holder's pageId, pageTitle and
            // pageName.
            if (this.pageType == 10) {
                Trackers.sendTrackData(
                    MicroBannerClick(
                        item.mallId.toString(),
                        4,
                        item.novelId.toString(),
                        item.id.toString()
                    )
                )
                adType = "litter banner"
            } else {
                Trackers.sendTrackData(
                    MallRecClickEvent(
                        pageId,
                        pageTitle,
                        pageName,
                        item.novelId.toString(),
                        item.id.toString()
                    )
                )
                adType = "banner"
            }
            // adType records which branch ran, so routing gets "litter banner" for pageType 10 and
            // "banner" otherwise.
            RouterController.routeBanner(item, homeActivity, adType)
        }
    }

    override fun bindBanner(bannerData: BannerData, index: Int) {
        TraceLogger.record("guvhia0_1693364399597")
        super.bindBanner(bannerData, index)
        // selectedIndex starts at -1, so the first call claims its index. For example, after
        // binding index 2, a later bindBanner(data, 5) applies only the cached height from super.
        if (this.indicatorState.selectedIndex == -1 || this.indicatorState.selectedIndex == index) {
            this.pageName = bannerData.mallId.toString()
            titleText?.text = bannerData.mallTitle
            this.indicatorState.selectedIndex = index
            this.bannerView.create()
            val list = bannerData.list
            // For a null list, the title, pageName and selectedIndex are still updated, but items
            // and the shown pages stay as they were.
            list?.let {
                // This changes the BannerItem objects inside bannerData itself; click tracking
                // later reads mallId from these items.
                list.forEach { item ->
                    item.mallId = bannerData.mallId
                }
                // items is set before the pages are handed over, so onPageClick indexes the same list that
                // is shown.
                this.items = list
                this.banner.refreshData(list)
                // The show event is sent on each accepted bind, with one MicroBannerInfo per
                // banner item in list order.
                if (this.pageType == 10) {
                    Trackers.sendTrackData(
                        MicroBannerShow(
                            bannerData.mallId.toString(),
                            4,
                            list.map {
                                MicroBannerInfo(
                                    it.novelId.toString(),
                                    it.id.toString()
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}
