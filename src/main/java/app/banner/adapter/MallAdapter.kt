/*
 * Feeds a RecyclerView with a store-front page made of typed sections followed by an optional
 * paged list of books. bindMallData rebuilds the list from a MallData response. It gives each
 * non-empty section a numeric view type, orders the sections by dataIndex and takes the books and
 * paging state from the first vertical block; appendBooks later adds to that list. Rows run over
 * the sections first, then one title row, then one row per book, and getItemCount, getItemViewType
 * and onBindViewHolder all depend on that order. onCreateViewHolder maps each type to a layout and
 * holder and keeps the banner holders so stopPlayers and releasePlayers can reach them.
 */
package app.banner.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemCrosswiseWithDescBinding
import com.solbeno.favread.databinding.ItemLayoutMultiCardBinding
import com.solbeno.favread.databinding.ItemRankingBinding
import com.solbeno.favread.home.mall.viewholder.CrosswiseViewHolder
import com.solbeno.favread.home.mall.viewholder.CrosswiseWithDescViewHolder
import com.solbeno.favread.home.mall.viewholder.IconsViewHolder
import com.solbeno.favread.home.mall.viewholder.NovelViewHolder
import com.solbeno.favread.home.mall.viewholder.OneWithThreeViewHolder
import com.solbeno.favread.home.mall.viewholder.RankingViewHolder
import com.solbeno.favread.home.mall.viewholder.SingleCardViewHolder
import com.solbeno.favread.home.mall.viewholder.TagsViewHolder
import com.solbeno.favread.home.mall.viewholder.VerticalNewViewHolder
import com.solbeno.favread.net.MallRecShowEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.IndexData
import com.solbeno.favread.net.service.KingKongData
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.net.service.RankingRecommendInfo
import com.solbeno.favread.net.service.TagData
import com.solbeno.favread.readbooklib.data.entities.Book
import app.mall.grid.BannerViewHolder
import app.mall.grid.MallBaseViewHolder
import app.mall.grid.MallGridViewHolder
import app.mall.grid.LoopCardViewHolder
import app.mall.grid.TabbedListViewHolder
import app.mall.grid.ThreeRowsViewHolder
import app.mall.grid.TitleViewHolder
import app.eldalix.EldaLix
import app.trace.TraceLogger

/**
 * The lifecycle is handed to the banner, tag, icon and recommend holders.
 */
class MallAdapter(private val lifecycleRegistry: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into holders when they are created and into every show event.
     */
    private var pageId: String? = null
    /**
     * Stays -1 until setMallIndex is called; like pageId, it is copied into holders at creation
     * and into each show event.
     */
    private var mallIndex = -1

    /**
     * Sections shown before the books, each carrying the view type that addSection wrote into it.
     */
    private val items: MutableList<IndexData> = ArrayList()
    var hasMore = false
        private set
    /**
     * Paging cursor of the last loaded page; appendBooks drops a page whose cursor equals this
     * value.
     */
    var nextId: Long = 0
        private set
    /**
     * Time of the last bindMallData, passed to recommend holders together with each item's
     * freeTime.
     */
    private var loadTime = 0L
    /**
     * Books shown after the sections; when non-empty they add one title row plus one row per book.
     */
    val books = mutableListOf<Book>()
    var mallId: Long = 0
        private set
    private var mallTitle: String = ""
    /**
     * Every banner holder created for types 1, 7 and 10, kept here for stopPlayers and
     * releasePlayers.
     */
    private val attachedHolders = ArrayList<BannerViewHolder>()

    companion object

    @SuppressLint("NotifyDataSetChanged")
    fun appendBooks(data: List<Book>, nextId: Long) {
        // An empty page or a page with the current cursor is ignored, so a repeated load of the
        // same page cannot add its books twice.
        if (data.isEmpty()) return
        if (nextId == this.nextId) return
        this.nextId = nextId
        if (data.isNotEmpty()) {
            // Read before adding, so it is the first position after the existing rows. Example: 3
            // sections, no books, 5 new books gives an insert at 3 of 6 rows, with the title at 3
            // and the books at 4 to 8. When books already exist, only data.size rows are inserted.
            val positionStart = itemCount
            val addsTitle = books.isEmpty()
            books.addAll(data)
            notifyItemRangeInserted(positionStart, if (addsTitle) data.size + 1 else data.size)
        }
    }

    /**
     * Sections with size 0 get no row, and a null list adds nothing. The type written here is the
     * view type that getItemViewType returns for the section.
     */
    private fun addSection(sections: List<IndexData>?, type: Int) {
        sections?.forEach {
            if (it.size > 0) {
                it.type = type
                items.add(it)
            }
        }
    }


    /**
     * Only NovelRecommendData is bound and tracked; any other data at this position leaves the
     * holder unbound and sends no event.
     */
    private fun bindRecommend(position: Int, holder: MallBaseViewHolder) {
        val data = items[position]
        if (data is NovelRecommendData) {
            holder.bindNovelRecommend(data, lifecycleRegistry)
            holder.onLifecycleChanged(
                loadTime,
                data.freeTime,
                lifecycleRegistry
            )
            trackRecommendShow(data)
        }
    }

    /**
     * Example: 3 sections and 4 books give 3 + 4 + 1 = 8 rows; with no books the title row is
     * dropped and the count is 3.
     */
    override fun getItemCount(): Int {
        val bookItems = if (books.isEmpty()) 0 else books.size + 1
        return bookItems + items.size
    }


    // 非首位的 banner 改用类型 7；分区数据之后是标题(0)，再往后是书籍(6)
    override fun getItemViewType(position: Int): Int {
        // The change is stored in the section itself, so it lasts for later calls and for holder
        // creation. A banner that sorting moves below the first row therefore gets the
        // mall_banner3 layout instead of mall_banner.
        if (position  < items.size && items[position].type == 1 && position != 0) {
            items[position].type = 7
        }
        // Example with 3 sections and some books: positions 0 to 2 use their section types,
        // position 3 is the title and positions 4 onward are books.
        val type = if (position < items.size) {
            items[position].type
        } else if (position == items.size) {
            0
        } else {
            6
        }
        return type
    }

    /**
     * Only banners currently attached to a window are touched. Calling setCurrentItem with false
     * snaps to the current page without animation before the loop stops.
     */
    fun stopPlayers() {
        attachedHolders.forEach {
            if (it.bannerView.isAttachedToWindow) {
                it.bannerView.setCurrentItem(it.bannerView.getCurrentItem(), false)
                it.bannerView.stopLoop()
            }
        }
    }

    /**
     * Unlike stopPlayers, this releases every kept banner, whether or not it is attached to a
     * window.
     */
    fun releasePlayers() {
        attachedHolders.forEach {
            it.bannerView.release()
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun bindMallData(data: MallData) {
        // Reset on each full load; recommend holders get it together with each item's freeTime.
        loadTime = System.currentTimeMillis()
        items.clear()
        // Books are cleared as well. If the new data has no usable vertical list, only sections
        // remain, and hasMore, mallId, nextId and mallTitle keep their earlier values.
        books.clear()
        val banners = data.banners
        // These codes match the branches in onCreateViewHolder. Types 0, 6 and 7 are never set
        // here, because title, book and non-first banner rows get their types in getItemViewType.
        addSection(banners, 1)
        addSection(data.classifies, 2)
        addSection(data.crosswise, 3)
        addSection(data.oneWithThree, 4)
        addSection(data.threeRows, 5)
        addSection(data.tags, 8)
        addSection(data.twoRows, 9)
        addSection(data.littleBanner, 10)
        addSection(data.verticalsNew, 11)
        addSection(data.multiCard, 12)
        addSection(data.singleCard, 13)
        addSection(data.kingKongData, 14)
        addSection(data.updateNotice,15)
        addSection(data.novelRank,16)
        addSection(data.crosswiseWithDesc, 17)
        // sortWith is stable, so sections with equal dataIndex keep the order in which they were
        // added above.
        if (items.size > 1) {
            items.sortWith(IndexDataComparator())
        }

        val verticals = data.verticals
        // Only the first vertical block is used, and only when its list is non-empty; it supplies
        // the paging state, the title and the first books.
        verticals?.firstOrNull()?.let {
            it.list?.let { list ->
                if (list.isNotEmpty()) {
                    hasMore = it.hasMore == 1
                    mallId = it.mallId
                    nextId = it.nextId
                    mallTitle = it.mallTitle
                    books.addAll(it.list)
                }
            }
        }
        // A full refresh, since any position may have changed.
        notifyDataSetChanged()
    }

    /**
     * Orders sections by ascending dataIndex; compareValues puts a null dataIndex or a null item
     * before any set value.
     */
    class IndexDataComparator : java.util.Comparator<IndexData> {
        override fun compare(l: IndexData?, r: IndexData?): Int {
            val result = compareValues(l?.dataIndex, r?.dataIndex)
            TraceLogger.note("xgxdhb1_1693364399464")
            TraceLogger.note("tlaksb1_1693364399464")
            return result
        }
    }

    /**
     * Redraws only the tag sections (type 8) that have items; positions stay the same.
     */
    fun notifyTagsChanged() {
        items.forEachIndexed { index, indexData ->
            if (indexData.type == 8 && indexData.size > 0) {
                notifyItemChanged(index)
            }
        }
        TraceLogger.mark("izghra0_1693364399466")
    }

    /**
     * Builds a show event for a banner section with one entry per item, taken from novelId and id;
     * a null list gives an event with an empty list.
     */
    private fun trackBannerShow(data: BannerData) {
        val mallId = data.mallId.toString()
        val mallRecInfo =
            data.list?.map { item -> MallRecShowInfo(item.novelId.toString(), item.id.toString()) }
                ?: emptyList()
        Trackers.sendTrackData(MallRecShowEvent(mallIndex, pageId, mallId, mallRecInfo))
    }

    // 按 ViewHolder 类型绑定对应位置的数据
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind of the title row reports all loaded books at once through trackBooksShow.
        if (holder is TitleViewHolder) {
            trackBooksShow()
            holder.titleView.text = mallTitle
        } else if (holder is NovelViewHolder) {
            // Each book is stamped with the current mallId before binding. The holder receives the
            // adapter position, not an index into books, together with the sections list.
            books.forEach { it.mallId = mallId }
            holder.bind(books, position, items)
        } else if (holder is BannerViewHolder) {
            val data = items[position]
            if (data is BannerData) {
                holder.bindBanner(data, position)
                trackBannerShow(data)
            }
        } else if (holder is OneWithThreeViewHolder) {
            val data = items[position]
            // The section is refreshed first, then bindRecommend binds and tracks it if it is
            // NovelRecommendData.
            holder.refreshOneWithThree(data)
            bindRecommend(position, holder)
        } else if (holder is ThreeRowsViewHolder) {
            bindRecommend(position, holder)
        } else if (holder is TabbedListViewHolder) {
            val data = items[position]
            if (data is BannerData) {
                holder.bindMall(data)
                trackBannerShow(data)
            }
        } else if (holder is CrosswiseWithDescViewHolder) {
            bindRecommend(position, holder)

        } else if (holder is CrosswiseViewHolder) {
            bindRecommend(position, holder)
        } else if (holder is TagsViewHolder) {
            val data = items[position]
            if (data is TagData) {
                holder.bindTag(data)
            }
        } else if (holder is MallGridViewHolder) {
            bindRecommend(position, holder)
        } else if (holder is VerticalNewViewHolder) {
            bindRecommend(position, holder)
        } else if (holder is SingleCardViewHolder) {
            bindRecommend(position, holder)
        } else if (holder is LoopCardViewHolder) {
            val data = items[position]
            if (data is NovelRecommendData) {
                // Unlike most holders, this one receives mallIndex, pageId, the fixed "discover"
                // label and loadTime at bind time rather than at creation.
                holder.bindNovel(mallIndex, pageId, "discover", loadTime, data)
                trackRecommendShow(data)
            }
        } else if (holder is IconsViewHolder) {
            val data = items[position]
            if (data is KingKongData) {
                holder.bindKingKong(data)
                trackIconShow(data)
            } else {
                // Data of the wrong type is only logged, and the holder stays unbound.
                EldaLix.error("mall recycler position : $position is not a KingKongData!")
            }
        } else if (holder is RankingViewHolder) {
            val data = items[position]
            if (data is RankingRecommendInfo) {
                holder.bindRankingRecommend(data)
            }
        }
    }

    /**
     * Icon sections report only the mall id, with no item list.
     */
    private fun trackIconShow(data: KingKongData) {
        val mallId = data.mallId.toString()
        Trackers.sendTrackData(MallRecShowEvent(mallIndex, pageId, mallId))
    }

    /**
     * Each item is reported by bookId and contentId; a null list gives an event with an empty
     * list.
     */
    private fun trackRecommendShow(data: NovelRecommendData) {
        val mallId = data.mallId.toString()
        val mallRecInfo =
            data.list?.map { item -> MallRecShowInfo(item.bookId.toString(), item.contentId.toString()) }
                ?: emptyList()
        Trackers.sendTrackData(MallRecShowEvent(mallIndex, pageId, mallId, mallRecInfo))
    }

    /**
     * Reports every loaded book, not only the visible ones, under the adapter's mallId.
     */
    fun trackBooksShow() {
        val mallId = this.mallId.toString()
        val bookInfo = books.map { book -> MallRecShowInfo(book.bookId.toString(), book.contentId.toString()) }
        Trackers.sendTrackData(MallRecShowEvent(mallIndex, pageId, mallId, bookInfo))
    }

    /**
     * onCreateViewHolder copies the current value into each new holder, so a later change reaches
     * only holders created afterwards and new show events.
     */
    fun setMallIndex(mallIndex: Int) {
        this.mallIndex = mallIndex
    }

    /**
     * Like mallIndex, pageId is copied into holders at creation, so it needs to be set before the
     * list creates them.
     */
    fun setPageId(pageId: String?) {
        TraceLogger.trace("uapgpc2_1693364399466")
        TraceLogger.mark("ttyeha0_1693364399466")
        this.pageId = pageId
    }

    // 当 RecyclerView 需要一个新的 ViewHolder 时，这个方法会被调用，返回一个 ViewHolder 实例。这个 ViewHolder 实例代表了列表中某种类型的项
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // Types 0 and 6 are the title and book rows that getItemViewType derives from
                // position alone.
                val view = inflater.inflate(R.layout.mall_subtitle, parent, false)
                TitleViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(R.layout.mall_banner, parent, false)
                // Types 1, 7 and 10 share the banner holder class and get different layouts and
                // their viewType. Each one is kept in attachedHolders.
                BannerViewHolder(view, lifecycleRegistry, viewType, mallIndex, pageId).apply {
                    if (!attachedHolders.contains(this)) {
                        attachedHolders.add(this)
                    }
                }
            }

            2 -> {
                val view = inflater.inflate(R.layout.mall_tabbed_list, parent, false)
                TabbedListViewHolder(view, mallIndex, pageId)
            }

            3 -> {
                val view = inflater.inflate(R.layout.mall_crosswise, parent, false)
                CrosswiseViewHolder(view, mallIndex, pageId)
            }

            4 -> {
                val view = inflater.inflate(R.layout.mall_one_with_three, parent, false)
                OneWithThreeViewHolder(view, mallIndex, pageId)
            }

            5 -> {
                val view = inflater.inflate(R.layout.mall_three_cols, parent, false)
                ThreeRowsViewHolder(view, mallIndex, pageId)
            }

            6 -> {
                val view = inflater.inflate(R.layout.mall_grid, parent, false)
                // Book rows get the mallId that is current when the holder is created.
                NovelViewHolder(view, mallIndex, pageId, mallId)
            }
            7 -> {
                val view = inflater.inflate(R.layout.mall_banner3, parent, false)
                BannerViewHolder(view, lifecycleRegistry, viewType, mallIndex, pageId).apply {
                    if (!attachedHolders.contains(this)) {
                        attachedHolders.add(this)
                    }
                }
            }

            8 -> {
                val view = inflater.inflate(R.layout.mall_tags, parent, false)
                TagsViewHolder(view, lifecycleRegistry, pageId, mallIndex)
            }

            9 -> {
                val view = inflater.inflate(R.layout.mall_grid2, parent, false)
                MallGridViewHolder(view, pageId, mallIndex)
            }

            10 -> {
                val view = inflater.inflate(R.layout.mall_banner2, parent, false)
                BannerViewHolder(view, lifecycleRegistry, viewType, mallIndex, pageId).apply {
                    if (!attachedHolders.contains(this)) {
                        attachedHolders.add(this)
                    }
                }
            }

            11 -> {
                val view = inflater.inflate(R.layout.mall_new_vertical, parent, false)
                VerticalNewViewHolder(view, pageId, mallIndex)
            }

            12 -> {
                val binding = ItemLayoutMultiCardBinding.inflate(inflater, parent, false)
                LoopCardViewHolder(binding)
            }

            13 -> {
                val view = inflater.inflate(R.layout.novel_single_card, parent, false)
                SingleCardViewHolder(view, pageId, mallIndex)
            }

            14 -> {
                val view = inflater.inflate(R.layout.mall_icons, parent, false)
                IconsViewHolder(view, mallIndex, pageId, lifecycleRegistry)
            }

            15 -> {
                // Type 15 reuses the crosswise layout and holder with the extra flag set to true.
                val view = inflater.inflate(R.layout.mall_crosswise, parent, false)
                CrosswiseViewHolder(view, mallIndex, pageId, true)
            }
            16 -> {
                // Types 16 and 17 are built from view bindings; the crosswise-with-description
                // holder gets binding.rootLayout as its view.
                val binding = ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RankingViewHolder(binding, mallIndex, pageId)
            }
            17 -> {
                val binding = ItemCrosswiseWithDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CrosswiseWithDescViewHolder(binding.rootLayout, mallIndex, pageId)
            }
            else -> {
                // Any unknown type falls back to the book grid row.
                val view = inflater.inflate(R.layout.mall_grid, parent, false)
                NovelViewHolder(view, mallIndex, pageId, mallId)
            }
        }
    }

}
