/*
 * Shows a vertical mall card with a title, a "more" link, an update countdown and at most three
 * novels. bindNovelRecommend fills the shared adapter, installs per-position exposure tracking and
 * wires the "more" link to BooksMoreActivity. onLifecycleChanged is called separately and works
 * out how many countdown seconds remain. The layout manager and adapter are created once per
 * holder and attached again on each bind.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.NovelVerticalAdapter
import app.mall.grid.MallBaseViewHolder
import app.util2.CommonUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.views.RvTrackersExposureTools
import com.solbeno.favread.views.UpdateTimeView
import kotlin.math.min

/**
 *  纵向的最新上架图书卡片.
 */
class VerticalNewViewHolder(itemView: View, private val tabName: String?, private val tabId: Int) : MallBaseViewHolder(itemView) {
    private val titleLayout: View
    private val titleView: TextView
    private val moreTv: TextView
    private val updateTime: UpdateTimeView
    private val recyclerView: RecyclerView
    private val layoutManager = LinearLayoutManager(itemView.context)
    private val adapter = NovelVerticalAdapter()

    init {
        titleLayout = itemView.findViewById(R.id.layout_title)
        titleView = titleLayout.findViewById(R.id.tv_title)
        moreTv = titleLayout.findViewById(R.id.tv_more)
        updateTime = titleLayout.findViewById(R.id.update_time_view)
        recyclerView = itemView.findViewById(R.id.rv)
    }

    override fun bindNovelRecommend(data: NovelRecommendData, owner: Lifecycle?) {
        super.bindNovelRecommend(data, owner)
        // With a null list, only the title is updated; the adapter, exposure tracking and "more"
        // link are not touched.
        data.list?.let { list ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // 仅显示前三个.
            adapter.books = list.subList(0, min(list.size, 3))
            // Only the first three items are shown: a list of 5 shows items 0 to 2, and a list of
            // 2 shows both.
            adapter.notifyDataSetChanged()
            adapter.position = tabId
            adapter.category = tabName
            adapter.tabId = data.mallId

            // 曝光埋点.
            RvTrackersExposureTools(recyclerView, owner) { position ->
                if (list.isNotEmpty() && position < list.size) {
                    // The guard checks the position against the full list, not the three shown
                    // items, so an out-of-range position sends nothing.
                    val item = list[position]
                    // 统计更新图书曝光.
                    Trackers.sendTrackData(
                        RecNovelShow(
                            page = "discover",
                            mall_id = data.mallId.toString(),
                            tab_id = tabId.toString(),
                            tab_name = tabName,
                            novel_id = item.bookId.toString(),
                            content_id = item.contentId.toString(),
                            track_id = item.traceId
                        )
                    )
                }
            }

            CommonUtils.setOnSafeClickListener(moreTv) { v ->
                val activity = HomeActivity.instanceRef.get()
                // If no HomeActivity is available, the tap does nothing.
                activity?.let {
                    BooksMoreActivity.start(
                        it,
                        mallIdInt = data.mallId.toInt(),
                        title = data.mallTitle,
                        tabId = tabId.toString(),
                        tabName = tabName,
                        page = "discover",
                        mallIdTracks = data.mallId.toString()
                    )
                }
            }
        }

        titleView.text = data.mallTitle
    }

    override fun onLifecycleChanged(endTime: Long, countdown: Long, owner: Lifecycle?) {
        // The time passed since endTime is turned into whole seconds and taken off countdown. For
        // example, with countdown 600 and endTime 120000 ms ago, 600 minus 120 leaves 480 seconds
        // to run; after 700 seconds the result is -100, so the view is hidden.
        val remainingTime = countdown - (System.currentTimeMillis() - endTime) / 1000
        if (remainingTime > 0) {
            updateTime.visibility = View.VISIBLE
            updateTime.startCountdown(remainingTime)
        } else {
            updateTime.visibility = View.GONE
        }
        // The lifecycle is handed to the view in both cases, even when the countdown is hidden.
        updateTime.setLifecycleRegistry(owner)
    }
}
