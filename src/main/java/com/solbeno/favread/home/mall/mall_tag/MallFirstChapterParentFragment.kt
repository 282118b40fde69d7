/*
 * Shows a tab's books as two linked pagers: a narrow cover carousel (`pager`) above a full-width
 * chapter pager (`secondPager`). The tab model comes from the fragment arguments, and its novel
 * ids are sent to the view model. The observed book list fills both adapters, or shows the error
 * view when the list is null. The touch listeners set one shared flag that records which pager the
 * user is dragging, and the two page callbacks copy that pager's scroll offset to the other,
 * scaled by the page-width ratio. Pulling up opens the reader for the current book, while
 * pull-down, resume with no books, and two bus events reload the data.
 */
package com.solbeno.favread.home.mall.mall_tag

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.mall.chapter.FirstChapterAdapter
import app.mall.chapter.FirstChapterPagerAdapter
import app.mall.chapter.ScalePageTransformer
import app.mall.chapter.TextBean
import app.trace.ui.ClassNameProvider
import app.util2.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.databinding.FragmentFirstChapterReadingBinding
import com.solbeno.favread.event.ExTimeUpEvent
import com.solbeno.favread.event.MallTabRefreshEvent
import com.solbeno.favread.home.BaseHomeFragment
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.AppMallPageSlide
import com.solbeno.favread.net.AppTabShow
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.MallRecShowEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.OpenReadingEvent
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.TabModel
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallFirstChapterParentFragment : BaseHomeFragment<FragmentFirstChapterReadingBinding>(), OnRefreshLoadMoreListener,
    View.OnClickListener, ClassNameProvider {
    companion object {
        /**
         * Packs the tab position and model into the arguments that `setupViews` reads back, so
         * both survive the fragment being recreated.
         */
        fun newInstance(position: Int, tag: TabModel): MallFirstChapterParentFragment {
            val fragment = MallFirstChapterParentFragment()
            val args = Bundle()
            args.putInt(FRAGMENT_TAG_TAB_POS, position)
            args.putSerializable(FRAGMENT_TAG_MODEL, tag)
            fragment.arguments = args
            return fragment
        }

        private const val FRAGMENT_TAG_MODEL = "FRAGMENT_TAG_MODEL"
        private const val FRAGMENT_TAG_TAB_POS = "FRAGMENT_TAG_TAB_POS"
        /**
         * Lives in the companion object, so every instance of this fragment shares it, and
         * clearing it in one instance empties it for all others.
         */
        val cache = HashMap<Long, TextBean?>()
    }

    private var currentBook: Book? = null // Book at the chapter pager's current position
    private val viewModel by viewModels<FirstChapterViewModel>()
    private var topRecyclerView: RecyclerView? = null
    private var bottomRecyclerView: RecyclerView? = null
    private var topLayoutManager: LinearLayoutManager? = null
    private var bottomLayoutManager: LinearLayoutManager? = null
    /**
     * Defaults stay in place until `setupViews` reads the arguments, and `tabId` then falls back
     * to 0 when the model has no id.
     */
    private var tabPosition: Int = -1
    private var tabModel: TabModel? = null
    private var tabName: String? = null
    private var tabId: Int = -1
    /**
     * Width of one cover page in pixels, used both for the cover pager's padding and for the
     * scroll ratio between the two pagers.
     */
    private val coverWidth = dpToPx(140)
    /**
     * A tapped cover moves both pagers to the same index so their positions stay matched; `NONE`
     * skips lazy-init locking, so this must only be touched from the main thread.
     */
    private val coverAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FirstChapterAdapter {
            mViewBinding.pager.setCurrentItem(it)
            mViewBinding.secondPager.setCurrentItem(it)
        }
    }
    /**
     * Cleared and refilled in place rather than replaced, because this same list object is handed
     * to `FirstChapterPagerAdapter` and indexed by the page callbacks.
     */
    private val books = ArrayList<Book>()

    override fun setupViews() {
        arguments?.run {
            tabPosition = getInt(FRAGMENT_TAG_TAB_POS)
            // The cast is to a non-null type, so a missing model argument throws here.
            tabModel = getSerializable(FRAGMENT_TAG_MODEL) as TabModel
            tabId = tabModel?.tabId?:0
            tabName = tabModel?.tabName
        }

        mViewBinding.pager.let {
            // A `ViewPager2` hosts its pages in a `RecyclerView` as its first child, and padding
            // and scrolling are applied to that child directly.
            topRecyclerView = it.getChildAt(0) as? RecyclerView
            topRecyclerView?.apply {
                val leftPadding = dpToPx(24)
                // The right padding leaves room for exactly one cover.
                val rightPadding = ScreenUtils.getScreenWidth() - leftPadding - coverWidth
                // Example: with a 1080 px screen, 63 px left padding and 420 px covers, the right
                // padding is 597 px.
                setPadding(leftPadding, 0, rightPadding, 0)
                // Turning off clipping lets the neighbouring covers draw inside the padding, so
                // the covers after the current one stay visible.
                clipToPadding = false

                topLayoutManager = topRecyclerView?.layoutManager as LinearLayoutManager?
            }
        }

        mViewBinding.secondPager.let {
            bottomRecyclerView = it.getChildAt(0) as? RecyclerView
            bottomRecyclerView?.apply {
                // Keeps the chapter pager's scrolls from being dispatched as nested scrolls to its
                // parents.
                isNestedScrollingEnabled = false
                bottomLayoutManager = bottomRecyclerView?.layoutManager as LinearLayoutManager?
            }
        }

        mViewBinding.srl.run {
            setOnRefreshLoadMoreListener(this@MallFirstChapterParentFragment)
            // Load-more opens the reader, so it must only fire on an explicit pull and not when
            // the list end is reached.
            setEnableAutoLoadMore(false)
        }

        mViewBinding.footer.run { setModel(2) }
        mViewBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            HomeActivity.instanceRef.get()?.run {
                floatingController?.run {
                    // Any change of more than 1 px hides the floating control, for example
                    // scrolling from 100 to 140; smaller changes show it again.
                    if (abs(oldScrollY - scrollY) > 1) {
                        hide()
                    } else {
                        show()
                    }
                }
            }
            trackPageSlide()
        })

        // The list and the cache are cleared before the null check, so a null result leaves
        // `books` empty, which makes `onResume` request the data again.
        viewModel.getBooks().observe(viewLifecycleOwner) { books ->
            hideLoading()
            mViewBinding.srl.finishRefresh()
            this.books.clear()
            cache.clear()
            books?.run {
                mViewBinding.srl.visibility = View.VISIBLE
                mViewBinding.errorView.visibility = View.GONE
                this@MallFirstChapterParentFragment.books.addAll(books)
                sendRecShowTrack()
                mViewBinding.pager.apply {
                    offscreenPageLimit = 4  // Preload 4 holders
                    setPageTransformer(ScalePageTransformer(0.8f, dpToPx(16)))
                    // The adapters are attached again on every delivery, so each refresh rebuilds
                    // both pagers from the new list.
                    adapter = coverAdapter
                    coverAdapter.submitBooks(this@MallFirstChapterParentFragment.books)
                }
                this@MallFirstChapterParentFragment.mViewBinding.secondPager.apply {
                    adapter = FirstChapterPagerAdapter(
                        this@MallFirstChapterParentFragment,
                        this@MallFirstChapterParentFragment.books,
                        tabName,
                        tabId
                    )
                }

                // Load-more stays off until a book list has arrived, so `onLoadMore` is only
                // reachable once `currentBook` can be set.
                mViewBinding.srl.setEnableLoadMore(true)
            } ?: run {
                mViewBinding.srl.visibility = View.GONE
                mViewBinding.errorView.visibility = View.VISIBLE
            }
        }

        setupPageCallbacks()
    }

    private var lastTrackTime: Long = 0L

    /**
     * Sends at most one slide event per 2 s window; calls at 0, 1500 and 2500 ms send at 0 and
     * 2500 only, and because the stored time starts at 0 the first call always sends.
     */
    private fun trackPageSlide() {
        val now = System.currentTimeMillis()
        if (now - lastTrackTime > 2000L) {
            Trackers.sendTrackData(AppMallPageSlide(tabId, tabName))
            lastTrackTime = now
        }
    }

    private var topPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var bottomPageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Registered on the cover pager, and only mirrors that pager's scrolling onto the chapter
     * pager.
     */
    class SyncScrollCallback(
        private val coverPagerDriven: Ref.BooleanRef,
        private val fragment: MallFirstChapterParentFragment,
        private val pageWidthRatio: Float
    ) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // `onPageScrolled` also fires when the pager is moved programmatically,
            // so the chapter pager only follows while the user drives the cover pager
            if (coverPagerDriven.element) {
                // Cover offsets are scaled up to chapter-page pixels. With a 1080 px screen and
                // 420 px covers, pageWidthRatio is about 2.57, so 100 px of cover scroll moves the chapter
                // pager 257 px.
                fragment.bottomLayoutManager?.scrollToPositionWithOffset(
                    position,
                    -(positionOffsetPixels * pageWidthRatio).toInt()
                )
            }
        }
    }

    /**
     * Registered on the chapter pager: it records the scroll state, mirrors the chapter scroll
     * onto the covers, tracks the current book and sends selection events.
     */
    class PageChangeTracker(
        private val coverPagerDriven: Ref.BooleanRef,
        private val fragment: MallFirstChapterParentFragment,
        private val pageWidthRatio: Float,
        private val scrollStateRef: Ref.IntRef
    ) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The stored state is read by `onPageSelected` to tell selections made during a drag
            // or animation apart from selections made while idle.
            scrollStateRef.element = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // While the chapter pager is the one being dragged, the cover pager follows it
            if (!coverPagerDriven.element) {
                // The reverse of SyncScrollCallback: chapter pixels are divided by pageWidthRatio, so 257 px of
                // chapter scroll moves the covers about 100 px.
                fragment.topLayoutManager?.scrollToPositionWithOffset(
                    position,
                    -(positionOffsetPixels / pageWidthRatio).toInt()
                )

                // The cover layout manager is moved directly, so the page transformer is asked to
                // rerun to rescale the covers for the new offsets.
                fragment.mViewBinding.pager.requestTransform()
            }

            // The bounds check guards against positions reported while the list is being cleared
            // and refilled.
            if (position < fragment.books.size) {
                fragment.currentBook = fragment.books[position]
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (position < fragment.books.size) {
                val state= scrollStateRef.element
                // Selections that arrive while the stored state is idle do not update
                // `currentBook` and send no click or show events.
                if (state!=ViewPager2.SCROLL_STATE_IDLE){
                    Log.d("TAG0000", "onPageSelected: "+state)
                    fragment.currentBook = fragment.books[position]
                    fragment.tabModel?.run {
                        val mallId = this.mallId
                        fragment.currentBook?.run {
                            Trackers.sendTrackData(
                                MallRecClickEvent(
                                    fragment.tabId,
                                    fragment.tabName,
                                    mallId.toString(),
                                    bookId.toString(),
                                    contentId.toString(),
                                    traceId,
                                    "discover"
                                )
                            )
                            Trackers.sendTrackData(
                                RecNovelShow(
                                    mallId.toString(),
                                    "discover",
                                    fragment.tabId.toString(),
                                    fragment.tabName,
                                    bookId.toString(),
                                    contentId.toString(),
                                    traceId
                                )
                            )
                        }
                    }
                }

            }

            // Runs on every selection, including idle ones, so each new page starts with the
            // scroll view at the top and the app bar fully offset to 0.
            fragment.resetAppBarScroll()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPageCallbacks() {
        // Ratio between the chapter pager's page width (screen width) and the cover pager's page width
        val pageWidthRatio =
            ScreenUtils.getScreenWidth().toFloat() / coverWidth

        // true while the user drives the cover pager, false while the user drives the chapter pager
        val coverPagerDriven = Ref.BooleanRef()
        // The same flag object is captured by this callback, both touch listeners and the tracker,
        // so a write from any touch listener is seen by both callbacks.
        topPageCallback = SyncScrollCallback(coverPagerDriven, this, pageWidthRatio)

        topPageCallback?.let { mViewBinding.pager.registerOnPageChangeCallback(it) }

        // Returning false leaves the touch unconsumed, so the pager still handles the drag; the
        // flag starts false, so the chapter pager leads until the covers are touched.
        topRecyclerView?.setOnTouchListener { _, _ ->
            coverPagerDriven.element = true
            false
        }

        bottomRecyclerView?.setOnTouchListener { _, _ ->
            coverPagerDriven.element = false
            false
        }

        // Starts at 0, which is `SCROLL_STATE_IDLE`, until the first state change is reported.
        val scrollStateRef = Ref.IntRef()

        bottomPageCallback = PageChangeTracker(coverPagerDriven, this, pageWidthRatio, scrollStateRef)
        bottomPageCallback?.let { mViewBinding.secondPager.registerOnPageChangeCallback(it) }
    }

    /**
     * The cast assumes the app bar sits directly in a `CoordinatorLayout` and throws otherwise;
     * the offset is only written when it is not already 0.
     */
    private fun resetAppBarScroll() {
        mViewBinding.scrollView.smoothScrollTo(0, 0)

        mViewBinding.appBar.layoutParams.run {
            val behavior: CoordinatorLayout.Behavior<*>? = (this as CoordinatorLayout.LayoutParams).behavior
            (behavior as? AppBarLayout.Behavior)?.run {
                if (topAndBottomOffset != 0) {
                    setTopAndBottomOffset(0)
                }
            }
        }
    }

    /**
     * Sends one event listing every loaded book; a null tab model or mall id is sent as the text
     * "null", since `toString` is called on a nullable value.
     */
    private fun sendRecShowTrack() {
        books.map { MallRecShowInfo(it.bookId.toString(), it.contentId.toString()) }
            .run {
                Trackers.sendTrackData(
                    MallRecShowEvent(
                        this@MallFirstChapterParentFragment.tabId,
                        this@MallFirstChapterParentFragment.tabName,
                        this@MallFirstChapterParentFragment.tabModel?.mallId.toString(),
                        this
                    )
                )
            }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFirstChapterReadingBinding =
        FragmentFirstChapterReadingBinding.inflate(inflater)

    /**
     * Pulling up opens the reader for the book on the chapter pager, and `finishLoadMore` runs
     * even when there is no book, so the footer always resets.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getHomeActivity()?.let { context ->
            currentBook?.let { book ->
                ReadingActivity.start(context,book, "home_rec_pull",  2)
                Trackers.sendTrackData(OpenReadingEvent(book.bookId.toString(), "home_rec_pull"))
            }
        }
        mViewBinding.srl.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.refreshData(false)
    }

    /**
     * The page number is not used; no request is made when the tab model or its novel ids are
     * null, which leaves any loading state as it was.
     */
    override fun loadUserData(page: Long) {
        tabModel?.let { model ->
            model.novelIds?.let { ids ->
                viewModel.requestData(ids)
            }
        }
    }

    /**
     * Data is only requested while no books are held, but the tab-show event is sent on every
     * resume.
     */
    override fun onResume() {
        if (books.isEmpty()) {
            super.refreshData(true)
        }

        Trackers.sendTrackData(AppTabShow(tabId, tabName))
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        cache.clear()
        // The binding may already be gone at this point, so the listeners are only detached when
        // it still exists.
        if (hasBinding()) {
            mViewBinding.srl.setOnRefreshLoadMoreListener(null)
            topPageCallback?.let {
                mViewBinding.pager.unregisterOnPageChangeCallback(
                    it
                )
            }

            bottomPageCallback?.let {
                mViewBinding.secondPager.unregisterOnPageChangeCallback(
                    it
                )
            }
        }
        bottomRecyclerView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExTimeUpEvent) {
        // Both bus events reload the list through the same path as a pull-down refresh.
        refreshData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MallTabRefreshEvent) {
        refreshData(false)
    }

    /**
     * Returns a literal rather than reading the class name at runtime, so the reported name does
     * not depend on how the class is named in the build.
     */
    override fun getClassName() = "com.solbeno.favread.home.mall.mall_tag.MallFirstChapterParentFragment"
}
