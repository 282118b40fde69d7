/*
 * Shows a swipeable set of books on a detail screen, with a strip of covers and a full-width page
 * per book that scroll in step with each other. The activity reads a comma-separated id list from
 * its launch intent and fetches those books in one request. Each swipe updates the shelf icon, the
 * title and the analytics events. A side drawer shows the chapter list of one book and opens the
 * reader at a chapter. The screen also handles adding to the shelf, downloads with a progress
 * view, sharing, and an unlock setting read from the home screen's config flow.
 */
package com.solbeno.favread.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import app.eldalix.EldaLix as LogUtil
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.google.android.material.appbar.AppBarLayout
import app.trace.TraceLogger
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.base.BaseActivity
import app.adapter.ChapterListAdapter
import app.adapter.ChapterClickListener as OnChapterClickListener
import com.solbeno.favread.databinding.ActivityBookDetailBinding
import com.solbeno.favread.event.BookChangeEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.invitation.ShareDialog
import com.solbeno.favread.net.AddToShelfEvent
import com.solbeno.favread.net.AppMultiUnlockClick
import com.solbeno.favread.net.AppMultiUnlockShow
import com.solbeno.favread.net.AppReadTrackClick
import com.solbeno.favread.net.BookDetailEvent
import com.solbeno.favread.net.ChapterInfo
import com.solbeno.favread.net.ChapterListOpenEvent
import com.solbeno.favread.net.service.ConfigGetModel
import app.net.api.NovelMallApi
import app.ui.book.BookDetailPagerAdapter as BookPagerAdapter
import app.ui.book.BookCoverAdapter as CoverAdapter
import app.mall.chapter.ScalePageTransformer
import com.solbeno.favread.readbooklib.BookRecordManager
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import app.util2.dpToPx
import app.util2.ToastHelper as ToastUtil
import app.util2.setOnSafeClickListener
import com.solbeno.favread.views.DownloadDialog
import com.trace.click.listener.IdClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Gets view clicks through onClick(v, id) after the views are bound with ClickGlobalListener, and
 * chapter taps from the drawer list through onChapterClick.
 */
class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>(), View.OnClickListener, OnChapterClickListener,
    IdClickListener {
    /**
     * Adapter for the chapter list in the drawer; created in setupMenu, filled by refreshMenu and
     * emptied each time another book page is selected.
     */
    private var menuAdapter: ChapterListAdapter? = null

    /**
     * Source-page tag from the intent ("" when absent); it goes into analytics and becomes the
     * reader's entry tag with "_detail" or "_list" appended.
     */
    private var pagePos: String? = null

    /**
     * Both callbacks are kept so that onDestroy can unregister the same instances it registered.
     */
    private var coverPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var listPageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * These come from the RecyclerView inside each ViewPager2 and are used to scroll one pager by
     * pixel offset while the other is moving; they stay null if that child is missing.
     */
    private var coverLayoutManager: LinearLayoutManager? = null
    private var listLayoutManager: LinearLayoutManager? = null
    /**
     * Touch listeners on these inner RecyclerViews set userTouching, which decides which pager
     * leads the other.
     */
    private var listRecyclerView: RecyclerView? = null
    private var coverRecyclerView: RecyclerView? = null

    /**
     * True while the cover strip leads the scroll and false while the book pages lead; only the
     * two callbacks in initPageCallbacks read it.
     */
    var userTouching: Boolean = false
        set(value) {
            TraceLogger.tick("skxeid3_1693364401059")
            TraceLogger.trace("fxxoma0_1693364401059")
            field = value
        }

    /**
     * When a cover is tapped, the book pages jump straight to that position and userTouching is
     * cleared, so the list callback then keeps the cover strip in line.
     */
    private var coverAdapter: CoverAdapter =
        CoverAdapter { position ->
            listLayoutManager?.scrollToPositionWithOffset(position, 0)
            userTouching = false
            mViewBinding.vpCover.setCurrentItem(position, false)
            TraceLogger.trace("yjaqna0_1693364401137")
            TraceLogger.mark("lrckyb1_1693364401137")
            TraceLogger.mark("sdotub1_1693364401137")
        }

    /**
     * Ids parsed in onCreate; the activity finishes if none parse. Position checks use this size
     * together with novelList's size.
     */
    private var novelIds: ArrayList<Long> = arrayListOf()

    /**
     * The book whose chapter drawer was opened last, set only by openChapterMenu and read by
     * refreshMenu and onChapterClick.
     */
    private var currentNovel: Book? = null
    /**
     * Books returned by the batch request in server order, indexed by pager position; empty until
     * that request succeeds.
     */
    private var novelList: ArrayList<Book> = arrayListOf()
    /**
     * Updated by the config flow collector. Its value at the moment of success in requestNovelData
     * is what reaches the book pager adapter.
     */
    private var unlockTime: Int = 0

    private var shareDialog: ShareDialog? = null

    /**
     * Created on first access with no locking, so it must be touched only on the main thread. The
     * three lambdas show loading, dismiss loading, and may add the current book to the shelf.
     */
    val downloadDialog: DownloadDialog by lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.mark("ewpxjb1_1693364401096")
        DownloadDialog(
            this, lifecycleScope,
            {
                TraceLogger.trace("kydlla0_1693364401169")
                TraceLogger.mark("wponkb1_1693364401169")
                showLoading()
            }, {
                TraceLogger.note("xbjpec2_1693364401131")
                TraceLogger.note("oopelc2_1693364401131")
                dismissLoading()
                TraceLogger.note("oopelc2_1693364401131")
            }, {
                TraceLogger.tick("cmngrd3_1693364401148")
                TraceLogger.tick("pzydod3_1693364401148")
                // The "AutoAddLib" preference defaults to true, so a device where it was never set
                // still adds the book.
                if (ReadomConfig.mmkv.value.getBoolean(
                        "AutoAddLib",
                        true
                    )
                ) addToShelf()
                TraceLogger.tick("qrypkd3_1693364401148")
                TraceLogger.trace("yuckwa0_1693364401148")
            }
        ).apply {
            TraceLogger.mark("ewpxjb1_1693364401096")
        }.also {
            TraceLogger.mark("snjulb1_1693364401096")
        }
    }

    /**
     * Toggles between "forward" and "backward" on each tap of the read-mode icon; the other value
     * is stored with ReadomConfig.setChapterListOrder.
     */
    private var readingDirection = "forward"

    /**
     * The book on the selected page, set at first load and in onPageSelected; the download and
     * cover-tap handlers return early while it is null.
     */
    private var selectedBook: Book? = null
    /**
     * Sent as the value of one entry in analytics maps, keyed by infoSubKey; nothing is added
     * unless both are non-null.
     */
    private var infos: String? = null
    private var infoSubKey: String? = null

    /**
     * Grows across cover taps for the life of the screen; appendedBookIds remembers which book ids
     * are already in it.
     */
    private var detailId = StringBuilder()
    private val appendedBookIds = HashSet<String>()

    /**
     * Works only when the pager position is valid for both lists. A book already marked collected
     * shows a toast, otherwise a collect request starts. An AddToShelfEvent is sent in both cases.
     */
    private fun addToShelf() {
        val position = getCurrentPosition()
        if (position != null) {
            val current = novelList[position]
            // 1 means it was already on the shelf and 0 means a request was sent, whatever that
            // request's result turns out to be.
            var resultCode = 1
            if (current.isCollect == 1) {
                ToastUtil.showText(getString(2131886178))
            } else {
                requestCollect(current)
                resultCode = 0
            }
            Trackers.sendTrackData(
                AddToShelfEvent(
                    current.bookId.toString(),
                    resultCode,
                    "1"
                )
            )
        }
    }


    /**
     * Cover width in pixels. It sets the ratio between cover-strip and page scroll distances and
     * centers the cover by padding.
     */
    private val coverItemWidth = dpToPx(130)//封面的宽度

    /**
     * Links the two pagers in both directions. Touching the cover strip makes it the leader, and
     * touching the pages or tapping a cover makes the pages the leader. Only the follower's layout
     * manager is scrolled, so the two callbacks do not feed back into each other. Requires
     * setupPagers to have found the inner RecyclerViews first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initPageCallbacks() {
        TraceLogger.trace("njyppa0_1693364401059")

        TraceLogger.tick("ylgwxd3_1693364401059")
        coverPageCallback = object : ViewPager2.OnPageChangeCallback() {//封面控制
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Cover offsets are scaled up to page offsets. With a 1080px screen and 390px
                // covers, a 100px cover drag gives (-100*1080)/390 = -276 px on the list, using
                // integer division.
                if (userTouching) {
                    //根据封面的位置去移动列表
                    listLayoutManager?.scrollToPositionWithOffset(
                        position,
                        -positionOffsetPixels * ScreenUtils.getScreenWidth() / coverItemWidth
                    )
                }
                TraceLogger.tick("zqiiid3_1693364401083")
            }
        }
        coverPageCallback?.let { mViewBinding.vpCover.registerOnPageChangeCallback(it) }

        // 监听列表的滑动状态，根据列表的位置移动封面
        coverRecyclerView?.setOnTouchListener { _, _ ->      //触摸事件
            userTouching = true
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
            // normally.
            false
        }
        listRecyclerView?.setOnTouchListener { _, _ ->
            userTouching = false
            false
        }
        // While the pages lead, page offsets are scaled down to cover offsets: on the same screen
        // a 540px swipe moves the cover by -540*390/1080 = -195 px.
        listPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (!userTouching) {
                    coverLayoutManager?.scrollToPositionWithOffset(
                        position,
                        -positionOffsetPixels * coverItemWidth / ScreenUtils.getScreenWidth()
                    )
                    // A scroll done through the layout manager does not run the page transformer,
                    // so the scale effect is applied again by hand.
                    mViewBinding.vpCover.requestTransform()
                }
                TraceLogger.mark("ycosib1_1693364401083")
                TraceLogger.trace("nyxhpa0_1693364401083")
            }

            // Runs on every page change, including ones started from code. It refreshes the icon
            // and title for that position, sends the show and detail events, clears the chapter
            // list of the last book and scrolls content back to the top.
            override fun onPageSelected(position: Int) {
                TraceLogger.mark("bnssmb1_1693364401083")
                super.onPageSelected(position)
                refreshCollectIcon(position)
                refreshTitle()

                // Also reads novelList at this index, so that list must be filled whenever a
                // position below the id count is selected.
                if (position < novelIds.size) {
                    val book = novelList[position]
                    val bookId = book.bookId.toString()

                    Trackers.sendTrackData(
                        AppMultiUnlockShow("1", bookId)
                    )

                    Trackers.sendTrackData(BookDetailEvent(
                        novelid = bookId,
                        last_book_page_name = pagePos,
                        last_book_tabid = tabId,
                        last_book_mallid = mallId,
                        book_complete_status = book.completed,
                        last_book_tabName = tabName,
                        infos = HashMap<String, String>().apply {
                            // Holds at most one entry, infoSubKey mapped to infos.
                            infos?.let { info ->
                                infoSubKey?.let { key -> this[key] = info }
                            }
                        }
                    ))
                    selectedBook = book
                }
                // Empties the drawer list so the last book's chapters do not stay when the drawer
                // opens for another book.
                menuAdapter?.replaceChapters(arrayListOf())
                scrollAppBarToTop()
            }
        }
        listPageCallback?.let { mViewBinding.vpBook.registerOnPageChangeCallback(it) }
    }

    /**
     * Returns null when the pager index is outside either list, for example before the batch
     * request has filled novelList.
     */
    fun getCurrentPosition(): Int? {
        val currentItem = mViewBinding.vpBook.currentItem
        return if (currentItem < novelIds.size && currentItem < novelList.size) {
            currentItem
        } else null
    }

    fun getCurrentNovel(): Book? {
        return currentNovel
    }

    /**
     * Opens the drawer in code even though it is locked closed against swipes. Opening it runs
     * refreshMenu for this book.
     */
    fun openChapterMenu(book: Book?) {
        currentNovel = book
        mViewBinding.drawerLayout.openDrawer(Gravity.START)
    }

    override fun getViewBinding(): ActivityBookDetailBinding {
        return ActivityBookDetailBinding.inflate(layoutInflater)
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.detail.BookDetailActivity"
    }

    /**
     * Styles the drawer with fixed resources, binds its two icons for clicks, builds the chapter
     * adapter and refreshes the chapters each time the drawer opens.
     */
    private fun setupMenu() {
        val menuBinding = mViewBinding.readingMenu
        menuBinding.menuContainer.setBackgroundResource(2131100285)
        menuBinding.tvBookName.setTextColor(ContextCompat.getColor(this, 2131099772))
        menuBinding.tvChapterCount.setTextColor(ContextCompat.getColor(this, 2131099773))
        menuBinding.tvBookState.setTextColor(ContextCompat.getColor(this, 2131099774))
        val color = ContextCompat.getColor(this, 2131099777)
        menuBinding.dividerTop.setBackgroundColor(color)
        menuBinding.dividerMiddle.setBackgroundColor(color)
        menuBinding.dividerBottom.setBackgroundColor(color)
        menuBinding.imgReadmodeMenu.setImageResource(2131689656)
        menuBinding.menuClose.setImageResource(2131689651)
        ClickGlobalListener.bind(menuBinding.imgReadmodeMenu, this)
        ClickGlobalListener.bind(menuBinding.menuClose, this)

        // With the drawer locked closed the user cannot swipe it open; only openChapterMenu opens
        // it.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 设置目录列表
        mViewBinding.readingMenu.rvChapters.layoutManager = LinearLayoutManager(this)
        // The last argument is this activity, which gets chapter taps through onChapterClick.
        menuAdapter =
            ChapterListAdapter(
                this,
                true,
                -1L,
                false,
                this
            )
        mViewBinding.readingMenu.rvChapters.adapter = menuAdapter
        // 使用用于检测 DrawerLayout 侧边菜单状态变化的回调接口
        mViewBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Runs each time the drawer opens, so the chapter list is fetched again on every open.
            override fun onDrawerOpened(drawerView: View) {
                TraceLogger.trace("echhua0_1693364401137")
                refreshMenu()
                TraceLogger.trace("echhua0_1693364401137")
            }

            override fun onDrawerClosed(drawerView: View) {
                TraceLogger.tick("xjrzqd3_1693364401137")
                TraceLogger.tick("xjrzqd3_1693364401137")
            }
        })
    }

    /**
     * Must run before initPageCallbacks, which it calls at the end, because the touch listeners
     * and offset scrolling use the RecyclerViews and layout managers it finds here.
     */
    private fun setupPagers() {
        val viewPager = mViewBinding.vpCover
        // 获取viewPager2 的子 recyclerview 进行初始化布局边距
        (viewPager.getChildAt(0) as? RecyclerView)?.let { rv ->
            coverRecyclerView = rv
            // Side padding centers one cover, e.g. (1080 - 390) / 2 = 345 px. With clipToPadding
            // off, the neighbouring covers stay visible in that padding.
            val padding = (ScreenUtils.getScreenWidth() - coverItemWidth) / 2
            rv.setPadding(padding, dpToPx(30), padding, 0)
            rv.clipToPadding = false
            coverLayoutManager = rv.layoutManager as LinearLayoutManager?
        }

        (mViewBinding.vpBook.getChildAt(0) as? RecyclerView)?.let { rv ->
            listRecyclerView = rv
            // Nested scrolling is turned off on the book pages, so their scroll events are not
            // passed to the parent NestedScrollView.
            rv.isNestedScrollingEnabled = false
            listLayoutManager = rv.layoutManager as LinearLayoutManager?
        }

        viewPager.adapter = coverAdapter
        // Three pages each side stay attached, so nearby covers are already laid out when the
        // transformer scales them.
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(
            ScalePageTransformer(0.8f, 30)
        )
        // Hides the title until content has scrolled more than 2 px, and switches the title bar
        // background between two resources.
        mViewBinding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY <= 2) {
                    mViewBinding.tvTitle.visibility = View.INVISIBLE
                    mViewBinding.titleBar.setBackgroundResource(2131100322)
                } else {
                    mViewBinding.tvTitle.visibility = View.VISIBLE
                    mViewBinding.titleBar.setBackgroundResource(2131100373)
                }
            })
        initPageCallbacks()
    }

    /**
     * Shows loading until one of three outcomes: on success the book is marked collected, the icon
     * and a toast are updated, and a BookChangeEvent is posted; on a server failure or a request
     * error, loading is dismissed and the problem is logged.
     */
    private fun requestCollect(novel: Book) {
        showLoading()
        RetrofitManager.request(
            NovelMallApi::class.java,
            {
                it.operateCollect(
                    novel.bookId,
                    1,
                    "0",
                    "add_user",
                    "1",
                    tabId.orEmpty(),
                    tabName.orEmpty(),
                    mallId.orEmpty(),
                    novel.contentId.toString()
                ).also {
                    TraceLogger.tick("hmwjvd3_1693364401129")
                    TraceLogger.mark("kajkbb1_1693364401129")
                }
            },
            {
                TraceLogger.mark("zakbrb1_1693364401147")
                dismissLoading()
                // Updating the Book object in place also updates novelList, because the same
                // instance is stored there.
                novel.isCollect = 1
                refreshCollectIcon()
                ToastUtil.showText(getString(2131886257))
                // This activity also receives the event through onMessageEvent, which marks the
                // book at the current pager position.
                EventBus.getDefault().post(BookChangeEvent(novel.bookId, true))
                TraceLogger.trace("fordqa0_1693364401147")
            },
            { response ->
                TraceLogger.note("bxkbbc2_1693364401132")
                dismissLoading()
                LogUtil.e("BookDetailActivity", "addCollect fail, " + response.dm_error + ", " + response.error_msg)
                TraceLogger.note("bxkbbc2_1693364401132")
                TraceLogger.trace("gjapta0_1693364401132")
                TraceLogger.tick("yzqmvd3_1693364401132")
            },
            errorCallback = {
                TraceLogger.trace("ahqqla0_1693364401138")
                TraceLogger.trace("nnjhta0_1693364401138")
                dismissLoading()
                LogUtil.e("BookDetailActivity", "addCollect error, $it")
                TraceLogger.mark("grvjfb1_1693364401138")
                TraceLogger.trace("rhfpja0_1693364401138")
            },
            lifecycleCreator = lifecycleScope
        )
    }

    /**
     * Fetches every id in one call. On success it replaces novelList, rebuilds both adapters,
     * jumps to the start index, sends one detail event and refreshes the icon and title. On
     * failure it shows a toast and logs the error.
     */
    private fun requestNovelData() {
        showLoading()
        val sb = StringBuilder()
        // Joins the ids with commas and no trailing comma, e.g. [12, 34] becomes "12,34".
        novelIds.forEachIndexed { index, novelId ->
            sb.append(novelId)
            if (index < novelIds.size - 1) {
                sb.append(",")
            }
        }

        RetrofitManager.request(
            NovelMallApi::class.java,
            {
                TraceLogger.trace("ujxbna0_1693364401132")
                TraceLogger.mark("dohqzb1_1693364401132")
                it.getNovelsByIds(
                    sb.toString()
                )
            },
            { response ->
                TraceLogger.trace("ohnkaa0_1693364401147")
                dismissLoading()
                val model = response.data
                model?.let {
                    it.novels?.let { novels ->
                        novelList.clear()
                        novelList.addAll(novels)
                        coverAdapter.setBooks(novels)
                        // Each success creates a new pager adapter, passing the unlockTime known
                        // at this moment.
                        mViewBinding.vpBook.adapter = BookPagerAdapter(
                            this,
                            unlockTime,
                            tabId,
                            tabName,
                            mallId,
                            novels,
                            pagePos
                        )

                        // getInt gives 0 for a missing key, so curIndex is null only when the
                        // intent has no extras. Both pagers jump there without animation.
                        val curIndex = this.intent?.extras?.getInt("CUR_INDEX")
                        novels.forEachIndexed { index, novel ->
                            if (curIndex != null && index == curIndex) {
                                selectedBook = novel
                                mViewBinding.vpBook.setCurrentItem(index, false)
                                mViewBinding.vpCover.setCurrentItem(index, false)
                            }
                        }
                        // An index outside the returned list leaves the pagers where they are and
                        // sends no event.
                        curIndex?.let {
                            if (it >= 0 && it < novels.size) {
                                val book = novelList[curIndex]
                                Trackers.sendTrackData(BookDetailEvent(
                                    novelid = book.bookId.toString(),
                                    last_book_page_name = pagePos,
                                    last_book_tabid = tabId,
                                    last_book_mallid = mallId,
                                    book_complete_status = book.completed,
                                    last_book_tabName = tabName,
                                    infos = HashMap<String, String>().apply {
                                        infos?.let { info ->
                                            infoSubKey?.let { key -> this[key] = info }
                                        }
                                    }))
                            }
                        }
                        // Called with no argument, so it uses the pager's current item.
                        refreshCollectIcon()
                        refreshTitle()
                    }
                }
                TraceLogger.trace("ohnkaa0_1693364401147")
                TraceLogger.trace("aoatda0_1693364401147")
                TraceLogger.trace("ubbuka0_1693364401147")
            },
            {
                TraceLogger.tick("rrmeid3_1693364401121")
                TraceLogger.trace("zchuya0_1693364401121")
                ToastUtil.showText("request data failed")
                dismissLoading()
                LogUtil.e("BookDetailActivity", "batchNovelInfo fail, " + it.dm_error + ", " + it.error_msg)
                TraceLogger.tick("yvgpud3_1693364401121")
                TraceLogger.tick("jnoyed3_1693364401121")
            },
            errorCallback = {
                TraceLogger.mark("mlyaqb1_1693364401139")
                ToastUtil.showText("request data failed")
                dismissLoading()
                LogUtil.e("BookDetailActivity", "batchNovelInfo error, $it")
                TraceLogger.mark("mlyaqb1_1693364401139")
                TraceLogger.trace("dpkiaa0_1693364401139")
                TraceLogger.note("wshoxc2_1693364401139")
            }
        )
    }

    /**
     * Scrolls the content to the top smoothly and snaps the app bar back to a zero offset, so a
     * new book starts fully expanded.
     */
    private fun scrollAppBarToTop() {
        // 恢复 AppBarLayout 的位置
        mViewBinding.scrollView.smoothScrollTo(0, 0)
        // Only the standard AppBarLayout.Behavior is reset; any other behavior is left as it is.
        val behavior = (mViewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
    }

    /**
     * Holds closeable image references keyed by string; clear releases them all.
     */
    class ImageCache {
        private val cache: MutableMap<String, CloseableReference<CloseableImage>> =
            HashMap()

        fun clear() {
            // Removing through the iterator while looping avoids a
            // ConcurrentModificationException, and each reference is closed after it leaves the
            // map.
            val iterator = cache.keys.iterator()
            while (iterator.hasNext()) {
                val imageRef = cache[iterator.next()]
                iterator.remove()
                if (imageRef != null) {
                    CloseableReference.closeSafely(imageRef)
                }
            }
            TraceLogger.note("cghwsc2_1693364401063")
        }
    }

    private val imageCache = ImageCache()

    /**
     * Handles the views bound through ClickGlobalListener, routed by view id.
     */
    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.tv_search, R.id.btn_back -> {
                onBackPressed()
            }
            R.id.tv_download -> {
                // Runs on the IO dispatcher. It finds the chapter whose index matches the stored
                // reading position, then shows the download dialog on the main thread.
                val book = selectedBook ?: return
                lifecycleScope.launch(Dispatchers.IO) {
                    TraceLogger.trace("auziza0_1693364401123")
                    // The record supplies durChapterIndex, which picks the chapter to offer in the
                    // dialog.
                    val record = BookRecordManager.findBook(book)
                    val chapters = ChapterDataFetcher.fetchChapterList(book.bookId, true)
                    chapters?.forEach { chapter ->
                        if (chapter.index == record.durChapterIndex) {
                            // lifecycleScope defaults to the main dispatcher, so the dialog is
                            // shown on the UI thread even though the loop runs on IO.
                            lifecycleScope.launch {
                                TraceLogger.trace("tfixea0_1693364401056")
                                downloadDialog.showForBook(
                                    selectedBook,
                                    chapter.chapterId,
                                    chapter.title ?: "",
                                    1
                                )
                            }
                            Trackers.sendTrackData(
                                AppMultiUnlockClick("1", selectedBook?.bookId.toString())
                            )
                        }
                    }
                    record.durChapterIndex
                    TraceLogger.trace("auziza0_1693364401123")
                }
            }

            // Opens the reader at the selected book, then sends a read click event only when
            // mallId is set.
            R.id.book_cover -> {
                val book = selectedBook ?: return
                val bookId = book.bookId
                RouterController.openReader(
                    this,
                    bookId,
                    "${pagePos}_detail",
                    moduleName = infos,
                    modulePos = infoSubKey
                )
                // Without a mallId, neither detailId nor appendedBookIds changes.
                if (mallId == null) return
                // The shared currentBookId is used once as a prefix and then cleared. With "7" and
                // taps on 42, 42, 55, detailId goes "7###42", "7###42", "7###4255".
                currentBookId?.let {
                    detailId.append(it)
                    detailId.append("###")
                    currentBookId = null
                }
                // detailId keeps growing for the life of this screen, and each book id is appended
                // only if it has not been appended before.
                if (appendedBookIds.add(bookId.toString())) {
                    detailId.append(bookId)
                }
                Trackers.sendTrackData(AppReadTrackClick(mallId, detailId.toString(), bookId))
            }

            // Flips the icon vertically to show the direction, saves the new order, reverses the
            // loaded list and scrolls it to its first item.
            R.id.img_readmode_menu -> {
                when (readingDirection) {
                    "forward" -> {
                        mViewBinding.readingMenu.imgReadmodeMenu.scaleY = -1f
                        readingDirection = "backward"
                    }
                    "backward" -> {
                        mViewBinding.readingMenu.imgReadmodeMenu.scaleY = 1f
                        readingDirection = "forward"
                    }
                }
                ReadomConfig.setChapterListOrder(readingDirection)
                // Reverses whatever chapters are loaded; a later refreshMenu replaces them by
                // calling replaceChapters.
                menuAdapter?.reverseChapters()
                // 恢复方向后重置index位置为0
                mViewBinding.readingMenu.rvChapters.smoothScrollToPosition(0)
            }
            R.id.tv_addToShelf -> addToShelf()
            R.id.menu_close -> mViewBinding.drawerLayout.closeDrawers()
        }
    }

    /**
     * Uses currentNovel and not selectedBook, because the drawer belongs to the book passed to
     * openChapterMenu.
     */
    override fun onChapterClick(chapter: BookChapter) {
        mViewBinding.drawerLayout.closeDrawers()
        currentNovel?.let {
            RouterController.openReader(
                this,
                it.bookId,
                "${pagePos}_list",
                chapter.chapterId,
                infos,
                infoSubKey,
                true
            )
        }
    }

    /**
     * Reads the intent, parses the ids, and finishes early if none parse. It then builds the
     * pagers and the drawer, binds clicks, sets up sharing, starts the batch request, registers
     * for events, starts observers and may preload an ad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val novelIds = intent?.getStringExtra("NOVEL_IDS") ?: ""
        pagePos = intent?.getStringExtra("pagePos") ?: ""
        currentBookId = intent?.getStringExtra("currentBookId")
        infos = intent?.getStringExtra("infos")
        infoSubKey = intent?.getStringExtra("infoSubKey")


        if (novelIds.isNotEmpty()) {
            // A non-numeric part ends parsing and keeps the ids already parsed, and empty parts
            // are skipped: "12,,34" gives [12, 34], "12,ab,34" gives [12].
            try {
                novelIds.split(',').forEach {
                    if (it.isNotEmpty()) this.novelIds.add(it.toLong())
                }
            } catch (e: Exception) {
            }
        }

        // finish() alone does not stop onCreate, so the return skips the setup below.
        if (this.novelIds.isEmpty()) {
            ToastUtil.showText("The novel id is incorrect")
            finish()
            return
        }
        // For this page tag the whole raw id string is stored as the shared currentBookId, and the
        // cover-tap handler later puts it in front of detailId.
        if (TextUtils.equals(pagePos, "kingkong")) {
            currentBookId = novelIds
        }
        // setupPagers must come first, so its callbacks are in place before requestNovelData sets
        // adapters and current items.
        setupPagers()
        setupMenu()

        with(mViewBinding) {
            ClickGlobalListener.bind(btnBack, this@BookDetailActivity)
            ClickGlobalListener.bind(tvDownload, this@BookDetailActivity)
            ClickGlobalListener.bind(ivCollect, this@BookDetailActivity)
            ClickGlobalListener.bind(tvSearch, this@BookDetailActivity)

            // When the share setting is true the share button is hidden and no ShareDialog is
            // created. Otherwise the button shares the book at the pager's current item and the
            // search view's end margin is set to 0.
            if (ReadomConfig.publicSetting.share) {
                ivShare.setVisibility(View.GONE)
            } else {
                ivShare.setVisibility(View.VISIBLE)
                shareDialog = ShareDialog(this@BookDetailActivity)
                ivShare.setOnSafeClickListener {
                    mViewBinding.vpBook.getCurrentItem().let {
                        if (it < novelList.size) {
                            shareDialog?.show(supportFragmentManager, novelList[it],
                                "",
                                ShareDialog.TypeFrom.DETAIL
                            )
                        }
                    }
                    TraceLogger.tick("zjntyd3_1693364401159")
                    TraceLogger.note("gxqrzc2_1693364401159")
                    TraceLogger.note("qvxmnc2_1693364401159")
                }
                tvSearch.layoutParams = (tvSearch.layoutParams as ViewGroup.MarginLayoutParams).apply { marginEnd = 0 }
            }
        }

        requestNovelData()
        // Registers after the request has started; onDestroy unregisters it. Collect events
        // therefore reach onMessageEvent only while this screen exists.
        EventBus.getDefault().register(this)
        observeWaiterUnlockConfig()
        observeDownload()
        val setting = ReadomConfig.publicSetting
        // An interstitial is preloaded only when at least one of these two ad flags is set;
        // onDestroy calls destroyInterAd.
        if (setting.iAdEnFree ||
            setting.iAdEnCharge) {
            AdsProxy.preLoadInterAd(this, "ca-app-pub-0000000000000000/0000000000", null)
        }

        // Shared across all instances through the companion, so isActive reports the last create
        // or destroy of any instance.
        currentAlive = true
    }

    /**
     * Unregisters from EventBus, frees image memory and the page callbacks, releases the download
     * dialog, closes a visible share dialog and destroys the interstitial.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        imageCache.clear()
        Fresco.getImagePipeline().clearMemoryCaches()

        coverPageCallback?.let { mViewBinding.vpCover.unregisterOnPageChangeCallback(it) }
        listPageCallback?.let { mViewBinding.vpBook.unregisterOnPageChangeCallback(it) }
        // downloadDialog is lazy, so this line creates it if it was never used.
        downloadDialog.release()
        shareDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        AdsProxy.destroyInterAd()

        currentAlive = false
    }

    /**
     * Only collect events are handled, and they mark the book at the current position, not the one
     * matching the event's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookChangeEvent) {
        if (event.isCollect()) {
            getCurrentPosition()?.let {
                novelList[it].isCollect = 1
                refreshCollectIcon()
            }
        }
    }

    /**
     * Hides the progress view on each resume; the download observers show it again when progress
     * arrives.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding.dlProgress.visibility = View.GONE
    }

    /**
     * Fills the drawer header from currentNovel, then loads chapters on IO and posts them to the
     * list on the main thread. It shows the count (0 when the fetch gives null) and sends a
     * list-open event with the chapter ids.
     */
    fun refreshMenu() {
        mViewBinding.readingMenu.tvBookName.text = currentNovel?.title
        mViewBinding.readingMenu.tvBookState.text = if (currentNovel?.isCompleted() == true) {
            getString(2131886300)
        } else {
            getString(2131886619)
        }
        menuAdapter?.let { adapter ->
            adapter.currentChapterId = 0L
            var chapterIds: List<ChapterInfo> = emptyList()
            adapter.bookId = getCurrentNovel()?.bookId ?: -1L
            getCurrentNovel()?.let { book ->
                showLoading()
                lifecycleScope.launch(Dispatchers.IO) {
                    val chapterList = ChapterDataFetcher.fetchChapterList(book.bookId, true)
                    // The adapter and the views can be touched only here, on the main thread.
                    // chapterIds stays empty when the fetch returns null.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dismissLoading()
                        chapterList?.let { list ->
                            adapter.replaceChapters(list)
                            chapterIds = list.map { ChapterInfo(it.chapterId.toString()) }
                        }
                        // The count is passed as a String into the format resource.
                        mViewBinding.readingMenu.tvChapterCount.text =
                            getString(2131886770, (chapterList?.size ?: 0).toString())
                        Trackers.sendTrackData(
                            ChapterListOpenEvent(book.bookId.toString(), "detail", chapterIds)
                        )
                    }
                }
            }
        }
    }

    /**
     * The title is left unchanged when the current item is outside the loaded list.
     */
    private fun refreshTitle() {
        val currentItem = mViewBinding.vpBook.currentItem
        if (currentItem < novelList.size) {
            mViewBinding.tvTitle.text = novelList[currentItem].title
        }
    }

    /**
     * Observes shared download LiveData for as long as this activity's lifecycle lasts. Progress
     * updates show the view and set its counts. A result hides it, shows a toast and then clears
     * the LiveData.
     */
    fun observeDownload() {
        ChapterDataFetcher.let {
            it.progressLiveData.observe(this) { progress ->
                if (progress == null) return@observe
                mViewBinding.dlProgress.apply {
                    visibility = View.VISIBLE
                }
                mViewBinding.dlProgress.apply {
                    // Both counts come straight from the fetcher's progress object.
                    totalChapters = progress.totalCount
                    downloadingChapters = progress.downloadingCount
                }
            }
            it.resultLiveData.observe(this) { result ->
                if (result == null) return@observe
                mViewBinding.dlProgress.apply {
                    visibility = View.GONE
                }
                if (result.isSuccess) {
                    if (result.needTip) {
                        if (result.isAllCached) {
                            ToastUtil.showResId(2131886395)
                        } else {
                            ToastUtil.showText(
                                getString(
                                    2131886343,
                                    result.bookName,
                                    result.chapterCount
                                )
                            )
                        }
                    }
                } else {
                    ToastUtil.showResId(2131886341)
                }
                // LiveData hands its last value to new observers, so clearing it keeps an old
                // result from showing again on another screen.
                ChapterDataFetcher.clearLiveData()

            }
        }

    }


    /**
     * Collects the home screen's config flow for the lifetime of lifecycleScope and copies
     * unlockTime from each emitted value. It does nothing when the home instance or its flow is
     * null.
     */
    fun observeWaiterUnlockConfig() {
        lifecycleScope.launch {
            TraceLogger.tick("fbdykd3_1693364401168")
            TraceLogger.tick("ipvsmd3_1693364401168")
            val homeActivity = HomeActivity.instanceRef.get() ?: return@launch
            val configFlow = homeActivity.configFlow ?: return@launch
            // collect suspends until the flow ends or the scope is cancelled, so this coroutine
            // stays open while the activity lives.
            configFlow.collect(object : FlowCollector<ConfigGetModel> {
                override suspend fun emit(value: ConfigGetModel) {
                    TraceLogger.mark("fyhkkb1_1693364401120")
                    TraceLogger.trace("pqveba0_1693364401120")
                    TraceLogger.note("dyvevc2_1693364401059")
                    unlockTime = value.unlockTime
                    Log.d("BookDetailActivity", "observeWaiterUnlockType: $unlockTime")
                    TraceLogger.mark("fyhkkb1_1693364401120")
                }
            })
        }
    }

    /**
     * Holds state shared by all instances and the entry points that build the launch intent.
     */
    companion object BookDetailLauncher {

        private var currentAlive: Boolean = false

        /**
         * Written by onCreate and cleared after its first use in a cover tap, so later taps of any
         * instance do not add it.
         */
        private var currentBookId: String? = null

        fun isActive(): Boolean {
            return currentAlive
        }

        /**
         * Packs every argument into intent extras under the keys that onCreate and the base class
         * read back.
         */
        fun startBookDetail(
            context: Context,
            novelIds: String,
            curIndex: Int,
            mallId: String? = "",
            currentBookId: String? = null,
            pagePos: String? = null,
            tabId: String? = "",
            tabName: String? = "",
            infos: String? = null,
            infoSubKey: String? = null
        ) {
            val intent =
                Intent(context, BookDetailActivity::class.java)
            intent.putExtra("CUR_INDEX", curIndex)
            intent.putExtra("NOVEL_IDS", novelIds)
            intent.putExtra("mallId", mallId)
            intent.putExtra("tabId", tabId)
            intent.putExtra("tabName", tabName)
            intent.putExtra("currentBookId", currentBookId)
            intent.putExtra("pagePos", pagePos)
            intent.putExtra("infos", infos)
            intent.putExtra("infoSubKey", infoSubKey)
            context.startActivity(intent)
        }

        /**
         * Opens a single book: the id string is the one id, or empty when contentId is null
         * (onCreate then finishes), and the index is 0.
         */
        fun launchNovel(
            context: Context,
            contentId: Long?,
            mallId: String? = "",
            pagePos: String? = "",
            tabId: String? = "",
            tabName: String? = ""
        ) {
            TraceLogger.trace("oiqlha0_1693364401122")
            TraceLogger.note("ensztc2_1693364401122")
            startBookDetail(
                context,
                contentId?.toString() ?: "",
                0,
                mallId,
                null,
                pagePos,
                tabId,
                tabName
            )
        }

        /**
         * With 14 or more ids, only a 13-book window around curIndex is passed, moved inward at
         * the ends, and the index is made relative to that window.
         */
        fun launchNovelList(
            context: Context,
            novelIdList: List<Long>,
            curIndex: Int,
            mallId: String? = "",
            currentBookId: String? = null,
            pagePos: String? = "",
            tabId: String? = "",
            tabName: String? = "",
            infos: String? = null,
            infoSubKey: String? = null
        ) {
            TraceLogger.mark("xqmjvb1_1693364401121")
            // 超过 14 本时只取当前位置前后各 6 本
            var start = 0
            // Fewer than 14 ids are passed unchanged with start 0, so curIndex is kept as is.
            val idList: List<Long> = if (novelIdList.size < 14) {
                novelIdList
            } else {
                // Worked cases with 20 ids: curIndex 2 moves the window to 0..12; curIndex 18
                // gives 12..24, which moves down to 7..19.
                var left = curIndex - 6
                var right = curIndex + 6
                if (left < 0) {
                    while (left < 0) {
                        left++
                        right++
                    }
                } else if (right >= novelIdList.size) {
                    while (right >= novelIdList.size) {
                        right--
                        left--
                    }
                }
                // start is subtracted so the index points into the sublist: curIndex 18 with start
                // 7 becomes 11.
                start = left
                novelIdList.subList(left, right + 1)
            }

            // The ids are joined with commas here and split again in onCreate.
            startBookDetail(
                context,
                idList.joinToString(separator = ","),
                curIndex - start,
                mallId,
                currentBookId,
                pagePos,
                tabId,
                tabName,
                infos,
                infoSubKey
            )
        }
    }

    /**
     * The default of -1 means the pager's current item. Any index outside novelList leaves the
     * icon unchanged.
     */
    private fun refreshCollectIcon(position: Int = -1) {
        val index = if (position != -1) position else mViewBinding.vpBook.currentItem
        if (index < novelList.size) {
            if (novelList[index].isCollect == 1) {
                mViewBinding.ivCollect.setImageResource(2131689481)
            } else {
                mViewBinding.ivCollect.setImageResource(2131689484)
            }
        }
    }
}
