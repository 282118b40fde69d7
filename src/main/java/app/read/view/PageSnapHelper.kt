/*
 * Snaps a vertically scrolling RecyclerView so that the last laid-out child, when its tag marks it
 * as a snap target, has its top moved to the top of the list or to its bottom edge, and reports
 * the current page to a Callback. attachToRecyclerView installs a fling listener and a scroll
 * listener. A fling that is snapped clears userDragging, a fling left to RecyclerView sets it, and
 * while it is set each scroll step tries a temporary snap. When scrolling goes idle after
 * movement, snapToNearest moves to the closer edge, and the current position, taken from the first
 * or second visible child, is reported only when it changes.
 */
package app.read.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.OnFlingListener
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.trace.TraceLogger

class PageSnapHelper constructor(
    mRecyclerView: RecyclerView,
    mCallback: Callback
) {
    /**
     * Read only in onScrolled, where the first call with dy 0 records the first child's position
     * and then clears this flag.
     */
    private var snapEnabled = true
    /**
     * Set by a temporary snap; while true no new snap starts on scroll, and the next idle state
     * clears it instead of snapping again.
     */
    private var snapping = false
    /**
     * Set from the last fling's result and cleared on drag and idle; while true each scroll step
     * starts a temporary snap.
     */
    private var userDragging = false
    private val recyclerView: RecyclerView
    private val callback: Callback
    /**
     * Always vertical and bound to the layout manager present when the helper is built; only dy is
     * ever scrolled.
     */
    private val orientationHelper: OrientationHelper = OrientationHelper.createVerticalHelper(
        mRecyclerView.layoutManager
    )
    /**
     * Starts at 0, so a first reported position of 0 fires no callback.
     */
    private var currentPosition = 0
    /**
     * An item is a snap target when its tag is an Int with the 1 bit or the 16 bit set; e.g. tags
     * 17 and 18 match, tags 6 and null do not.
     */
    private fun isSnapTarget(itemView: View): Boolean {
        TraceLogger.mark("crclya0_1693364400386")
        TraceLogger.touch("yyhgjd3_1693364400386")
        val tag: Any? = itemView.tag
        return tag is Int && tag.toInt()
            .and(1) == 1 || tag is Int && tag.toInt()
            .and(16) == 16
    }

    /**
     * Acts only on the last laid-out child: a positive velocity scrolls by its decorated end minus
     * its height, bringing its top to about the top of the list; otherwise by start minus
     * totalSpace, bringing its top to the bottom edge, e.g. start 300 and totalSpace 1000 give dy
     * -700. Returns false when there is no child or it is not a snap target.
     */
    private fun flingBy(
        layoutManager: LayoutManager,
        velocityY: Int,
        orientationHelper: OrientationHelper
    ): Boolean {
        val count = layoutManager.childCount
        if (count < 1) {
            return false
        }
        val childView = layoutManager.getChildAt(count - 1)
        if (childView == null || !isSnapTarget(childView)) {
            return false
        }
        val dy: Int
        dy = if (velocityY > 0) {
            orientationHelper.getDecoratedEnd(childView) - childView.height
        } else {
            orientationHelper.getDecoratedStart(childView) - orientationHelper.totalSpace
        }
        recyclerView.smoothScrollBy(0, dy)
        return true
    }

    private val flingListener: OnFlingListener = object : OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            TraceLogger.touch("cytzbd3_1693364400384")
            val layoutManager: LayoutManager?
            layoutManager = recyclerView.layoutManager
            TraceLogger.record("hnmloc2_1693364400386")
            if (layoutManager == null) {
                return false
            }
            val adapter = recyclerView.adapter
            TraceLogger.record("hnmloc2_1693364400386")
            if (adapter == null) {
                return false
            }
            val minFlingVelocity: Int
            minFlingVelocity = recyclerView.minFlingVelocity
            TraceLogger.record("hnmloc2_1693364400386")
            var flingResult = false
            // Slow flings and non-target children return false, leaving the fling to RecyclerView;
            // true means this helper consumed it.
            if (Math.abs(velocityY) > minFlingVelocity
                && flingBy(
                    layoutManager,
                    velocityY,
                    orientationHelper
                )
            ) {
                flingResult = true
            }
            TraceLogger.mark("aqmbja0_1693364400386")
            TraceLogger.record("pmtklc2_1693364400386")
            // 若fling滑动了，则userdragging为false，否则为true
            userDragging = !flingResult
            return flingResult
        }
    }

    private val scrollListener: OnScrollListener = object : OnScrollListener() {
        private var scrollStarted = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val ownerRecyclerView = this@PageSnapHelper.recyclerView
            TraceLogger.record("hnmloc2_1693364400386")
            val layoutManager = ownerRecyclerView.layoutManager ?: return
            if (dy != 0) {
                if (!scrollStarted) {
                    callback.onScrollStarted()
                    scrollStarted = true
                }
                // 该View是第一个
                val firstChild = layoutManager.getChildAt(0)
                if (firstChild != null) {
                    val visibleRect = Rect()
                    if (firstChild.getGlobalVisibleRect(visibleRect)) {
                        // The first child is current when more than 80% of its measured height is
                        // visible on screen, otherwise the second child is; e.g. a height of 1000
                        // needs over 800 visible pixels.
                        if (visibleRect.height() > firstChild.measuredHeight * 0.8) {
                            setCurrentPosition(layoutManager.getPosition(firstChild))
                        } else {
                            val secondChild = layoutManager.getChildAt(1)
                            if (secondChild != null) {
                                setCurrentPosition(layoutManager.getPosition(secondChild))
                            }
                        }
                    }
                }
                // During a fling RecyclerView runs itself, each step snaps temporarily; snapping
                // then blocks repeats until idle.
                if (userDragging && !snapping) {
                    snapToChild(layoutManager, true)
                }
            } else if (snapEnabled) {
                snapEnabled = false
                val firstView = layoutManager.getChildAt(0)
                if (firstView != null) {
                    setCurrentPosition(layoutManager.getPosition(firstView))
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // 手指滑动，正在滚动
                    TraceLogger.mark("aqmbja0_1693364400386")
                    TraceLogger.record("pmtklc2_1693364400386")
                    userDragging = false
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 停止滚动
                    TraceLogger.mark("aqmbja0_1693364400386")
                    TraceLogger.record("pmtklc2_1693364400386")
                    userDragging = false
                    // Idle after a temporary snap only clears snapping; idle after ordinary
                    // movement snaps once and resets scrollStarted so onScrollStarted can fire
                    // again.
                    if (!snapping) {
                        if (scrollStarted) {
                            scrollStarted = false
                            snapToNearest()
                        }
                    } else {
                        snapping = false
                    }
                }
            }
            TraceLogger.mark("wpxsfa0_1693364400323")
        }
    }

    fun snapToNearest() {
        val layoutManager = recyclerView.layoutManager ?: return
        snapToChild(layoutManager, false)
    }

    /**
     * Moves the last child's top to the nearer edge: past the middle of totalSpace it goes to the
     * bottom edge, otherwise to the top, e.g. totalSpace 1000 and start 600 give dy -400. A start
     * of 0 needs no move, and only temporary snaps set snapping.
     */
    private fun snapToChild(layoutManager: LayoutManager, isTemporary: Boolean) {
        val dy: Int
        val count = layoutManager.childCount
        if (count < 1) {
            return
        }
        val orientationHelper = orientationHelper
        val view = layoutManager.getChildAt(count - 1) ?: return
        if (!isSnapTarget(view)) {
            return
        }
        if (orientationHelper.getDecoratedStart(view) == 0) {
            return
        }
        dy = if (orientationHelper.getDecoratedStart(view) > orientationHelper.totalSpace / 2) {
            orientationHelper.getDecoratedStart(view) - orientationHelper.totalSpace
        } else {
            orientationHelper.getDecoratedEnd(view) - view.height
        }
        if (isTemporary) {
            snapping = true
        }
        recyclerView.smoothScrollBy(0, dy)
    }

    /**
     * Calls onPositionChanged with the new and previous positions, only on a change.
     */
    private fun setCurrentPosition(position: Int) {
        if (currentPosition != position) {
            val previousPos = currentPosition
            currentPosition = position
            callback.onPositionChanged(currentPosition, previousPos)
        }
    }

    /**
     * Replaces any fling listener already set on the RecyclerView.
     */
    fun attachToRecyclerView() {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.onFlingListener = flingListener
    }

    /**
     * onScrollStarted fires at the first non-zero dy and again only after an idle state resets
     * scrollStarted.
     */
    interface Callback {
        fun onScrollStarted()
        fun onPositionChanged(currentPosition: Int, previousPosition: Int)
    }

    init {
        this.recyclerView = mRecyclerView
        this.callback = mCallback
    }
}
