/*
 * Shows one tab of the book mall. It reads its tab position, id and name from the fragment
 * arguments, requests the tab's mall data through NovelMallApi via RetrofitManager, and hands the
 * result to a MallAdapter shown in a RecyclerView inside a refresh/load-more layout.
 * Pull-to-refresh, the empty-view retry, the EventBus events and loadUserData all go through
 * refreshData, which waits for TypeManager's type config before calling reqTabData. Load-more
 * requests use the adapter's mallId and nextId as a cursor and append books. ScrollListener shares
 * the fragment's adapter and currentBook to drive video players, the floating view, slide tracking
 * and the loadMoreAction/endOfListAction callbacks.
 */
package com.solbeno.favread.home.mall.mall_tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.FragmentMallTagBinding
import com.solbeno.favread.event.ExTimeUpEvent
import com.solbeno.favread.event.MallTabRefreshEvent
import com.solbeno.favread.home.BaseHomeFragment
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.home.guide.HomeDialogController
import com.solbeno.favread.home.mall.MallFragment
import com.solbeno.favread.net.AppMallPageSlide
import com.solbeno.favread.net.AppTabShow
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.net.service.TabModel
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.views.RvTrackersExposureTools
import app.banner.adapter.MallAdapter
import app.net.api.NovelMallApi
import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger
import common.widget.view.listener.OnViewClick
import kotlinx.coroutines.Dispatchers
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class MallTagFragment : BaseHomeFragment<FragmentMallTagBinding>(), OnRefreshLoadMoreListener,
    View.OnClickListener, OnViewClick {
    /**
     * Created when the fragment is constructed, so it outlives view recreation; it is the same
     * instance that ScrollListener reaches through fragment.adapter.
     */
    private val adapter = MallAdapter(lifecycle)

    /**
     * Public callbacks that this class never assigns; each is invoked with a safe call, so when it
     * is null nothing runs.
     */
    var loadMoreAction: (() -> Unit)? = null
    var endOfListAction: (() -> Unit)? = null
    /**
     * Set only by showFastRead on the main thread; ScrollListener fires loadMoreAction or
     * endOfListAction only while this is non-null.
     */
    private var currentBook: Book? = null
    private var tabName: String? = null
    private var isFirstPosition: Boolean = false
    /**
     * Both stay -1 until setupViews reads the arguments; a tabPos of 0 changes the logging in
     * reqTabData.
     */
    private var tabPos: Int = -1
    private var tabId: Int = -1

    override fun createBinding(inflater: LayoutInflater): FragmentMallTagBinding {
        TraceLogger.note("lyedrc2_1693364399494")
        TraceLogger.mark("kqthma0_1693364399494")
        return FragmentMallTagBinding.inflate(inflater)
    }

    /**
     * Only true hides the list and the empty view, hides loading and shows netErrorView.
     */
    private fun updateRefreshState(isSuccess: Boolean) {
        // reqTabData failures pass true to show the network error view in place of the list;
        // onLoadMore failures pass false, which only stops the load-more animation and leaves the
        // list as it was.
        if (isSuccess) {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            hideLoading()
            binding.netErrorView.visibility = View.VISIBLE
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun showMallData(mallData: MallData) {
        binding.netErrorView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE

        adapter.bindMallData(mallData)

        // Adapter position where book rows begin, with 0 meaning not computed yet; it is set on
        // the first exposed row of view type 6. Example: 12 items with 8 books gives 4, so exposed
        // position 6 maps to books[2].
        val bookStartPos = intArrayOf(0)
        // The callback receives the adapter position of each row reported as exposed, and it
        // reports a RecNovelShow event only for book rows.
        RvTrackersExposureTools(binding.recyclerView, lifecycle) { exposureItemIndex ->
            TraceLogger.mark("rwdapa0_1693364399491")
            TraceLogger.note("wxpuic2_1693364399491")

            val itemViewType: Int? = binding.recyclerView.adapter?.getItemViewType(exposureItemIndex)

            if (itemViewType != null) {
                when (itemViewType) {
                    // Rows of view type 6 are mapped onto adapter.books, and this mapping assumes
                    // the books are the last rows of the adapter.
                    6 -> {
                        if (bookStartPos[0] == 0) {
                            bookStartPos[0] = adapter.itemCount - adapter.books.size
                        }

                        val index = exposureItemIndex - bookStartPos[0]
                        val novels = adapter.books
                        val mallId = adapter.mallId.toString()

                        // The bounds check skips positions that fall before the book rows or past
                        // the end of the books list.
                        if (index >= 0 && novels.size > index) {
                            val book = novels[index]
                            Trackers.sendTrackData(
                                RecNovelShow(
                                    mallId,
                                    "discover",
                                    tabId.toString(),
                                    tabName,
                                    book.bookId.toString(),
                                    book.contentId.toString(),
                                    book.traceId
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            TraceLogger.track("yfnucd3_1693364399491")
        }

        // 显示空布局
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        }

        // Stops the refresh animation, and enables load-more only when the adapter reports more
        // pages.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(adapter.hasMore)

        // Only the tab created with isFirstPosition passes popupAds to HomeDialogController, so
        // the other tabs never hand it popup data.
        if (isFirstPosition) {
            HomeDialogController.handleBannerData(mallData.popupAds)
        }
    }

    private fun refreshData() {
        AppLog.infoWithTag("MallTagFragment", "tabPos=$tabPos，tabId:$tabId")
        // reqTabData runs from the callback, after TypeManager has loaded its type config within
        // lifecycleScope.
        TypeManager.loadTypeConfig(lifecycleScope) {
            TraceLogger.record("jzcyib1_1693364399494")
            TraceLogger.track("itxued3_1693364399494")
            reqTabData(tabId)
            TraceLogger.record("iuzbkb1_1693364399494")
            TraceLogger.record("rzhcab1_1693364399494")
        }
    }

    /**
     * With update false, a successful result is discarded and no UI is touched; a failure still
     * shows the error view when tabPos is not 0. Every shown caller uses the default true.
     */
    private fun reqTabData(tabId: Int, update: Boolean = true) {
        RetrofitManager.request(
            NovelMallApi::class.java,
            {
                TraceLogger.note("rloayc2_1693364399488")
                val result = it.getMallData(2, tabId = tabId)
                TraceLogger.mark("muuvha0_1693364399488")
                TraceLogger.track("mbqiyd3_1693364399488")
                TraceLogger.mark("czxcqa0_1693364399488")
                result
            },
            { mallData ->
                TraceLogger.note("ddobpc2_1693364399481")
                TraceLogger.note("tczwlc2_1693364399481")
                TraceLogger.mark("lffova0_1693364399481")
                // When data is null the current views stay as they were, but the update block
                // below still hides loading and calls refreshMall.
                mallData.data?.let {
                    if (update) {
                        showMallData(it)
                    }
                }

                if (update) {
                    if (tabPos == 0) {
                        AppLog.infoWithTag("MallTagFragment", "请求刷新UI")
                    }

                    hideLoading()
                    getHomeActivity()?.refreshMall()

                    // Only the tab whose id is 1 goes on to the current-book lookup in
                    // showFastRead.
                    if (tabId == 1) {
                        showFastRead()
                    }
                }
                TraceLogger.note("ddobpc2_1693364399481")
            },
            {
                TraceLogger.note("mbuboc2_1693364399485")
                TraceLogger.note("sbgspc2_1693364399485")
                // On failure the error view is shown for every update request, and also for tabs
                // other than position 0 when update is false.
                if (update || tabPos != 0) {
                    updateRefreshState(true)
                }
                AppLog.errorWithTag(
                    "MallTagFragment",
                    "reqTabData fail tabPos=" + tabPos + ", " + it.dm_error + ", " + it.error_msg
                )
                TraceLogger.note("sbgspc2_1693364399485")
                TraceLogger.note("mbuboc2_1693364399485")
            },
            onError = {
                TraceLogger.note("osbifc2_1693364399478")
                if (update || tabPos != 0) {
                    updateRefreshState(true)
                }
                AppLog.errorWithTag("MallTagFragment", "reqTabData error, $it")
                TraceLogger.mark("qwtwqa0_1693364399478")
                TraceLogger.note("yhixqc2_1693364399478")
            },
            scope = lifecycleScope
        )
    }

    /**
     * Returns at once when MallFragment.canShowFastRead() is true. Otherwise it reads the current
     * book on the IO dispatcher, then switches to Main to store it and invoke loadMoreAction,
     * because fragment state and callbacks must not be touched off the main thread.
     */
    private fun showFastRead() {
        if (MallFragment.canShowFastRead()) {
            return
        }
        // load book from database
        lifecycleScope.launch(Dispatchers.IO) {
            TraceLogger.note("icwuoc2_1693364399495")
            TraceLogger.note("wmxjwc2_1693364399495")
            TraceLogger.record("nfraeb1_1693364399495")
            val book = appDatabase.getBookRecordDao().getCurrentBook()
            if (book != null) {
                lifecycleScope.launch(Dispatchers.Main) {
                    TraceLogger.note("vhkjcc2_1693364399495")
                    TraceLogger.note("zuduuc2_1693364399495")
                    currentBook = book
                    loadMoreAction?.invoke()
                }
            }
        }
    }

    /**
     * Pages through the tab with the adapter's mallId and the nextId from the previous response;
     * appendBooks stores the new nextId for the following call.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        RetrofitManager.request(
            NovelMallApi::class.java,
            {
                TraceLogger.track("jwwbid3_1693364399486")
                TraceLogger.track("jwwbid3_1693364399486")
                TraceLogger.record("kaikbb1_1693364399486")
                val result = it.getMallMore(adapter.mallId, adapter.nextId)
                TraceLogger.record("kaikbb1_1693364399486")
                TraceLogger.mark("yhqtfa0_1693364399486")
                result
            },
            {
                TraceLogger.note("bwkxvc2_1693364399479")
                it.data?.let { data ->
                    data.novels?.let { novels ->
                        adapter.appendBooks(novels, data.nextId)
                    }
                }
                binding.refreshLayout.finishLoadMore()
                // Load-more stays enabled only when the response has hasMore equal to 1, so null
                // data or any other value turns it off.
                binding.refreshLayout.setEnableLoadMore(it.data?.hasMore == 1)
                TraceLogger.mark("nljuca0_1693364399479")
            },
            {
                TraceLogger.mark("msbzza0_1693364399487")
                TraceLogger.record("jxeiib1_1693364399487")
                updateRefreshState(false)
                AppLog.errorWithTag("MallTagFragment", "loadMoreMall fail, " + it.dm_error + ", " + it.error_msg)
                TraceLogger.note("wtqzqc2_1693364399487")
            },
            onError = {
                updateRefreshState(false)
                AppLog.errorWithTag("MallTagFragment", "loadMoreMall error, $it")
                TraceLogger.track("hweifd3_1693364399469")
                TraceLogger.note("thnybc2_1693364399469")
                TraceLogger.note("modcnc2_1693364399468")
            },
            scope = lifecycleScope
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Only the network error view's refresh button is handled; it shows the loading view before
     * requesting the tab again.
     */
    override fun onViewClick(v: View, id: Int) {
        TraceLogger.mark("sexwha0_1693364399494")
        TraceLogger.mark("kohnaa0_1693364399494")
        when (id) {
            R.id.btn_refresh -> {
                showLoading2()
                refreshData(true)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears what setupViews set with setOnRefreshLoadMoreListener(this), so the view no
        // longer holds the fragment after it is destroyed.
        binding.refreshLayout.setOnRefreshLoadMoreListener(null)
    }

    /**
     * This hook, and both EventBus handlers below, simply re-request the tab through refreshData,
     * so they share its config wait and its error handling.
     */
    override fun loadUserData(time: Long) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ExTimeUpEvent) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: MallTabRefreshEvent) {
        refreshData()
    }

    /**
     * On every resume the adapter refreshes its tags and a tab-show event is sent with the current
     * tabId and tabName.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyTagsChanged()
        Trackers.sendTrackData(AppTabShow(tabId, tabName))
    }

    companion object {
        /**
         * The bundle keys written here must match the ones setupViews reads; the TabModel itself
         * is not kept, only its id and name.
         */
        fun newInstance(tabPos: Int, tag: TabModel, isFirstPosition: Boolean): MallTagFragment {
            return MallTagFragment().apply {
                arguments = Bundle().apply {
                    putInt("FRAGMENT_TAG_TAB_POS", tabPos)
                    putInt("FRAGMENT_TAG_ID", tag.tabId)
                    putString("FRAGMENT_TAG_NAME", tag.tabName)
                    putBoolean("IS_FIRST_POSITION", isFirstPosition)
                }
                TraceLogger.track("lpwrvd3_1693364399499")
            }
        }
    }

    /**
     * Arguments are read before the adapter is configured, so setMallIndex and setPageId receive
     * the real tabId and tabName. With no arguments the fields keep -1 and null, while a bundle
     * that lacks a key gives 0 from getInt.
     */
    override fun setupViews() {
        val binding = binding
        arguments?.run {
            tabPos = getInt("FRAGMENT_TAG_TAB_POS")
            tabId = getInt("FRAGMENT_TAG_ID")
            tabName = getString("FRAGMENT_TAG_NAME")
            isFirstPosition = getBoolean("IS_FIRST_POSITION", false)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.netErrorView.setOnRefreshClickListener(this)
        binding.emptyView.setOnRefreshClickListener {
            TraceLogger.track("bavgvd3_1693364399500")
            TraceLogger.mark("uymxta0_1693364399500")
            refreshData()
            TraceLogger.mark("uymxta0_1693364399500")
            TraceLogger.track("bavgvd3_1693364399500")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setMallIndex(tabId)
        adapter.setPageId(tabName)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollListener(binding, this))
    }

    /**
     * A nested class can read the fragment's private currentBook, adapter, tabId and tabName; it
     * holds the binding and the fragment for as long as the RecyclerView keeps the listener.
     */
    class ScrollListener(private val binding: FragmentMallTagBinding, private val fragment: MallTagFragment): RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (MallFragment.canShowFastRead()) {
                TraceLogger.mark("bffvaa0_1693364399491")
                return
            }
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // The layout manager set in setupViews is a LinearLayoutManager, which makes
                    // this cast valid.
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    if (fragment.currentBook != null) {
                        // Example: with 20 items, a last fully visible position of 19 fires
                        // endOfListAction, while 15 fires loadMoreAction.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() >= (fragment.adapter.itemCount - 1)) {
                            fragment.endOfListAction?.invoke()
                        } else {
                            fragment.loadMoreAction?.invoke()
                        }
                    }
                    // Players are stopped when scrolling comes to rest and released during
                    // dragging or settling, so no video keeps playing while the list moves.
                    fragment.adapter.stopPlayers()
                    // 悬浮窗显示
                    fragment.getHomeActivity()?.floatingController?.show()

                    // 上报
                    Trackers.sendTrackData(
                        AppMallPageSlide(
                            fragment.tabId,
                            fragment.tabName
                        )
                    )
                }
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    fragment.adapter.releasePlayers()
                }
            }
            TraceLogger.mark("bffvaa0_1693364399491")
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 滚动的时候，隐藏悬浮窗
            if (abs(dy) > 2) {
                // Vertical moves of 2 px or less leave the floating view as it is, which avoids
                // hiding it on tiny jitters.
                fragment.getHomeActivity()?.floatingController?.hide()
            }

            if (MallFragment.canShowFastRead()) {
                TraceLogger.track("lddicd3_1693364399491")
                return
            }
            TraceLogger.track("lddicd3_1693364399491")
        }
    }

    /**
     * Returns the fully qualified class name as a fixed string.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.mall.mall_tag.MallTagFragment"
    }
}
