/*
 * Shows one mall section as a horizontal row of recommended books, with a header holding the
 * title, a "more" button and a refresh countdown. bindNovelRecommend attaches the layout manager
 * and adapter, gives the adapter the section's books and the tab and mall ids, and wires exposure
 * tracking and the "more" click. onLifecycleChanged runs apart from binding and drives only the
 * header countdown. It works from the last refresh time and an interval in seconds.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.BaseBannerAdapter
import app.banner.adapter.GridSpacingDecoration
import app.mall.grid.MallBaseViewHolder
import app.util2.setOnSafeClickListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.home.mall.CrosswiseItemAdapter
import com.solbeno.favread.home.mall.CustomScrollbarRv
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.views.RvTrackersExposureTools
import com.solbeno.favread.views.UpdateTimeView

/**
 * Open so that subclasses can replace adapter and layoutManager; both are read only when
 * bindNovelRecommend runs, so an overriding value is the one attached.
 */
open class CrosswiseViewHolder(itemView: View, private val tabId:Int, private val tabName:String?, isUpdateCard:Boolean=false) : MallBaseViewHolder(itemView) {
    private val headerView: View = itemView.findViewById(R.id.header_layout)
    private val titleView: TextView = headerView.findViewById(R.id.tv_title)
    private val moreButton: TextView = headerView.findViewById(R.id.showMore)
    private val updateTimeView: UpdateTimeView = headerView.findViewById(R.id.updateTimeLayout)
    private val scrollbar : CustomScrollbarRv = itemView.findViewById(R.id.scrollbar)
    private val recyclerView = scrollbar.recyclerView
    open val adapter: BaseBannerAdapter = CrosswiseItemAdapter(isUpdateCard = isUpdateCard)
    open val layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)

    init {
        // Added once per holder in init, so rebinding a recycled holder does not stack extra
        // spacing.
        recyclerView.addItemDecoration(GridSpacingDecoration())
    }

    override fun bindNovelRecommend(data: NovelRecommendData,lifecycle: Lifecycle?) {
        super.bindNovelRecommend(data,lifecycle)
        val list = data.list
        // With a null list the row keeps whatever adapter state and click listener an earlier bind
        // left, and only the title changes.
        if(list != null){
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            adapter.books = list
            adapter.notifyDataSetChanged()
            // The adapter receives the tab id, tab name and mall id as text for its own use.
            adapter.index = tabId
            adapter.title = tabName
            adapter.subtitle = "${data.mallId}"
            scrollbar.trackExposure()

            RvTrackersExposureTools(recyclerView , lifecycle){
                // Positions past the end of the list are skipped, e.g. with 3 books a report for
                // position 3 sends nothing.
                if (list.isNotEmpty() && it < list.size) {
                    Trackers.sendTrackData(
                        RecNovelShow(
                            "${data.mallId}",
                            "discover",
                            "${tabId}",
                            tabName,
                            "${list[it].bookId}",
                            "${list[it].contentId}",
                            list[it].traceId
                        )
                    )
                }
            }
            moreButton.setOnSafeClickListener{
                // With no live HomeActivity behind the reference, the tap does nothing.
                HomeActivity.instanceRef.get()?.let {
                    BooksMoreActivity.start(
                        it,
                        mallIdInt = data.mallId.toInt(),
                        title = data.mallTitle,
                        tabId = "$tabId",
                        tabName = tabName,
                        page = "discover",
                        mallIdTracks = "${data.mallId}"
                    )
                }
            }
        }
        titleView.text = data.mallTitle
    }

    override fun onLifecycleChanged(lastTime:Long,updateInterval:Long,lifecycle:Lifecycle?) {
        val currentTime = System.currentTimeMillis()
        // Elapsed time is turned into whole seconds by integer division before subtracting. E.g.
        // interval 3600 and 125,400 ms elapsed gives 3600 - 125 = 3475 seconds of countdown.
        val delay = (updateInterval - (currentTime-lastTime)/1000)
        if(delay>0){
            updateTimeView.visibility = View.VISIBLE
            updateTimeView.startCountdown(delay)
        }else{
            updateTimeView.visibility = View.GONE
        }
        // The lifecycle is passed on in both branches, even when the view is hidden.
        updateTimeView.setLifecycleRegistry(lifecycle)
    }
}
