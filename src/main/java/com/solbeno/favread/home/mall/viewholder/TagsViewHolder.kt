/*
 * Shows a titled mall card of tags in a sideways-scrolling two-row staggered grid, and reports tag
 * clicks and tag exposure. bindTag sets the title, refills the nested TagAdapter with the list and
 * a click callback, then sends one exposure event that lists every tag id. The adapter keeps the
 * callback and hands each TagItemHolder a lambda that reads it when clicked, so a later updateTags
 * call changes what existing holders run. When given a lifecycle, the holder observes it and, on
 * destroy, detaches the scroll listener and unregisters itself.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.banner.adapter.StaggeredSpacingDecoration
import app.mall.grid.MallBaseViewHolder
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.home.mall.StaggeredScrollbarRecyclerView
import com.solbeno.favread.net.MallRecShowEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.TagsClickEvent
import com.solbeno.favread.net.service.TagData
import com.solbeno.favread.net.service.TagListData

/**
 *  标签卡片.
 */
class TagsViewHolder(view: View, private val lifecycle: Lifecycle?, private val tabName: String?, tabId: Int) : MallBaseViewHolder(view), DefaultLifecycleObserver {
    private val adapter = TagAdapter()
    private val recyclerView: StaggeredScrollbarRecyclerView = view.findViewById(R.id.scrollbarRecyclerView)
    private val titleTv: TextView
    private val tabId = tabId

    init {
        // With a null lifecycle, onDestroy is never called, so the scroll listener is never
        // detached.
        lifecycle?.addObserver(this)
        // Two spans in a horizontal grid put the tags in two rows that scroll sideways.
        recyclerView.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
        recyclerView.recyclerView.addItemDecoration(StaggeredSpacingDecoration())
        recyclerView.recyclerView.adapter = adapter
        val editionTip: View = view.findViewById(R.id.tv_more)
        // This card has no "more" link; each tag opens its own more page instead.
        editionTip.visibility = View.GONE
        titleTv = view.findViewById(R.id.tv_title)
        titleTv.visibility = View.VISIBLE
    }

    /**
     * Exposure is sent on every bind, so binding the card again sends it again; a null list still
     * sends an event with an empty tag list.
     */
    override fun bindTag(data: TagData) {
        super.bindTag(data)
        titleTv.text = data.mallTitle
        // If no HomeActivity is available, navigation is skipped, but the click is still tracked.
        adapter.updateTags(data.list) { tag ->
            val activity = HomeActivity.instanceRef.get()
            // 跳转标签对应的更多图书页面.
            activity?.let {
                // A null mall title is passed as an empty string.
                BooksMoreActivity.start(
                    it,
                    title = data.mallTitle ?: "",
                    tags = tag,
                    tabId = tabId.toString(),
                    tabName = tabName,
                    mallIdTracks = "Tags"
                )
            }
            // 点击标签统计.
            Trackers.sendTrackData(TagsClickEvent(data.mallId.toString(), tag))
        }

        // 曝光标签.
        val tagsShowInfo = data.list?.map { MallRecShowInfo(novel_id = "0", content_id = it.id.toString()) } ?: emptyList()
        // 曝光统计.
        Trackers.sendTrackData(MallRecShowEvent(tabId, tabName, data.mallId.toString(), tagsShowInfo))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        recyclerView.detachScrollListener()
        lifecycle?.removeObserver(this)
    }

    class TagAdapter : RecyclerView.Adapter<TagAdapter.TagItemHolder>() {
        /**
         * Stays null until the first updateTags call, so clicks made before then do nothing.
         */
        private var onTagClick: ((String) -> Unit)? = null
        private val tags = ArrayList<TagListData>()

        /**
         * Returns the adapter's own list, so changes made to it affect what the adapter shows.
         */
        fun getTags() = tags

        fun updateTags(list: List<TagListData>?, listener: (tag: String) -> Unit) {
            onTagClick = listener
            // The old tags are cleared before the new ones are added, so a null list leaves the
            // card empty rather than stale.
            tags.clear()

            if (list != null) {
                tags.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: TagItemHolder, position: Int) {
            holder.bindTag(tags[position].tag)
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagItemHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tag_mall_item, parent, false)
            // The lambda reads onTagClick at click time, so holders created before a later
            // updateTags use the newest listener.
            return TagItemHolder(itemView) { tag -> onTagClick?.invoke(tag) }
        }

        class TagItemHolder(view: View, private val onTagClick: ((String) -> Unit)?) : RecyclerView.ViewHolder(view) {
            private val tagText: TextView = view.findViewById(R.id.tagText)

            fun bindTag(tag: String) {
                tagText.text = tag
                // The listener is attached again on every bind, so a recycled holder reports its
                // current tag, not the tag it was created for.
                ClickGlobalListener.attachClickListener(tagText) {
                    onTagClick?.invoke(tag)
                }
            }
        }
    }
}
