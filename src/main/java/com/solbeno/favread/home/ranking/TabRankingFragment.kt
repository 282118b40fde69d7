/*
 * Shows one genre's ranking list under a row of ranking tabs, loading pages from NovelMallApi into
 * a shared book list and sending request, click and show tracking events. onCreate reads the
 * arguments that newInstance writes, and onViewCreated sets up the tabs and refresh layout and
 * makes the first request. Each successful response is appended to books, copied into pageCache
 * under the current tab id and passed to applyRule. applyRule sets the adapter's config and click
 * handler, moves page to the server's nextId and turns load-more on or off. Switching tabs
 * restores a cached list when one exists and otherwise clears state and fetches from page zero;
 * pull to refresh also restarts at page zero.
 */
package com.solbeno.favread.home.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.eldalix.EldaLix
import app.trace.TraceLogger
import app.net.api.NovelMallApi
import app.ranking.ui.CacheRankingData
import app.ranking.ui.RankingAdapter
import app.trace.ui.ClassNameProvider
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentRankingTabBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.AppRecNovelClick
import com.solbeno.favread.net.RankClick
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.TabListItem
import com.solbeno.favread.net.service.TypeListItem
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.views.RvTrackersExposureTools
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TabRankingFragment : BaseFragment<FragmentRankingTabBinding>(), OnRefreshLoadMoreListener,
    ClassNameProvider {
    private var homeTabId: Int = 0
    private var isAlgo: Int = 0
    private var homeTabName = ""
    /**
     * Raw list taken from the arguments; initView casts each element to TabListItem, so an element
     * of another type would throw there.
     */
    private var tabList: ArrayList<*>? = null
    /**
     * Currently selected ranking tab; its tabId is the pageCache key and is sent as the tab of
     * each request.
     */
    private var tabItem: TabListItem? = null
    private var typeItem: TypeListItem? = null
    private var mallId: String? = ""
    /**
     * Paging cursor sent to getRankingDetail: 0 asks for the first page, and after each applied
     * result it holds the server's nextId.
     */
    private var page = 0
    private var from: String? = ""
    private val rankingAdapter = RankingAdapter()
    /**
     * Single list shared with the adapter: responses append to it, and tab switches, refresh and
     * reset clear it in place.
     */
    private val books = arrayListOf<Book>()
    /**
     * For each tab id, the books loaded so far plus their nextId and hasMore, so returning to a
     * tab can show them without a request; cleared in onDestroy.
     */
    private val pageCache = ArrayMap<Int, CacheRankingData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys here match the ones newInstance writes.
            tabList = it.getSerializable("tabListInfo") as ArrayList<*>?
            typeItem = it.getSerializable("typeListItem") as TypeListItem?
            mallId = it.getString("mallId")
            from = it.getString("from")
            homeTabId = it.getInt("homeTabId")
            isAlgo = it.getInt("isAlgo")
            // The default also covers a key stored with a null value, so homeTabName is never
            // null.
            homeTabName = it.getString("homeTabName","")
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRankingTabBinding {
        return FragmentRankingTabBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        pageCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.adapter = rankingAdapter
        // A null tabList skips the whole tab setup and leaves tabItem null, so requests go out
        // with tab id 0; an empty list returns from initView itself, so the fetchRanking call
        // below is never reached.
        tabList?.map { it as TabListItem }?.let { list ->
            if (list.isEmpty())
                return
            // Preselected to match the index 0 passed to setTabs.
            tabItem = list.first()
            binding.rankingLayout.setTabs(list, 0) { position ->
                TraceLogger.tag("iwkytc2_1693364399182")
                tabItem = list[position]
                val tabId = tabItem?.tabId
                // Without a cached entry the tab starts over from page 0.
                if (tabId == null || !pageCache.containsKey(tabId)) {
                    reset()
                } else {
                    // Stays true unless cached books were restored and applied; a cache entry with
                    // no items, or a null typeItem, falls back to reset.
                    var emptyData = true
                    pageCache[tabId]?.let {
                        val nextId = it.nextId
                        val hasMore = it.hasMore
                        it.items?.let { data ->
                            if (data.isNotEmpty()) {
                                books.clear()
                                books.addAll(data)
                                typeItem?.let { item ->
                                    applyRule(item, nextId, hasMore)
                                    emptyData = false
                                }
                            }
                        }
                    }

                    if (emptyData) {
                        reset()
                    }
                }
                TraceLogger.tag("iwkytc2_1693364399182")
                TraceLogger.mark("lqdhea0_1693364399182")
                TraceLogger.mark("gwerra0_1693364399182")
            }
        }
        fetchRanking()
    }

    private fun setRule(item: TypeListItem, nextId: Int, hasMore: Int) {
        TraceLogger.note("lqlnjb1_1693364399194")
        // The lambda runs on a book click with it as the clicked book, opening detail for the
        // whole current list at that book's index and sending a click event.
        rankingAdapter.updateConfig(tabItem?.tabRule, isAlgo) {
            TraceLogger.note("blizib1_1693364399190")
            TraceLogger.tag("hdcwec2_1693364399190")
            TraceLogger.note("epvwab1_1693364399190")
            val list = rankingAdapter.currentList
            HomeActivity.instanceRef.get()?.let { activity ->
                BookDetailActivity.launchNovelList(
                    activity,
                    list.map { it.bookId },
                    list.indexOf(it),
                    it.mallId?.toString(),
                    pagePos = "rankrec",
                    tabId = "$homeTabId",
                    tabName = homeTabName,
                    infos = "${item.novelTypeName}_${tabItem?.tabName}",
                    infoSubKey = "last_book_rank"
                )
            }

            Trackers.sendTrackData(
                AppRecNovelClick(
                    mall_id = trackedMallId(),
                    page = "rank_detail",
                    tab_id = "$homeTabId",
                    tab_name = homeTabName,
                    novel_id = "${it.bookId}",
                    content_id = "${it.contentId}",
                    infos = hashMapOf<String, String>().apply {
                        put("rank_tab_id",tabItem?.tabId.toString())
                        put("rank_tab_name",tabItem?.tabName.toString())
                        put("rank_genres_id",item.novelType.toString())
                        put("rank_genres_name",item.novelTypeName)
                    }
                )
            )
        }
        // For example, a first response with nextId 20 and hasMore 1 sets page to 20 and enables
        // load-more, so onLoadMore asks for page 20 and appends its books; hasMore 0 disables
        // load-more.
        page = nextId
        rankingAdapter.submitList(books)
        // submitList is given the same books object every time, so this full redraw is what shows
        // changes made to the list in place.
        rankingAdapter.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(hasMore == 1)
        // The callback gets an adapter position; the bounds check skips positions that no longer
        // fall inside books, such as after books was cleared.
        RvTrackersExposureTools(binding.recyclerView, lifecycle) { position ->
            TraceLogger.stamp("zkvccd3_1693364399195")
            TraceLogger.stamp("pjpsid3_1693364399195")
            TraceLogger.note("rgcaob1_1693364399195")
            TraceLogger.mark("vhclfa0_1693364399195")
            if (books.isNotEmpty() && position < books.size) {
                val book = books[position]
                Trackers.sendTrackData(
                    RecNovelShow(
                        mall_id = trackedMallId().toString(),
                        page = "rank_detail",
                        tab_id = "$homeTabId",
                        tab_name = homeTabName,
                        novel_id = "${book.bookId}",
                        content_id = "${book.contentId}",
                        track_id = book.traceId,
                        infos = hashMapOf<String, String>().apply {
                            put("rank_tab_id",tabItem?.tabId.toString())
                            put("rank_tab_name",tabItem?.tabName.toString())
                            put("rank_genres_id",item.novelType.toString())
                            put("rank_genres_name",item.novelTypeName)
                        },
                    )
                )
            }
        }
    }

    /**
     * Every caller applies a result through here, and it delegates to setRule.
     */
    private fun applyRule(item: TypeListItem, nextId: Int, hasMore: Int) {
        setRule(item, nextId, hasMore)
        TraceLogger.note("cxiscb1_1693364399194")
    }

    /**
     * Returns mallId unchanged; used for the request and for the click and show events.
     */
    private fun trackedMallId(): String? {
        TraceLogger.stamp("igxbzd3_1693364399194")
        TraceLogger.tag("dqycxc2_1693364399194")
        return mallId
    }

    private fun fetchRanking() {
        // No request is made without a typeItem, because its novelType selects the genre.
        typeItem?.let { item ->
            showLoading2()
            binding.emptyViewForRv.isVisible = false
            Trackers.sendTrackData(
                RankClick(
                    page = "rank_detail",
                    tab_id = homeTabId,
                    tab_name = homeTabName,
                    mall_id = mallId?.toInt(),
                    rank_tab_id = tabItem?.tabId,
                    rank_tab_name = tabItem?.tabName,
                    rank_genres_id = item.novelType,
                    rank_genres_name = item.novelTypeName
                )
            )
            // Captured before the call so the response can be matched against the tab that asked
            // for it.
            val requestTabId = tabItem?.tabId
            RetrofitManager.request(
                NovelMallApi::class.java,
                {
                    TraceLogger.note("zhqwmb1_1693364399191")
                    val result = getRankingDetail(trackedMallId().orEmpty(), requestTabId ?: 0, page, item.novelType)
                    TraceLogger.note("huekbb1_1693364399191")
                    TraceLogger.note("njdwkb1_1693364399191")
                    result
                },
                {
                    TraceLogger.stamp("dmuijd3_1693364399195")
                    TraceLogger.tag("kaqmsc2_1693364399195")
                    TraceLogger.note("byxzsb1_1693364399195")
                    hideLoading()
                    // If the selected tab changed while the call ran, the response is dropped and
                    // page is left as it was; only the spinners below are stopped.
                    it.data?.takeIf { tabItem?.tabId == requestTabId }?.run {
                        val bookItems = items
                        if (bookItems == null) {
                            binding.emptyViewForRv.isVisible = true
                        } else {
                            // Appends to what is already loaded; onRefresh and reset clear books first, so
                            // a fresh load starts empty.
                            books.addAll(bookItems)
                            // The cache gets its own copy, so clearing books later does not empty
                            // the cached entry.
                            tabItem?.tabId?.let { tabId ->
                                pageCache[tabId] = CacheRankingData(
                                    nextId,
                                    hasMore,
                                    arrayListOf<Book>().apply { addAll(books) }
                                )
                            }
                            applyRule(item, nextId, hasMore)
                        }
                    }
                    // Both run on every successful response, whichever kind of load started it.
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                },
                {
                    hideLoading()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    // The empty view is shown even when books from earlier pages are still in the
                    // list.
                    binding.emptyViewForRv.isVisible = true
                    EldaLix.e("novelTypeDetail:" + item.novelType + " fail, $it")
                    TraceLogger.tag("wuohmc2_1693364399189")
                    TraceLogger.tag("mywpac2_1693364399189")
                    TraceLogger.mark("bjlqxa0_1693364399189")
                    TraceLogger.stamp("npmrzd3_1693364399189")
                },
                exception = {
                    TraceLogger.note("ffnvcb1_1693364399194")
                    TraceLogger.mark("ywfada0_1693364399194")
                    TraceLogger.stamp("gmwszd3_1693364399194")
                    hideLoading()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    binding.emptyViewForRv.isVisible = true
                    EldaLix.e("novelTypeDetail:" + item.novelType + " error, $it")
                    TraceLogger.stamp("gmwszd3_1693364399194")
                },
                scope = lifecycleScope
            )
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys onCreate reads; mallId, homeTabName and from may be
         * stored as null.
         */
        fun newInstance(
            typeItem: TypeListItem?,
            tabList: ArrayList<TabListItem>?,
            mallId: String?,
            homeTabId: Int,
            homeTabName: String?,
            isAlgo: Int,
            from: String?
        ): TabRankingFragment {
            return TabRankingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("tabListInfo", tabList)
                    putSerializable("typeListItem", typeItem)
                    putString("mallId", mallId)
                    putInt("homeTabId", homeTabId)
                    putString("homeTabName", homeTabName)
                    putInt("isAlgo", isAlgo)
                    putString("from", from)
                }
                TraceLogger.stamp("kxglgd3_1693364399189")
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fetchRanking()
    }

    /**
     * Starts over at page 0; books is emptied first so the response replaces the list instead of
     * extending it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        books.clear()
        fetchRanking()
    }

    /**
     * Used when a tab has no usable cache: clears page and books, shows the empty list, then
     * fetches the first page.
     */
    private fun reset() {
        page = 0
        books.clear()
        rankingAdapter.submitList(books)
        rankingAdapter.notifyDataSetChanged()
        fetchRanking()
    }

    /**
     * Returns a fixed string rather than reading the runtime class name.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.ranking.TabRankingFragment"
    }
}
