/*
 * Lays out adapter items in one horizontal row and scrolls it endlessly by wrapping positions, so
 * the item after the last is position 0 and the item before 0 is the last. onLayoutChildren
 * rebuilds the row from position 0 until it passes the visible width. Each horizontal scroll step
 * runs three parts in order: fillLoop adds at most one view at the edge being exposed, the
 * children are shifted, and then views that have left the screen are recycled. Vertical scrolling
 * is turned off, and smoothScrollToPosition uses a scroller that centers its target.
 */
package com.solbeno.favread.home.mall.layout

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger

class LooperLayoutManager(context: Context) : LinearLayoutManager(context) {

    companion object {
        private const val TAG = "LooperLayoutManager"
    }

    /**
     * Children are sized by their own content in both directions, because row positions come from
     * the measured widths.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, nothing is laid out and any existing children stay where they are.
        if (itemCount <= 0) return

        // The pre-layout pass is skipped, so no predictive animation positions are computed.
        if (state.isPreLayout) {
            return
        }

        // All children are scrapped and the row is rebuilt from position 0, so any re-layout
        // resets the scroll to the first item.
        detachAndScrapAttachedViews(recycler)

        var offsetX = 0

        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val itemWidth = getDecoratedMeasuredWidth(view)
            val itemHeight = getDecoratedMeasuredHeight(view)
            // Every item is top-aligned at y=0. For example, with widths of 300 each and a width
            // of 800, items go at 0, 300 and 600, and offsetX becomes 900.
            layoutDecorated(view, offsetX, 0, offsetX + itemWidth, itemHeight)
            offsetX += itemWidth
            // The loop stops after the first item whose right edge passes the width, so one item
            // is left partly visible. If all items fit, the loop ends at itemCount and no wrapped
            // copies are added.
            if (offsetX > width) {
                break
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val loop = fillLoop(dx, recycler)
        if (loop == 0) return 0

        // A positive dx moves the content left, opposite to the sign of dx.
        offsetChildrenHorizontal(-loop)
        recycleOffscreenViews(dx, recycler)
        // The full dx is reported as consumed, so RecyclerView never sees an edge and the row can
        // scroll without end.
        return loop
    }

    /**
     * Returns 0 when there are fewer than two children, which makes scrollHorizontallyBy do
     * nothing. Otherwise it returns dx whether or not a view was added, and each call adds at most
     * one view.
     */
    fun fillLoop(dx: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount <= 1) {
            return 0
        }
        if (dx > 0) {
            val rightView = getChildAt(childCount - 1) ?: return 0
            val adapterPosition = getPosition(rightView)
            // A view is added only when the rightmost child ends inside the width. For example,
            // with right at 780 and a width of 800, the next item is placed starting at x 780.
            if (rightView.right < width) {
                // This is the wrap at the right end: the item after the last adapter position is
                // position 0.
                if (adapterPosition == itemCount - 1) {
                    val view = recycler.getViewForPosition(0)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    val viewWidth = getDecoratedMeasuredWidth(view)
                    val viewHeight = getDecoratedMeasuredHeight(view)
                    layoutDecorated(view, rightView.right, 0, rightView.right + viewWidth, viewHeight)
                } else {
                    val view = recycler.getViewForPosition(adapterPosition + 1)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    val viewWidth = getDecoratedMeasuredWidth(view)
                    val viewHeight = getDecoratedMeasuredHeight(view)
                    layoutDecorated(view, rightView.right, 0, rightView.right + viewWidth, viewHeight)
                }
            }
        } else {
            val leftView = getChildAt(0) ?: return 0
            val adapterPosition = getPosition(leftView)
            // A left edge at or past 0 leaves a gap on the left, so a view is placed to end
            // exactly at that edge.
            if (leftView.left >= 0) {
                if (adapterPosition == 0) {
                    val view = recycler.getViewForPosition(itemCount - 1)
                    // Inserting at index 0 keeps child order equal to screen order. fillLoop
                    // relies on this, since it treats getChildAt(0) as the leftmost view and the
                    // last child as the rightmost.
                    addView(view, 0)
                    measureChildWithMargins(view, 0, 0)
                    val viewWidth = getDecoratedMeasuredWidth(view)
                    val viewHeight = getDecoratedMeasuredHeight(view)
                    layoutDecorated(view, leftView.left - viewWidth, 0, leftView.left, viewHeight)
                } else {
                    val view = recycler.getViewForPosition(adapterPosition - 1)
                    addView(view, 0)
                    measureChildWithMargins(view, 0, 0)
                    val viewWidth = getDecoratedMeasuredWidth(view)
                    val viewHeight = getDecoratedMeasuredHeight(view)
                    layoutDecorated(view, leftView.left - viewWidth, 0, leftView.left, viewHeight)
                }
            }
        }
        return dx
    }

    /**
     * Only views on the trailing side are removed. For dx > 0 these are views lying wholly left of
     * 0; otherwise they are views starting beyond the width.
     */
    fun recycleOffscreenViews(dx: Int, recycler: RecyclerView.Recycler) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            if (dx > 0) {
                if (view.right < 0) {
                    removeAndRecycleView(view, recycler)
                    Log.d(TAG, "循环: 移除 一个view  childCount=$childCount")
                }
            } else {
                if (view.left > width) {
                    removeAndRecycleView(view, recycler)
                    Log.d(TAG, "循环: 移除 一个view  childCount=$childCount")
                }
            }
        }
    }

    override fun canScrollHorizontally(): Boolean {
        TraceLogger.mark("ewnukb1_1693364399450")
        TraceLogger.note("hlzrpc2_1693364399450")
        return true
    }

    override fun canScrollVertically(): Boolean {
        TraceLogger.mark("lgsvob1_1693364399450")
        TraceLogger.trace("hypfda0_1693364399450")
        return false
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // The result is the box center minus the view center, and snapPreference is ignored.
            // For example, a box of 0..1000 has center 500 and a view at 700..900 has center 800,
            // so dt is -300, which moves the view 300 px left to center it.
            val dt = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            TraceLogger.note("yoyknc2_1693364399451")
            return dt
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        TraceLogger.tick("fmngbd3_1693364399450")
        val context: Context = recyclerView.context
        // A new centering scroller is built on each call.
        val smoothScroller = CenterSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
        TraceLogger.tick("fmngbd3_1693364399450")
    }
}
