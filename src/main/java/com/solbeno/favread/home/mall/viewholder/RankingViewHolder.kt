/*
 * Binds a ranking card: a title, a ViewPager2 of ranking pages fed by RankingAdapter, and a
 * TabLayout whose tabs are custom views showing each ranking's tabTitle. Each bind first detaches
 * the previous TabLayoutMediator and unregisters the previous page callback, so a recycled holder
 * keeps only one of each, tied to the current list. Selecting a page sends a RankClick plus one
 * RecNovelShow per book on that page. Tapping a book opens a detail list over the selected tab's
 * books. The more button opens RankingMoreActivity. Every bind ends with a MallRecShowEvent for
 * the books of the first ranking.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.databinding.ItemRankingBinding
import com.solbeno.favread.databinding.TabItemRankingBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.ranking.RankingMoreActivity
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.MallRecShowEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.RankClick
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.RankingRecommendInfo
import app.banner.adapter.RankingAdapter
import app.mall.grid.MallBaseViewHolder
import app.util2.ThrottleGate

class RankingViewHolder(private val itemRankingBinding: ItemRankingBinding, private val tabId: Int, private val tabName: String?) :
    MallBaseViewHolder(itemRankingBinding.root) {
    /**
     * One adapter lives for the holder's lifetime; each bind hands it the new rankings through
     * setRankings.
     */
    private val adapter = RankingAdapter()
    /**
     * Kept so the next bind can unregister it; otherwise callbacks from earlier binds would pile
     * up and send tracking for stale lists.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept so the next bind can detach it before a new mediator is attached to the same TabLayout
     * and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun bindRankingRecommend(info: RankingRecommendInfo) {
        super.bindRankingRecommend(info)
        itemRankingBinding.run {
            titleBinding.titleView.text = info.mallTitle
            info.list?.let { rankingList ->
                tbRanking.isVisible = rankingList.size != 1
                // Without this, the old mediator would stay hooked to the pager and could rebuild
                // tabs from the previous list.
                tabMediator?.detach()
                // The adapter must be set before attach below; TabLayoutMediator.attach throws if
                // the ViewPager2 has no adapter.
                viewPager.adapter = adapter
                adapter.setRankings(rankingList, info.isAlgo)
                // autoRefresh is false, so tabs are built once on attach and not rebuilt when the
                // adapter's data changes. smoothScroll is true, so tapping a tab animates the page
                // change.
                TabLayoutMediator(
                    tbRanking,
                    viewPager,
                    false,
                    true
                ) { tab, position ->
                    val tabBinding = TabItemRankingBinding.inflate(LayoutInflater.from(root.context))
                    // position indexes rankingList, which assumes the adapter has exactly one page
                    // per entry in that list.
                    tabBinding.secondaryText.text = rankingList[position].tabTitle
                    tab.customView = tabBinding.root
                }.also { tabMediator = it }.attach()

                var time = System.currentTimeMillis().toString()

                // Removes the callback registered by the previous bind before a new one is
                // created.
                pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Genre fields are fixed at 0 and "all" in both this event and the
                        // per-book events below.
                        val item = rankingList[position]
                        Trackers.sendTrackData(
                            RankClick(
                                page = "discover",
                                tab_id = tabId,
                                tab_name = tabName,
                                mall_id = info.mallId,
                                rank_tab_id = item.tabId,
                                rank_tab_name = item.tabTitle,
                                rank_genres_id = 0,
                                rank_genres_name = "all"
                            )
                        )
                        // Null items sends no show events. Returning to a page selects it again
                        // and resends them.
                        item.items?.forEach {
                            Trackers.sendTrackData(
                                RecNovelShow(
                                    mall_id = info.mallId.toString(),
                                    page = "discover",
                                    tab_id = tabId.toString(),
                                    tab_name = tabName,
                                    novel_id = it.bookId.toString(),
                                    content_id = it.contentId.toString(),
                                    track_id = it.traceId,
                                    infos = hashMapOf<String, String>().apply {
                                        put(
                                            "rank_tab_id", item.tabId.toString()
                                        )
                                        put("rank_tab_name", item.tabTitle)
                                        put("rank_genres_id", "0")
                                        put("rank_genres_name", "all")
                                    }
                                )
                            )
                        }
                    }
                }.also { viewPager.registerOnPageChangeCallback(it) }

                adapter.setOnBookClick { book ->
                    val subPos = tbRanking.selectedTabPosition
                    // selectedTabPosition is -1 when no tab is selected, and the range check
                    // rejects that. With a single ranking the TabLayout is hidden, but the
                    // mediator still gives it one tab, so position 0 still passes.
                    if (subPos in 0..rankingList.size - 1) {
                        rankingList[subPos].items?.let {
                            // indexOf uses equals, so curIndex is the first matching entry, or -1
                            // if the tapped book isn't in this tab's items.
                            HomeActivity.instanceRef.get()?.let { activity ->
                                BookDetailActivity.launchNovelList(
                                    context = activity,
                                    novelIdList = it.map { it.bookId },
                                    curIndex = it.indexOf(book),
                                    mallId = info.mallId.toString(),
                                    pagePos = "discover",
                                    tabId = tabId.toString(),
                                    tabName = tabName
                                )
                            }
                            // Sent even when no activity is available for navigation.
                            Trackers.sendTrackData(
                                MallRecClickEvent(
                                    tab_id = tabId,
                                    tab_name = tabName,
                                    mall_id = info.mallId.toString(),
                                    novel_id = book.bookId.toString(),
                                    content_id = book.contentId.toString(),
                                    track_id = book.traceId,
                                )
                            )
                        }
                    }
                }

                ClickGlobalListener.attachClickListener(titleBinding.moreButton) {
                    // Ignore clicks that the throttle does not let through
                    if (ThrottleGate.allowNext()) {
                        HomeActivity.instanceRef.get()?.let { activity ->
                            RankingMoreActivity.start(
                                activity,
                                title = info.mallTitle,
                                mallId = info.mallId.toString(),
                                tabId = tabId,
                                tabName = tabName,
                                from = "discover"
                            )
                        }
                    }
                }
            }
            // Sent on every bind, even when info.list is null; infos is then an empty list. Books
            // of later rankings are reported only by the page callback.
            Trackers.sendTrackData(
                MallRecShowEvent(
                    tab_id = tabId,
                    tab_name = tabName,
                    mall_id = info.mallId.toString(),
                    infos = info.list?.firstOrNull()?.items?.map {
                        MallRecShowInfo(
                            it.bookId.toString(),
                            it.contentId.toString()
                        )
                    } ?: emptyList()
                )
            )
        }

    }
}
