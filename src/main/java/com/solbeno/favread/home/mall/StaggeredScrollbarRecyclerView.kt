/*
 * Keeps a thumb in step with a horizontal RecyclerView, using the list's own range, extent and
 * offset while it can still scroll right. Once it cannot, it switches to an offset it counts
 * itself. attachScrollListener runs on every attach. The first time, it builds one
 * ScrollbarSyncListener around shared mutable boxes and registers it, and every call posts a
 * visibility check. The boxes hold whether right scrolling is still possible, the distance covered
 * while it was, and a running offset used afterwards.
 */
package com.solbeno.favread.home.mall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.views.TabScrollFrameLayout
import app.trace.TraceLogger
import kotlin.jvm.internal.Ref

class StaggeredScrollbarRecyclerView : TabScrollFrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addView(recyclerView)
        addView(scrollbar, scrollbarParams)

        // Insets the list by scrollbarPadding on both sides, the same inset used at each end of
        // the thumb's track.
        recyclerView.setPadding(
            scrollbarPadding.toInt(),
            recyclerView.paddingTop,
            scrollbarPadding.toInt(),
            recyclerView.paddingBottom
        )
    }

    private var scrollListener: RecyclerView.OnScrollListener? = null

    class ScrollbarSyncListener(
        private val canScroll: Ref.BooleanRef,
        private val owner: StaggeredScrollbarRecyclerView,
        private val contentOffset: Ref.FloatRef,
        private val thumbOffset: Ref.FloatRef
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            TraceLogger.trace("gxbokc2_1693364399464")
            super.onScrolled(recyclerView, dx, dy)
            var offSet = owner.scrollbarPadding
            // Once canScrollHorizontally(1) returns false this flag is never set back to true, so
            // every later scroll, in either direction, takes the self-counted branch.
            if (canScroll.element) { // 可滚动
                canScroll.element = recyclerView.canScrollHorizontally(1)
                val fullRange = recyclerView.computeHorizontalScrollRange()
                val extend = recyclerView.computeHorizontalScrollExtent()
                val distance = recyclerView.computeHorizontalScrollOffset()
                // 滚动条偏移量 = 滚动条可移动的总量 * 滚动占所有内容的比例
                offSet = (extend - owner.scrollbar.width) * 1f / (fullRange - extend) * distance
                offSet += owner.scrollbarPadding
                // 可滚动阶段累加内容滚动距离，并同步到thumbOffset，供无法滚动后按比例计算
                contentOffset.element += dx
                thumbOffset.element = contentOffset.element
                // On the step where right scrolling ends, the thumb snaps to the right end if the
                // formula left it short.
                if (!canScroll.element && offSet < owner.width - owner.scrollbar.width) {
                    offSet = owner.width - owner.scrollbar.width - owner.scrollbarPadding
                }
            } else {
                // 不可滚动，滑动距离只能通过自己累加
                thumbOffset.element += dx
                // The share of the distance covered while scrollable; negative dx lowers it and
                // moves the thumb left. Example: contentOffset 600 and thumbOffset 540 put the
                // thumb at 0.9 of the track.
                val milestoneFraction = thumbOffset.element / contentOffset.element
                offSet =
                    (owner.width - owner.scrollbar.width - owner.scrollbarPadding - owner.scrollbarPadding) * milestoneFraction + owner.scrollbarPadding
            }
            owner.scrollbar.translationX = offSet
        }
    }

    fun attachScrollListener() {
        if (!addedScrollListener) {
            val contentOffset = Ref.FloatRef()
            val thumbOffset = Ref.FloatRef()
            val canScroll = Ref.BooleanRef()
            canScroll.element = true
            // The boxes are created once and captured by the listener, so its state carries across
            // scroll events while it stays registered.
            scrollListener = ScrollbarSyncListener(canScroll, this, contentOffset, thumbOffset)
            scrollListener?.let {
                recyclerView.addOnScrollListener(it)
            }
            addedScrollListener = true
        }
        // 延后根据内容宽度更新滚动条显示
        post { refreshScrollbarVisibility() }
    }

    fun detachScrollListener() {
        TraceLogger.tag("ozotba0_1693364399454")
        scrollListener?.let {
            recyclerView.removeOnScrollListener(it)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachScrollListener()
        TraceLogger.mark("lkdyub1_1693364399454")
        TraceLogger.tag("kbpnba0_1693364399454")
    }

    private fun refreshScrollbarVisibility() {
        val visibility: Int = if (recyclerView.computeHorizontalScrollRange() <= width) {
            View.GONE
        } else {
            View.VISIBLE
        }
        scrollbar.visibility = visibility
        TraceLogger.note("pnghdd3_1693364399454")
    }

}
