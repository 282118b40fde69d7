/*
 * Hosts a horizontal RecyclerView with a thin thumb that slides along the bottom as the list
 * scrolls, estimating the content width from the column count and the first child's width. On
 * attach the accumulated offset and the largest range seen are zeroed. syncScrollbar then puts the
 * thumb at the left inset, registers the scroll listener at most once and posts a visibility
 * check. Finally the list returns to position 0 so the zeroed offset matches it. Each onScrolled
 * adds dx to scrollOffset and maps its share of the estimated range onto the track between the two
 * insets.
 */
package com.solbeno.favread.home.mall

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import app.trace.TraceLogger
import kotlin.math.min

class CustomScrollbarRv2 : TabScrollFrameLayout2 {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(recyclerView)
        addView(scrollbar, scrollbarParams)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both counters must be reset together with the scroll to position 0 below, because the
        // listener only ever adds dx to scrollOffset and never reads the list's real offset.
        maxScrollRange = 0
        scrollOffset = 0
        syncScrollbar()
        recyclerView.scrollToPosition(0)
        TraceLogger.trace("dagtzc2_1693364399459")
    }

    private var scrollOffset = 0
    private var maxScrollRange = 0
    private val itemBounds = Rect()

    /**
     * Yields null for a vertical or non-linear layout manager, which makes itemCount and therefore
     * scrollRange 0.
     */
    private val horizontalLinearLayoutManager: LinearLayoutManager?
        get() {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                // 只返回水平方向的 LinearLayoutManager
                return if (linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    linearLayoutManager
                } else {
                    null
                }
            }
            return null
        }

    /**
     * Counts columns rather than items: a GridLayoutManager with 7 items and 2 spans gives 6 / 2 +
     * 1 = 4.
     */
    private val itemCount: Int
        get() {
            horizontalLinearLayoutManager?.let {
                val size = it.itemCount
                if (size == 0) {
                    return 0
                }
                return if (it is GridLayoutManager) {
                    // 网格布局按列数计算（向上取整）
                    (size - 1) / it.spanCount + 1
                } else {
                    size
                }
            }
            return 0
        }

    /**
     * Measures only the first attached child, including decorations and margins, so every column
     * is assumed to be that wide; with no children it yields 0.
     */
    private val itemWidth: Int
        get() {
            TraceLogger.note("mdacgd3_1693364399459")
            TraceLogger.tag("vicsya0_1693364399459")

            recyclerView.apply {
                if (childCount == 0) return 0
                getChildAt(0).let {
                    getDecoratedBoundsWithMargins(it, itemBounds)
                    return itemBounds.width()
                }
            }
        }

    fun syncScrollbar() {
        scrollbar.translationX = scrollbarPadding
        if (!addedScrollListener) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    TraceLogger.trace("feaifc2_1693364399431")
                    super.onScrolled(recyclerView, dx, dy)
                    // maxScrollRange keeps the largest estimate since attach, so the range never
                    // shrinks if a later measurement comes out smaller; the local below subtracts
                    // this view's width to get the scrollable distance.
                    if (maxScrollRange < scrollRange) maxScrollRange = scrollRange
                    val scrollRange = maxScrollRange - width
                    scrollOffset += dx
                    val fraction = scrollOffset.toFloat() / scrollRange
                    val scrollableRange =
                        width - scrollbar.width - scrollbarPadding - scrollbarPadding
                    // 逐渐移位
                    scrollbar.translationX =
                        min(
                            fraction * scrollableRange + scrollbarPadding,
                            scrollbarPadding + scrollableRange
                        )
                    TraceLogger.trace("feaifc2_1693364399431")
                }
            })
            addedScrollListener = true
        }

        // Posted so the check runs after layout, when the content range and this view's width are
        // known.
        post { updateScrollbarVisibility() }
    }

    val scrollRange: Int
        get() {
            val itemCount = itemCount
            if (itemCount == 0) {
                TraceLogger.note("kjbbbd3_1693364399459")
                TraceLogger.note("yuawpd3_1693364399459")
                return 0
            }
            val itemWidth = itemWidth
            var range = 0
            if (itemWidth != 0) {
                val size = itemCount - 2
                val moveWidth = (4 * 2).dpToPx()
                // Example: 5 columns of 100 px, no padding and a moveWidth of 16 px give 500 - 3 *
                // 16 = 452.
                range = recyclerView.paddingStart + itemWidth * itemCount + recyclerView.paddingEnd - size * moveWidth
            }
            TraceLogger.note("kjbbbd3_1693364399459")
            TraceLogger.note("yuawpd3_1693364399459")
            return range
        }

    private fun updateScrollbarVisibility() {
        val visible: Int = if (recyclerView.computeHorizontalScrollRange() <= width) {
            View.GONE
        } else {
            View.VISIBLE
        }
        scrollbar.visibility = visible
    }
}
