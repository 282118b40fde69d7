/*
 * Shows the user's bookshelf as a three-column grid with pull-to-refresh, paged load-more, an edit
 * mode for selecting and removing books, and a bubble "more" menu. Reloads go through
 * refreshNovels, which runs a RefreshNovelsTask on the lifecycle scope. Later pages come from
 * getCollectListAsync, using the shared nextId cursor. Results land in the adapter, and
 * refreshViewState then works out which header, empty and error views appear. It reads the
 * editing, hasBonus and unreadCount fields, so code that changes them should call it. EventBus
 * subscribers turn book, record, bonus and coin events into reloads or visibility changes.
 */
package com.solbeno.favread.home.shelf

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galleza.svgaplayer.SvgaLoaders
import svga.request.SVGARequest
import com.galleza.svgaplayer.util.AssetUri
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.eldalix.EldaLix as AppLog
import app.net.api.NovelMallApi
import app.net.api.SearchApi
import app.trace.ui.ClassNameProvider
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.BookApp
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogShelfMoreLayoutBinding
import com.solbeno.favread.databinding.FragmentShelfBinding
import com.solbeno.favread.event.BookChangeEvent
import com.solbeno.favread.event.BookRecordChangeEvent
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.event.ExTimeUpEvent
import com.solbeno.favread.event.HomeQueryBonusEvent
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.home.BaseHomeFragment
import com.solbeno.favread.home.delaylock.DelayUnlockActivity
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AppLibraryShow
import com.solbeno.favread.net.IconClick
import com.solbeno.favread.net.RemoveFromShelfEvent
import com.solbeno.favread.net.RemoveNovelIdInfo
import com.solbeno.favread.net.TaskEntranceClick
import com.solbeno.favread.net.TaskEntranceShow
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.net.service.NovelCollectModel
import com.solbeno.favread.net.service.ReadingCardModel
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.views.BubbleDialog
import com.solbeno.favread.widget.ExemptionQuestionDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfFragment : BaseHomeFragment<FragmentShelfBinding>(),
    OnRefreshLoadMoreListener, ClassNameProvider {

    companion object {
        /**
         * Shared by every ShelfFragment instance, not per fragment. setRefreshRequired sets it,
         * and the CoinsChangeEvent handler reads and clears it.
         */
        private var freeRefreshPending = false

        /**
         * Only raises or lowers the flag. Nothing reloads until a subscribed instance later
         * receives a charge CoinsChangeEvent while the flag is true.
         */
        fun setRefreshRequired(freeRefreshPending: Boolean) {
            TraceLogger.record("fwkvdd3_1693364399647")
            Companion.freeRefreshPending = freeRefreshPending
            TraceLogger.record("fwkvdd3_1693364399647")
        }
    }

    /**
     * Posted one second after a qualifying charge event. It reloads the first page quietly and
     * logs the current freeRefreshCount.
     */
    inner class FreeRefreshRunnable : Runnable {

        override fun run() {
            AppLog.warnWithTag("ShelfFragment", "FreeRefreshRunnable, times: $freeRefreshCount")
            // No spinner, and ignoreFailure is true, so RefreshNovelsTask receives a background
            // reload that is told to tolerate a failed request.
            refreshNovels(isLoadMore = false, showLoading = false, ignoreFailure = true)
            TraceLogger.trace("watyra0_1693364399634")
            TraceLogger.trace("lagppa0_1693364399629")
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentShelfBinding {
        return FragmentShelfBinding.inflate(inflater)
    }

    /**
     * Paging cursor. onLoadMore passes it as startId to getCollectListAsync and replaces it with
     * the response's nextId after each successful page.
     */
    internal var nextId: Long = 0

    /**
     * Keeps the first nonzero uid passed to loadUserData; later uids never overwrite it.
     */
    private var loadedUid: Long? = null

    /**
     * Built when the fragment is constructed and bound to the fragment's lifecycle. selectChange
     * keeps the remove button's count in step with the selection. exTimeUp reloads with isLoadMore
     * true and no spinner, then posts ExTimeUpEvent so other screens can react.
     */
    internal val adapter: BooksShelfAdapter = BooksShelfAdapter(
        addShelf = {
            TraceLogger.mark("helewb1_1693364399623")
            val mainHomeActivity = getHomeActivity()
            if (mainHomeActivity != null) {
                // Adding books means leaving the shelf for the home activity's default tab.
                mainHomeActivity.selectDefaultTab()
            }
            TraceLogger.trace("hmuoza0_1693364399623")
        },
        selectChange = {
            TraceLogger.record("qefnqd3_1693364399638")
            TraceLogger.note("cqurhc2_1693364399638")
            TraceLogger.note("qhbarc2_1693364399638")
            updateDeleteButton()
            TraceLogger.record("qefnqd3_1693364399638")
        },
        exTimeUp = {
            TraceLogger.mark("xhcxtb1_1693364399628")
            refreshNovels(true, false)
            EventBus.getDefault().post(ExTimeUpEvent())
            TraceLogger.trace("hsuyda0_1693364399628")
            TraceLogger.mark("qusynb1_1693364399628")
            TraceLogger.mark("xhcxtb1_1693364399628")
        },
        exemptionClick = { value ->
            TraceLogger.mark("wmvcgb1_1693364399632")
            TraceLogger.mark("jtqsxb1_1693364399632")
            getHomeActivity()?.let {
                // Each click builds a new dialog for the clicked value, and it is shown only while
                // a home activity is present.
                val dialog = ExemptionQuestionDialog(it, value, true)
                DialogHelper.showSafely(dialog)
            }

            TraceLogger.mark("jtqsxb1_1693364399632")
        },
        lifecycle = lifecycle
    )

    /**
     * Built on first access only, and without locking, so first access must happen on the main
     * thread, as the click handler does. If context is null at that moment, the lazy caches null
     * and the menu stays null for this fragment's life.
     */
    private val moreDialog: BubbleDialog? by lazy(LazyThreadSafetyMode.NONE) {

        TraceLogger.trace("nflkua0_1693364399666")
        TraceLogger.trace("mxmxya0_1693364399666")
        TraceLogger.note("yqsaic2_1693364399666")
        TraceLogger.record("dywfdd3_1693364399666")

        val iconContext = context ?: return@lazy null

        BubbleDialog(iconContext).apply {
            val dialogBinding =
                DialogShelfMoreLayoutBinding.inflate(layoutInflater)
            setAnchorView(dialogBinding.root)
            // Anchors the bubble to the shelf "more" icon, so the view binding must exist at first
            // access.
            setAnchor(mViewBinding.ivShelfMore)
            clearDimBehind()
            setCancelable(true)
            setBubbleColor(Color.WHITE)
            // Row one starts shown only if the shelf has items when the menu is built. After that,
            // refreshViewState toggles it through moreImageView and rightLabel.
            val isShelfNotEmpty = adapter.getAllShelfItems().isNotEmpty()
            if (isShelfNotEmpty) {
                dialogBinding.imageView1.visibility = View.VISIBLE
                dialogBinding.textView1.visibility = View.VISIBLE
            } else {
                dialogBinding.imageView1.visibility = View.GONE
                dialogBinding.textView1.visibility = View.GONE
            }
            // Kept so refreshViewState can show or hide this row later without rebuilding the
            // menu.
            moreImageView = dialogBinding.imageView1
            rightLabel = dialogBinding.textView1
            // 设置弹窗的点击view
            ClickGlobalListener.attachClickListener(
                dialogBinding.imageView1,
                this@ShelfFragment
            )
            // Clicks on these rows reach onViewClick on this fragment.
            ClickGlobalListener.attachClickListener(
                dialogBinding.textView1,
                this@ShelfFragment
            )
            ClickGlobalListener.attachClickListener(
                dialogBinding.imageView2,
                this@ShelfFragment
            )
            ClickGlobalListener.attachClickListener(
                dialogBinding.textView2,
                this@ShelfFragment
            )
        }
    }

    /**
     * Null until moreDialog is first built; refreshViewState uses safe calls on these two for that
     * reason.
     */
    private var moreImageView: ImageView? = null
    private var rightLabel: TextView? = null
    /**
     * True only after this fragment shows the menu. dismissMoreDialog hides it only when this is
     * set.
     */
    private var moreDialogShown: Boolean = false
    /**
     * Read by refreshViewState and updateFirstDivider; change it only through setEditing, which
     * also updates the adapter and views.
     */
    private var editing: Boolean = false

    /**
     * Created on first use with requireContext, so it throws if first accessed while detached. The
     * home remove button and the exemption_img click both show this one instance.
     */
    private val exemptionDialog: ShelfFragmentDialog1_1 by lazy {

        TraceLogger.trace("meiola0_1693364399650")

        val context = requireContext()

        ShelfFragmentDialog1_1(
            context,
            this,
            context.getString(R.string.fast_forward)
        ).apply {
            TraceLogger.trace("lsheua0_1693364399650")
        }

    }

    // 观察收件箱未读数量
    internal var unreadCount: Int = 0
    /**
     * Each emission of the home activity's unread flow goes to InboxCountCollector with this
     * fragment. If there is no home activity when the coroutine starts, nothing is collected and
     * nothing retries.
     */
    private fun observeInbox() {
        TraceLogger.note("dczpvc2_1693364399643")
        TraceLogger.trace("nmraua0_1693364399643")
        lifecycleScope.launch {
            TraceLogger.record("aqlknd3_1693364399643")
            TraceLogger.trace("qarmka0_1693364399643")
            getHomeActivity()?.unreadFlow?.collect(InboxCountCollector(this@ShelfFragment))
        }
    }

    /**
     * Shown only with unread items outside edit mode. For example, unreadCount 3 with editing true
     * gives GONE.
     */
    internal fun updateFirstDivider() {
        mViewBinding.firstDivider.visibility =
            if (unreadCount > 0 && !editing) View.VISIBLE else View.GONE
    }

    /**
     * Edit mode shows the first text and close icon and hides the header layouts and the gift. The
     * home remove button appears only if the shelf has items. Normal mode reverses this, shows the
     * gift only while hasBonus is true, and hides the remove button.
     */
    internal fun refreshViewState() {

        val hasItem = adapter.getAllShelfItems().isNotEmpty()
        val removeButton = getHomeActivity()?.removeTextView

        if (editing) {
            mViewBinding.firstText.visibility = View.VISIBLE
            mViewBinding.rightLayout.visibility = View.GONE
            mViewBinding.ivShelfMore.visibility = View.GONE
            mViewBinding.leftLayout.visibility = View.GONE
            mViewBinding.svgaGift.visibility = View.GONE
            removeButton?.visibility = if (hasItem) View.VISIBLE else View.GONE
        } else {
            mViewBinding.firstText.visibility = View.GONE
            mViewBinding.rightLayout.visibility = View.VISIBLE
            mViewBinding.ivShelfMore.visibility = View.VISIBLE
            mViewBinding.leftLayout.visibility = View.VISIBLE
            mViewBinding.svgaGift.visibility = if (hasBonus) View.VISIBLE else View.GONE
            removeButton?.visibility = View.GONE
        }
        // The close icon always copies firstText's visibility, so both appear together only in
        // edit mode.
        mViewBinding.root.findViewById<View>(R.id.iv_edit_close).visibility = mViewBinding.firstText.visibility
        updateFirstDivider()

        // The "more" menu's first row follows whether the shelf has items. The safe calls do
        // nothing until the menu has been built.
        if (hasItem) {
            rightLabel?.visibility = View.VISIBLE
            moreImageView?.visibility = View.VISIBLE
        } else {
            rightLabel?.visibility = View.GONE
            moreImageView?.visibility = View.GONE
        }

        // The home activity's notice is suppressed while editing.
        notifyHomeActivity(noticeVisible = !editing)

        // Swaps between the empty view and the list; the non-empty case also clears any network
        // error view.
        if (adapter.isShelfEmpty()) {
            showEmptyView()
        } else {
            mViewBinding.emptyView.visibility = View.GONE
            mViewBinding.netErrorView.visibility = View.GONE
            mViewBinding.refreshLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Label format is the remove string followed by the count in full-width parentheses, so two
     * selected items give the remove text plus "（2）". Zero disables the button and dims it to half
     * alpha.
     */
    internal fun updateDeleteButton() {
        val size = adapter.getSelectedShelfItems().size
        // With no home activity or remove view, the count is computed but nothing changes.
        val removeTextView = getHomeActivity()?.removeTextView ?: return
        if (size == 0) {
            removeTextView.isEnabled = false
            removeTextView.alpha = 0.5f
            removeTextView.text = "${resources.getString(R.string.common_ui_remove)}\uff080\uff09"
        } else {
            removeTextView.isEnabled = true
            removeTextView.alpha = 1f
            removeTextView.text = "${resources.getString(R.string.common_ui_remove)}\uff08$size\uff09"
        }
    }

    /**
     * Called by the base fragment to wire views. Clicks on the header views and close icon all
     * funnel into onViewClick through ClickGlobalListener.
     */
    override fun setupViews() {
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewBinding.recyclerView.adapter = adapter
        // Three columns, with per-item span sizes decided by the adapter's lookup.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = adapter.ShelfSpanSizeLookup()
        }

        ClickGlobalListener.attachClickListener(mViewBinding.firstText, this)
        ClickGlobalListener.attachClickListener(mViewBinding.svgaGift, this)
        // The network error view's retry routes to this fragment as its click listener.
        mViewBinding.netErrorView.setOnRefreshClickListener(this)
        ClickGlobalListener.attachClickListener(mViewBinding.leftLayout, this)
        ClickGlobalListener.attachClickListener(mViewBinding.rightLayout, this)
        ClickGlobalListener.attachClickListener(mViewBinding.ivShelfMore, this)
        ClickGlobalListener.attachClickListener(mViewBinding.root.findViewById(R.id.iv_edit_close), this)
        // The home screen's remove button asks first; the dialog's confirm removes the selection.
        getHomeActivity()?.removeTextView?.let {
            ClickGlobalListener.attachClickListener(it) { DialogHelper.showSafely(exemptionDialog) }
        }
        // Listener for the empty view's button. showEmptyView installs an equivalent one again
        // each time it runs.
        mViewBinding.emptyView.setOnRefreshClickListener {

            TraceLogger.note("aufhnc2_1693364399664")
            TraceLogger.trace("jpqwpa0_1693364399664")
            TraceLogger.mark("rhhdsb1_1693364399664")
            TraceLogger.record("oabygd3_1693364399664")

            getHomeActivity()?.selectDefaultTab()
        }
        mViewBinding.emptyView.setText(getString(R.string.shelf_empty_tip))
        mViewBinding.emptyView.styleTipView()
        mViewBinding.emptyView.setBtnText(getString(R.string.go_to_discover))

        val svgaGift = mViewBinding.svgaGift
        // Loads the bundled gift animation from assets into the gift view at setup.
        val loader = SvgaLoaders.get(svgaGift.context)
        val uri = AssetUri.assetUri("svga/gift.svga")
        loader.load(
            SVGARequest.RequestBuilder(svgaGift.context)
                .data(uri)
                .imageView(svgaGift)
                .build()
        )

        // 观察未读数变化
        observeInbox()
        // Both observers launch on the lifecycle scope, so they stop when it is cancelled.
        observeWaiterUnlockConfig()
    }

    /**
     * A uid of 0 only logs and cancels the refresh. Any other uid reloads the first page with a
     * spinner and checks the unread state.
     */
    override fun loadUserData(uid: Long) {
        if (uid == 0L) {
            AppLog.errorWithTag("ShelfFragment", "Uid is invalid")
            cancelRefresh()
            return
        }

        if (loadedUid == null) {
            loadedUid = uid
        }

        refreshNovels(isLoadMore = false, showLoading = true)
        checkUnread()
    }

    /**
     * A hasUnRead of 1 shows the home notice, and any other value hides it. A failure or error
     * also hides it, but a success with null data leaves the notice unchanged.
     */
    private fun checkUnread() {
        RetrofitManager.request(
            NovelMallApi::class.java,
            { ShelfFragmentCheckUnread1().checkUnread(it) },
            onSuccess = { it ->
                it.data?.let {
                    val noticeVisible = it.hasUnRead == 1
                    getHomeActivity()?.setNoticeVisible(noticeVisible)
                }
                TraceLogger.record("ytfnjd3_1693364399636")
                TraceLogger.trace("bgvvva0_1693364399636")
            },
            onFail = {
                TraceLogger.record("ibuuqd3_1693364399627")
                TraceLogger.record("hcvrrd3_1693364399627")
                getHomeActivity()?.setNoticeVisible(false)
                AppLog.error("getUnRead fail, ${it.dm_error}, ${it.error_msg}")
                TraceLogger.note("ojvpvc2_1693364399627")
            },
            onError = {
                TraceLogger.mark("kqcorb1_1693364399628")
                TraceLogger.trace("nodpga0_1693364399628")
                TraceLogger.trace("yznzya0_1693364399628")
                getHomeActivity()?.setNoticeVisible(false)
                AppLog.error("getUnRead error, $it")
            },
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Each call launches a separate coroutine, so overlapping calls are not merged. The work
     * happens in RefreshNovelsTask, which receives this fragment to update state and views.
     */
    internal fun refreshNovels(
        isLoadMore: Boolean,
        showLoading: Boolean,
        ignoreFailure: Boolean = false
    ) {
        lifecycleScope.launch {
            RefreshNovelsTask(
                showLoading,
                this@ShelfFragment,
                ignoreFailure,
                isLoadMore
            ).run()
        }
    }

    /**
     * Adds Dispatchers.IO to the lifecycle scope's context, so the read runs off the main thread
     * and is cancelled with that scope. The caller suspends until it returns.
     */
    internal suspend fun getDbShelfItems(startId: Long): List<ShelfItem> {
        return withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
            ShelfFragmentGetDbShelfItems2(startId).invoke()
        }
    }

    /**
     * On success, each item is stamped with the login uid, the startId that fetched it, hasMore
     * and the next cursor. For example, startId 0 with a response of nextId 20 and hasMore 1 gives
     * every item nextId 0, nextNextId 20 and hasMore 1. The data is returned whether or not it is
     * stored.
     */
    internal suspend fun getCollectListAsync(startId: Long): Deferred<NovelCollectModel?> {
        return RetrofitManager.requestAsync(
            NovelMallApi::class.java,
            { ShelfFragmentGetCollectListAsync2(startId).invoke(it) },
            onSuccess = { it ->
                TraceLogger.record("fgwkgd3_1693364399632")
                val list = it.data?.list
                if (list != null) {
                    // it.data is non-null inside this branch, because list was read from it.
                    val usingStartId = startId
                    val uid = LoginController.loginUid
                    for (item in list) {
                        item.userId = uid
                        item.nextId = usingStartId
                        item.hasMore = it.data!!.hasMore
                        item.nextNextId = it.data!!.nextId
                    }
                    // Only a positive uid writes the page in the background; items are stamped
                    // either way.
                    if (uid > 0L) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            ShelfFragmentGetCollectListAsync3_1_2(
                                usingStartId,
                                uid,
                                list
                            ).invoke()
                        }
                    }
                }
                val data = it.data
                TraceLogger.note("upopzc2_1693364399632")
                TraceLogger.trace("cqwoca0_1693364399632")
                data
            },
            onFail = ShelfFragmentGetCollectListAsync4,
            onError = ShelfFragmentGetCollectListAsync5,
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Returns a Deferred of the mall recommendation data, with separate success, fail and error
     * handlers.
     */
    internal suspend fun getRecommendAsync(): Deferred<MallData?> {
        return RetrofitManager.requestAsync(
            NovelMallApi::class.java,
            { ShelfFragmentGetRecommendAsync2().invoke(it) },
            onSuccess = ShelfFragmentGetRecommendAsync3,
            onFail = RecommendFailHandler,
            onError = RecommendErrorHandler,
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Same pattern against SearchApi, returning a Deferred of the reading card data.
     */
    internal suspend fun getExemptionDataAsync(): Deferred<ReadingCardModel?> {
        return RetrofitManager.requestAsync(
            SearchApi::class.java,
            { ShelfFragmentGetExemptionDataAsync2().invoke(it) },
            onSuccess = ShelfFragmentGetExemptionDataAsync3,
            onFail = ShelfFragmentGetExemptionDataAsync4,
            onError = ShelfFragmentGetExemptionDataAsync5,
            lifecycleScope = lifecycleScope
        )
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads without the full-screen spinner, because the refresh header
        // already shows progress.
        refreshNovels(isLoadMore = false, showLoading = false)
        checkUnread()
        // Also asks listeners to refetch the wait-for-free config.
        EventBus.getDefault().post(WaitFreeConfigEvent())
    }

    // 上拉加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        TraceLogger.note("xpleqc2_1693364399633")

        // Reads the cursor before suspending and advances it only after a non-null page. A null
        // result, from failure or error, ends the load-more as failed and keeps nextId, so the
        // same page can be retried.
        lifecycleScope.launch {
            val usingStartId = nextId
            val usingHasMore = getCollectListAsync(usingStartId).await()
            if (usingHasMore != null) {
                mViewBinding.refreshLayout.finishLoadMore()
                // The whole grid is rebound after the adapter takes the new page.
                adapter.updateShelfItems(usingHasMore.list)
                adapter.notifyDataSetChanged()
                nextId = usingHasMore.nextId
                // hasMore must be exactly 1 to keep load-more enabled; any other value turns it
                // off.
                mViewBinding.refreshLayout.setEnableLoadMore(usingHasMore.hasMore == 1)
            } else {
                mViewBinding.refreshLayout.finishLoadMore(false)
            }
            TraceLogger.record("vualid3_1693364399634")
        }

        TraceLogger.mark("qxzrpb1_1693364399634")
    }

    // 显示空书架
    private fun showEmptyView() {
        // Hides both the list and the error view, and sets a fixed English button label, replacing
        // the setup value.
        mViewBinding.emptyView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
        mViewBinding.netErrorView.visibility = View.GONE
        mViewBinding.emptyView.setBtnText("Go to Discover")
        mViewBinding.emptyView.setOnRefreshClickListener {

            TraceLogger.note("xjippc2_1693364399663")

            getHomeActivity()?.let {
                it.selectDefaultTab()
            }

            TraceLogger.trace("lxbsla0_1693364399663")
        }

        TraceLogger.record("xodlbd3_1693364399634")
    }

    /**
     * Shared click dispatcher for header views, "more" menu rows, the error retry and the edit
     * close icon, selected by view id.
     */
    override fun onViewClick(v: View, id: Int) {
        when (id) {
            R.id.btn_refresh -> {
                // Shows loading, then calls refreshData from the base fragment.
                showLoading2()
                refreshData()
            }
            R.id.small_img -> {
                getActivity()?.let {
                    RouterController.openBox(it)
                }
                Trackers.sendTrackData(IconClick("inbox", "library"))
            }
            R.id.top_waiter_unlock -> {
                getContext()?.let {
                    DelayUnlockActivity.start(it, "library")
                }
                Trackers.sendTrackData(IconClick("wait_for_free", "library"))
            }
            // Entering edit mode also closes the "more" menu.
            R.id.first_text, R.id.tv_edit -> {
                setEditing(true)
                dismissMoreDialog()
                Trackers.sendTrackData(IconClick("edit_library", "library"))
            }
            R.id.layout_shelf_history, R.id.tv_history -> {
                val activity = getActivity()
                if (activity != null) {
                    RouterController.openReadRecord(activity)
                    Trackers.sendTrackData(IconClick("viewed", "library"))
                }
            }
            R.id.ll_moreBook -> {
                // Toggles the menu. If moreDialog is null, nothing is shown, but moreDialogShown
                // still becomes true.
                if (moreDialog?.isShowing == true) {
                    dismissMoreDialog()
                } else {
                    moreDialog?.let {
                        DialogHelper.showSafely(it)
                    }
                    moreDialogShown = true
                }
            }
            R.id.more_slogan_task -> {
                getHomeActivity()?.openRewards("5")
                Trackers.sendTrackData(
                    TaskEntranceClick("library")
                )
            }

            R.id.iv_edit_close -> setEditing(false)
            R.id.exemption_img -> {
                getHomeActivity()?.let {
                    DialogHelper.showSafely(exemptionDialog)
                }
            }
        }
    }

    /**
     * Uses hide rather than dismiss, so the cached lazy menu can be shown again.
     */
    fun dismissMoreDialog() {
        if (moreDialogShown) {
            moreDialog?.hide()
            moreDialogShown = false
        }
    }

    /**
     * After the base handling, a login failure leaves only the network error view visible.
     */
    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {

        TraceLogger.mark("bvdokb1_1693364399634")

        super.onLoginFailed(errorCode, errorMsg, platform)
        mViewBinding.netErrorView.visibility = View.VISIBLE
        mViewBinding.emptyView.visibility = View.GONE
        mViewBinding.refreshLayout.visibility = View.GONE

        TraceLogger.mark("bvdokb1_1693364399634")
    }

    /**
     * Book changes reload the first page quietly and recheck unread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookChangeEvent) {
        refreshNovels(isLoadMore = false, showLoading = false)
        checkUnread()
    }

    override fun onPause() {
        super.onPause()
        dismissMoreDialog()
    }

    /**
     * Logged by FreeRefreshRunnable.
     */
    internal var freeRefreshCount = 0
    private var resumedOnce = false
    /**
     * The first resume sends no show events; only later resumes report the task entrance and
     * library as shown.
     */
    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            Trackers.sendTrackData(TaskEntranceShow("library"))
            Trackers.sendTrackData(AppLibraryShow())
        }
        resumedOnce = true
    }

    /**
     * Takes the current selection and sends one comma-joined request, so books 12 and 34 become
     * "12,34". The tracking event is sent before the request, whether or not it succeeds.
     */
    internal fun removeShelf() {
        showLoading2()
        val selectedItems = adapter.getSelectedShelfItems()

        val bookIds = selectedItems.map {
            it.bookId.toString()
        }

        val infoList = bookIds.map {
            RemoveNovelIdInfo(it)
        }

        val id = bookIds.joinToString(",")
        Trackers.sendTrackData(RemoveFromShelfEvent(infoList))

        RetrofitManager.request(
            NovelMallApi::class.java,
            { RemoveShelfRequest(id).remove(it) },
            onSuccess = {

                TraceLogger.record("gdscxd3_1693364399635")
                TraceLogger.trace("ogxrla0_1693364399635")

                var usingRemoveJob: Job? = null
                if (it.data != null) {
                    // On success with data, the items leave the adapter at once, and
                    // RemoveNovelsTask runs on IO with the same list.
                    adapter.removeItems(selectedItems)
                    usingRemoveJob = lifecycleScope.launch(Dispatchers.IO) {
                        RemoveNovelsTask(selectedItems, this@ShelfFragment).run()
                    }
                }

                if (usingRemoveJob == null) {
                    // Reached only when no removal job started, for example when the response data
                    // is null. Then nothing is removed, and the views and loading state are
                    // restored here.
                    refreshViewState()
                    hideLoading()
                }

                TraceLogger.trace("ogxrla0_1693364399635")
                TraceLogger.record("gdscxd3_1693364399635")
            },

            onFail = {

                TraceLogger.note("fqfiwc2_1693364399607")
                TraceLogger.record("nffmkd3_1693364399607")
                TraceLogger.trace("alwuva0_1693364399607")
                TraceLogger.note("vewszc2_1693364399607")

                AppLog.errorWithTag("ShelfFragment", "removeCollect fail, ${it.dm_error}, ${it.error_msg}")
                hideLoading()
            },

            onError = {

                AppLog.errorWithTag("ShelfFragment", "removeCollect error, $it")
                hideLoading()

                TraceLogger.note("xbtihc2_1693364399645")
                TraceLogger.mark("azdzxb1_1693364399645")
                TraceLogger.mark("htbbrb1_1693364399645")
            }
        )
    }

    /**
     * Updates the adapter mode first, then the flag that refreshViewState reads. Pull-to-refresh
     * stays disabled while editing.
     */
    fun setEditing(edit: Boolean) {
        adapter.setEditMode(edit)
        editing = edit
        refreshViewState()
        mViewBinding.refreshLayout.setEnableRefresh(!edit)
    }

    fun isEditing(): Boolean {
        return editing
    }

    /**
     * Starts true, so the gift shows until a HomeQueryBonusEvent reports no bonus.
     */
    private var hasBonus: Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeQueryBonusEvent) {
        // A bonus of 0 or less hides the gift.
        hasBonus = event.data.bonus > 0
        mViewBinding.svgaGift.visibility = if (!hasBonus) View.GONE else View.VISIBLE
    }

    // 充值后延迟刷新书架
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinsChangeEvent) {
        // Only a charge event refreshes, and only while the shared flag is set. Clearing the flag
        // before posting means a second charge event posts nothing until
        // setRefreshRequired(true) is called again.
        if (event.isCharge && freeRefreshPending) {
            freeRefreshPending = false
            // Runs one second later on the app-wide main handler, not a view-bound handler.
            BookApp.mainHandler.postDelayed(FreeRefreshRunnable(), 1000L)
        }
    }

    /**
     * A reading-record change reloads the first page quietly and rechecks unread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookRecordChangeEvent) {
        refreshNovels(isLoadMore = false, showLoading = false)
        checkUnread()
    }

    /**
     * Builds a new String from a character array on every call.
     */
    override fun getClassName(): String {
        return String(
            charArrayOf(
                'c',
                'o',
                'm',
                '.',
                'r',
                'e',
                'a',
                'd',
                '.',
                'f',
                'a',
                'v',
                'r',
                'e',
                'a',
                'd',
                '.',
                'h',
                'o',
                'm',
                'e',
                '.',
                's',
                'h',
                'e',
                'l',
                'f',
                '.',
                'S',
                'h',
                'e',
                'l',
                'f',
                'F',
                'r',
                'a',
                'g',
                'm',
                'e',
                'n',
                't'
            )
        )
    }

    /**
     * Same pattern as observeInbox. The collection never starts if there is no home activity when
     * the coroutine begins.
     */
    private fun observeWaiterUnlockConfig() {

        TraceLogger.trace("etprda0_1693364399663")
        TraceLogger.record("evjncd3_1693364399663")

        lifecycleScope.launch {

            TraceLogger.mark("gkzllb1_1693364399663")
            TraceLogger.note("yyxylc2_1693364399663")
            TraceLogger.record("pzacad3_1693364399663")

            // The wait-for-free entry updates on every emission until the scope ends.
            getHomeActivity()?.configFlow?.collect(WaiterUnlockCollector(this@ShelfFragment))
        }
    }
}
