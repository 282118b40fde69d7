/*
 * Shows a book's pages in the slide pager of its SlideCoverReadContentView and turns page
 * selection into reader actions through the book source from the activity's IReadViewCallBack.
 * showRecommend wraps the pages in optional placeholders for the previous and next chapter, keeps
 * the list in pageList and blocks touch until 300 ms after the adapter commits it. Selecting a
 * placeholder then either fires the reach-end callback and jumps back when it is locked, or asks
 * the book source to load its chapter. A requested reset waits in resetPending until a committed
 * list moves the pager to the book source's current page.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import app.read.page.TextPage
import app.read.view.RecommendView
import app.util2.getActivityFromView
import com.solbeno.favread.databinding.LayoutSlideCoverReadViewBinding

class SlideCoverReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RecommendView {
    private val binding =
        LayoutSlideCoverReadViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val readViewCallBackLazy = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.info("mgmtuc2_1693364400383")
        TraceLogger.info("bhjmwc2_1693364400383")
        val result = getActivityFromView() as? IReadViewCallBack
        TraceLogger.info("bhjmwc2_1693364400383")
        result
    }

    private val readViewCallBack by readViewCallBackLazy

    private var pageList: List<TextPage>? = null
    /**
     * Last scroll state reported by the pager; onPageSelected reads it to tell a selection made
     * during a scroll from one made while the pager is idle.
     */
    private var scrollState = 0
    /**
     * Set through setOnReachEnd and invoked when a locked placeholder page is selected.
     */
    private var pendingCallback: (() -> Unit)? = null
    /**
     * While false, dispatchTouchEvent consumes every touch event, so the pager cannot be swiped
     * while a new list is being shown.
     */
    private var interactive = false
    // The pager drops the callback of a list that a later one replaces before it is shown, so a
    // reset asked for by that list is kept for the next list that is shown.
    private var resetPending = false

    init {
        interactive = true
        binding.readContentView.viewpager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                TraceLogger.verbose("snicga0_1693364400323")
                scrollState = state
                readViewCallBack?.onContentScroll()
            }

            override fun onPageSelected(position: Int) {
                TraceLogger.warn("fexcjd3_1693364400323")
                val data = pageList
                TraceLogger.warn("hlfgsd3_1693364400378")
                TraceLogger.debug("dzzcjb1_1693364400378")
                val bookSource = readViewCallBack?.readBookSourceProvider()
                // The bounds check guards against positions from the adapter's list that pageList
                // does not contain. A page selected while a reset is pending comes from a scroll
                // meant for an earlier list; the reset then takes the pager to the reader's page.
                if (data != null && position < data.size && !resetPending) {
                    val item = data[position]
                    bookSource?.setEndViewPending(true)
                    // A real page always updates the reading state; a placeholder (hasMore) does
                    // so only when it is selected while the pager is not idle.
                    if (!item.hasMore || scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                        bookSource?.updatePageState(item)
                    }
                    //有更多章节
                    if (item.hasMore) {
                        //判断是否被锁
                        if (item.isLocked) {
                            pendingCallback?.invoke()
                            // Jumps back without animation to the page before the tail
                            // placeholder: with [head, p1, p2, tail] the size is 4 and the pager
                            // lands on p2 at index 2.
                            binding.readContentView.viewpager?.setCurrentItem(
                                data.size - 2,
                                false
                            )
                        } else {
                            // An unlocked placeholder asks the book source to load that chapter.
                            bookSource?.loadPageChapter(item)
                        }
                    }
                }
                TraceLogger.warn("fexcjd3_1693364400323")
            }
        }
        )
    }

    override fun reloadRecommend() {
        binding.readContentView.refreshAdapter()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (interactive.not()) true else super.dispatchTouchEvent(ev)
    }

    override val contentView: RecyclerView
        get() = binding.readContentView.viewpager?.getChildAt(0) as RecyclerView

    override fun showRecommend(
        data: List<TextPage>,
        addHead: Boolean,
        addTail: Boolean,
        index: Int,
        resetPage: Boolean,
        update: ((Int) -> Unit)?
    ) {
        TraceLogger.warn("yueyfd3_1693364400378")
        TraceLogger.debug("zgywyb1_1693364400378")
        // An empty data list changes nothing: the old list stays and touch is not blocked.
        var pages = emptyList<TextPage>().toMutableList()
        if (data.isNotEmpty()) {
            interactive = false
            val item = data[0]
            if (addHead) {
                val placeholder = TextPage()
                placeholder.textChapter = item.textChapter
                // The head placeholder stands for the chapter before the first page's.
                placeholder.chapterIndex = item.chapterIndex - 1
                placeholder.hasMore = true
                pages.add(placeholder)
            }
            pages.addAll(data)
            if (addTail) {
                val lastItem = data[data.size - 1]
                val placeholder = TextPage()
                placeholder.textChapter = lastItem.textChapter
                // The tail placeholder stands for the next chapter and copies the last page's
                // lock, so a locked chapter gives a locked placeholder that the selection handler
                // jumps back from.
                placeholder.chapterIndex = lastItem.chapterIndex + 1
                placeholder.isLocked = lastItem.isLocked
                placeholder.hasMore = true
                pages.add(placeholder)
            }
            pageList = pages
            resetPending = resetPending || resetPage
            binding.readContentView.submitContent(pages) {
                TraceLogger.warn("friprd3_1693364400324")
                // The flag is cleared before scrolling, so only the first commit after a request
                // performs the reset.
                if (resetPending) {
                    resetPending = false
                    val bookSource = readViewCallBack?.readBookSourceProvider()
                    // Finds the page that matches the book source's current chapter and position.
                    // indexOfFirst gives -1 when none matches, and also when there is no book
                    // source; -1 is outside the indices, so the pager stays where it is.
                    when (val position = it.indexOfFirst { page ->
                        page.chapterIndex == bookSource?.getDurChapterIndex() && page.pageIndex == bookSource?.getDurChapterPos()
                    }) {
                        in it.indices -> {
                            ((binding.readContentView.viewpager?.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(position, 0)
                        }
                    }
                }
                // Touch is enabled again 300 ms after the commit, not at once.
                postDelayed({
                    interactive = true
                    TraceLogger.verbose("edanta0_1693364400324")
                }, 300)
                TraceLogger.debug("jgughb1_1693364400324")
                TraceLogger.debug("bfenrb1_1693364400324")
                TraceLogger.warn("friprd3_1693364400324")
            }
        }
    }

    override fun showLoading() {
        if (pageList != null) {
            pageList?.forEachIndexed { index, textPage ->
                if ((textPage.flag and 0x10) == 0x10) {
                    binding.readContentView.viewpager?.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun upRecommendContent(data: List<TextPage>, update: (() -> Unit)?) {
        // Unlike showRecommend, this replaces the list as given: it adds no placeholders, does not
        // block touch and does no reset.
        pageList = data
        binding.readContentView.submitContent(data) {
            update?.invoke()
        }
    }

    override fun scrollToTop() {

    }

    override fun hideLoading() {

    }

    override fun updateProgress(coin: Int, balance: Int) {
        TraceLogger.verbose("lgguba0_1693364400378")
        // The balances go to the lock views of the pages that are bound at the moment.
        binding.readContentView.updateBalance(coin, balance)
    }

    override fun setOnReachEnd(function: () -> Unit) {
        pendingCallback = function
    }

    fun setCurrentPage(isNext: Boolean) {
        var index: Int
        binding.readContentView.viewpager?.let { vp ->
            pageList?.let { data ->
                if (data.isNotEmpty()) {
                    // Steps one page from the current item with a smooth scroll; ViewPager2 clamps
                    // the target to the adapter's range.
                    index = if (isNext) vp.currentItem + 1 else vp.currentItem - 1
                    if (index < 0 && index > vp.childCount - 1) return
                    binding.readContentView.viewpager?.setCurrentItem(index)
                }
            }
        }
    }

    override fun dismissRecommend() {
    }
}
