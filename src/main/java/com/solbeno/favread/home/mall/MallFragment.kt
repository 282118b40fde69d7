/*
 * Runs the mall page of the home screen: it fetches a tab list from the server, builds a
 * ViewPager2 adapter with a TabLayoutMediator bound to it, and shows an error view when loading
 * fails and no tabs exist yet. Tab jumps that arrive over EventBus are kept in pendingTabPosition
 * until a populated adapter is set. Flows from the host activity toggle the two header dividers. A
 * book record from the local database may be shown as a reading card, gated by the shared
 * fastReadShown flag. setupViews wires clicks, observers and the back handler, and loadUserData
 * starts the tab request.
 */
package com.solbeno.favread.home.mall

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.FragmentMallBinding
import com.solbeno.favread.databinding.TabItemRecommendBinding
import com.solbeno.favread.event.HomeFastReadEvent
import com.solbeno.favread.event.HomeInnerJumpEvent
import com.solbeno.favread.event.HomeQueryBonusEvent
import com.solbeno.favread.home.BaseHomeFragment
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.SureQuitDialog
import com.solbeno.favread.home.delaylock.DelayUnlockActivity
import com.solbeno.favread.home.search.BooksSearchActivity
import com.solbeno.favread.net.IconClick
import com.solbeno.favread.net.SearchEnterEvent
import com.solbeno.favread.net.TaskEntranceClick
import com.solbeno.favread.net.TaskEntranceShow
import com.solbeno.favread.net.service.TabModel
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.router.RouterController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mall.chapter.TabPagerAdapter
import app.net.api.SearchApi
import app.trace.ui.ClassNameProvider
import app.eldalix.EldaLix as AppLog
import com.galleza.svgaplayer.SvgaLoaders
import svga.request.SVGARequest
import com.galleza.svgaplayer.util.AssetUri
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallFragment : BaseHomeFragment<FragmentMallBinding>(), ClassNameProvider {

    /**
     * 阅读内容
     */
    private var currentBook: Book? = null

    /**
     * 标题适配器
     */
    private var tabAdapter: TabPagerAdapter? = null

    /**
     * 待选中的标签索引
     */
    private var pendingTabPosition = -1

    /**
     * 标签与页面的联动器
     */
    private var tabMediator: TabLayoutMediator? = null


    /**
     * 选择待选中的标签
     */
    private fun selectPendingTab() {
        // A missing adapter counts as zero pages, so a jump that arrives before the tabs load is
        // kept for later.
        val count = mViewBinding.pager.adapter?.itemCount ?: 0
        if (count >= 1) {
            if (pendingTabPosition >= 0) {
                // Clamped to the last page; for example, pending index 5 with 3 pages selects page
                // 2.
                mViewBinding.pager.setCurrentItem(pendingTabPosition.coerceAtMost(count - 1))
            }
            // The pending index is cleared once an adapter with tabs is set.
            pendingTabPosition = -1
        }
    }

    /**
     * 观察收件箱事件
     */
    private fun observeInbox() {
        // The flow is collected for as long as lifecycleScope lives; if no home activity is found,
        // the coroutine ends at once and never observes anything.
        lifecycleScope.launch {
            getHomeActivity()
                ?.unreadFlow
                ?.collect {
                    // Any positive unread count shows the top divider, and zero hides it.
                    mViewBinding.topDivider.visibility = if (it > 0) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * 数据监听收集：Waiter 解锁入口的配置状态
     */
    private fun observeWaiterUnlockConfig() {
        lifecycleScope.launch {
            getHomeActivity()
                ?.configFlow
                ?.collect { configGetModel ->
                    mViewBinding.bottomDivider.visibility =
                        if (configGetModel.hasUnlocked == 1) {
                            // Only the exact value 1 shows the bottom divider; any other value
                            // hides it.
                            View.VISIBLE
                        } else View.GONE
                }
        }
    }

    /**
     * 显示网络错误提示
     */
    private fun showNetError() {
        hideLoading()
        // The error view appears only when no tabs are loaded, so a failed reload keeps the
        // existing pages on screen.
        if (tabAdapter == null || tabAdapter!!.itemCount == 0) {
            mViewBinding.netErrorView.visibility = View.VISIBLE
        }
    }

    /**
     * 请求标签数据
     */
    private fun requestTabs() {
        // The success, failure and error callbacks are all tied to lifecycleScope.
        RetrofitManager.request(
            SearchApi::class.java,
            { it.getTabList() },
            { model: BaseModel<List<TabModel>> ->
                if (isAdded && !isDetached) {
                    val tabList = model.data
                    // tab列表
                    if (!tabList.isNullOrEmpty()) {
                        // With a single page, swiping is turned off, since there is nothing to
                        // swipe to.
                        if (tabList.size == 1) {
                            mViewBinding.pager.isUserInputEnabled = false
                        } else {
                            mViewBinding.pager.isUserInputEnabled = true
                        }
                        // The first callback hides the reading card for the current book, if one
                        // is set; the second may show the card.
                        tabAdapter =
                            TabPagerAdapter(requireActivity(), tabList,
                                {
                                    currentBook?.let {
                                        mViewBinding.readingView
                                            .hideCard(it)
                                    }
                                },
                                { showFastRead() })
                        // The old mediator must be detached before a new one attaches to the same
                        // TabLayout and pager, or both would try to sync the tabs.
                        tabMediator?.detach()
                        mViewBinding.pager.adapter = tabAdapter
                        // autoRefresh is false, so later adapter data changes do not rebuild the
                        // tabs; smoothScroll is true, so tapping a tab animates the page change.
                        TabLayoutMediator(
                            mViewBinding.tabLayout,
                            mViewBinding.pager,
                            false,
                            true
                        ) { tab: TabLayout.Tab, position: Int ->
                            context?.let {
                                // Each tab gets a custom view that shows the tab name at that
                                // position.
                                val binder = TabItemRecommendBinding.inflate(LayoutInflater.from(it))
                                binder.secondaryText.text = tabList[position].tabName
                                tab.customView = binder.root
                            }
                        }.also { tabMediator = it }.attach()
                        // Applies any jump received while the tabs were still loading.
                        selectPendingTab()
                    }
                    // Reached even when the list is empty: the error view is hidden and the
                    // adapter is left unchanged.
                    mViewBinding.netErrorView.visibility = View.GONE
                    cancelRefresh()
                }
            },
            { model: BaseModel<List<TabModel>> ->
                AppLog.e("MallFragment", "getTabList fail, ${model.dm_error}, ${model.error_msg}")
                // The failure path and the exception path both end in showNetError.
                showNetError()
            },
            onError = { e: Exception ->
                AppLog.e("MallFragment", "getTabList error, $e")
                showNetError()
            },
            scope = lifecycleScope
        )
    }

    /**
     * 拖动时优化左右滑动的前后切换的阈值
     */
    private fun refreshTabsSafely() {
        // runCatching swallows any reflection failure, so the pager keeps its default touch slop
        // if a field is missing.
        runCatching {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val mRecyclerView = field[mViewBinding.pager] as RecyclerView
            val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlop.isAccessible = true
            val mTouchSlop = touchSlop[mRecyclerView] as Int
            // The touch slop is the distance a finger must move before a drag begins; quadrupling
            // it (8px becomes 32px) makes small sideways moves less likely to page.
            touchSlop[mRecyclerView] = mTouchSlop * 4
        }
    }

    /**
     * 显示快速阅读
     */
    private fun showFastRead() {
        // fastReadShown is a process-wide companion flag, so once it is set, no instance shows the
        // card again.
        if (!fastReadShown && !HomeActivity.isFastReadBlocked()) {
            // 阅读书籍
            lifecycleScope.launch(Dispatchers.IO) {
                // The database query runs on the IO dispatcher; a null result leaves the card
                // hidden.
                val book = appDatabase
                    .getBookRecordDao()
                    .getCurrentBook()
                book?.let {
                    // 显示阅读小说
                    lifecycleScope.launch(Dispatchers.Main) {
                        currentBook = book
                        mViewBinding.readingView.showCard(book)
                    }
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onViewClick(v: View, id: Int) {
        when (id) {
            R.id.top_frame -> {
                // 收件箱入口
                val activity = activity ?: return
                RouterController.openBox(activity)
                Trackers.sendTrackData(IconClick("inbox", "discover"))
            }

            R.id.bottom_frame -> {
                // 打开「等待解锁」页面
                context?.let { DelayUnlockActivity.start(it, "discover") }
                Trackers.sendTrackData(IconClick("wait_for_free", "discover"))
            }

            R.id.btn_refresh -> {
                // 重新加载
                showLoading2()
                // The same request as the first load; showNetError or cancelRefresh ends the
                // loading state.
                requestTabs()
            }

            R.id.icon_third -> {
                val context = context ?: return
                BooksSearchActivity.start(context)
                Trackers.sendTrackData(SearchEnterEvent())
                Trackers.sendTrackData(IconClick("search", "discover"))
            }

            R.id.svga_gift -> {
                // Opens rewards with the entrance code "4" and reports the click from the mall
                // page.
                getHomeActivity()?.openRewards("4")
                Trackers.sendTrackData(TaskEntranceClick("mallpage"))
            }
        }
    }

    /**
     * 初始化
     */
    override fun setupViews() {
        mViewBinding.svgaGift.setOnClickListener(this)
        mViewBinding.iconThird.setOnClickListener(this)
        mViewBinding.topFrame.setOnClickListener(this)
        mViewBinding.bottomFrame.setOnClickListener(this)
        // The error view's refresh button reports to onViewClick with the btn_refresh id.
        mViewBinding.netErrorView.setOnRefreshClickListener(this)

        // load gift icon svga
        mViewBinding.svgaGift.run {
            SvgaLoaders.get(context)
                .load(
                    SVGARequest.RequestBuilder(context)
                        .data(AssetUri.assetUri("svga/gift.svga"))
                        .imageView(this)
                        .build()
                )
        }

        // 获取收件箱状态
        observeInbox()
        observeWaiterUnlockConfig()

        refreshTabsSafely()

        // Binding the callback to this fragment's lifecycle means it only handles back presses
        // while the fragment is started, and it is removed when the fragment is destroyed.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(this, BackPressQuitCallback(it))
        }
    }

    /**
     * Created enabled, so every back press it receives opens the quit confirmation instead of
     * leaving the activity.
     */
    private class BackPressQuitCallback(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SureQuitDialog(activity).show()
        }
    }


    /**
     * 加载页面数据
     */
    override fun loadUserData(loadType: Long) {
        // 获取标题
        requestTabs()
    }

    /**
     * 当登录失败
     */
    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {
        // The error view is shown even when tabs are already loaded.
        super.onLoginFailed(errorCode, errorMsg, platform)
        // 展示网络异常
        mViewBinding.netErrorView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // 上报(页面入口) 数据
        Trackers.sendTrackData(TaskEntranceShow("mallpage"))
    }


    /**
     * EventBus 跳转到指定标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeInnerJumpEvent) {
        // The position is stored first, so it is applied later if the pager has no pages yet.
        pendingTabPosition = event.position
        selectPendingTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeFastReadEvent) {
        if (event.isShow) {
            showFastRead()
        } else {
            currentBook?.let { mViewBinding.readingView.hideCard(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeQueryBonusEvent) {
        // A positive bonus shows the gift animation; zero or below hides it.
        val unSubmit = event.data.bonus > 0
        mViewBinding.svgaGift.visibility = if (unSubmit) View.VISIBLE else View.GONE
    }


    /**
     * onPause
     */
    override fun onPause() {
        // Stops any refresh indicator, so it does not stay on screen while the page is paused.
        super.onPause()
        cancelRefresh()
    }

    companion object {

        /**
         * 快速阅读显示
         */
        var fastReadShown = false

        /**
         * Set once the fast-read card is closed or opened; from then on it is not offered again.
         */
        fun setFastReadingClosed(closed: Boolean) {
            // Passing false clears the flag and lets showFastRead query the database again.
            fastReadShown = closed
        }

        /**
         * True once the card has been closed, so the mall tabs skip their fast-read work.
         */
        fun canShowFastRead(): Boolean = fastReadShown
    }

    /**
     * 结束刷新状态
     */
    fun finishRefresh() {
        cancelRefresh()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMallBinding {
        return FragmentMallBinding.inflate(inflater)
    }

    /**
     * 获取类名
     */
    override fun getClassName(): String {
        // A fixed string rather than one computed by reflection, so it does not follow class
        // renames.
        return "com.solbeno.favread.home.mall.MallFragment"
    }
}
