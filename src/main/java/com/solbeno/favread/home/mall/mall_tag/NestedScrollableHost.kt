/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, for each touch event, whether
 * ancestors may intercept it. onInterceptTouchEvent calls updateParentIntercept before the default
 * handling. That method finds the nearest ViewPager2 ancestor and its orientation. If the child
 * can scroll either way along that orientation, ancestors are blocked on DOWN. On MOVE, once past
 * touch slop, control goes back to them when the drag crosses the pager axis or the child cannot
 * scroll in the drag direction. downX and downY are set on DOWN and read on MOVE.
 */
package com.solbeno.favread.home.mall.mall_tag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import kotlin.math.abs
import kotlin.math.sign

/**
 * 寻找 viewpager2
 * 如果存在 viewpager2 判断当前的内容是否要滚动
 * 如果是 父View 不拦截
 * 调用自己的父view 不拦截
 * 不滚动 或者 不是 viewpager2 交给父view处理
 */
class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This is the distance a move must exceed, after scaling, before any decision is made on MOVE.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 获取子view
     */
    private val child: View? get() {
        // Only the first child is checked; other children are ignored.
        val view = if (childCount > 0) {
            getChildAt(0)
        } else {
            null
        }
        TraceLogger.mark("athecb1_1693364399500")
        TraceLogger.mark("sujncb1_1693364399500")
        return view
    }

    /**
     * 获取父 vp2
     */
    private fun getParentViewPager(): ViewPager2? {
        // The method walks up the parent chain and returns null when there is no ViewPager2
        // ancestor.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * 是否可以滚动
     * @param orientation 知道是 横向还是竖向
     * @param delta 移动的距离 判断滚动的方向
     *      -1 y 轴为负 内容块向上(看不到下面成文) 横向是否可以 向 左滚动
     *      1 y 轴为正 内容向下(看不到上面的文字) 横向是否可以 向右滚动
     */
    fun canScrollChild(orientation: Int, delta: Float): Boolean {
        // A positive delta gives direction -1, which checks scrolling toward the start; a delta of
        // 0 gives direction 0.
        val direction = -sign(delta).toInt()
        val canScroll = when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> {
                TraceLogger.tick("xcdzod3_1693364399500")
                // Any orientation other than the two ViewPager2 constants throws.
                throw IllegalArgumentException()
            }
        }
        TraceLogger.tick("xcdzod3_1693364399500")
        return canScroll
    }

    /**
     * 根据 手势 处理请求父请求 禁止拦截
     */
    fun updateParentIntercept(ev: MotionEvent) {
        // Without a pager ancestor, the method returns and interception stays at its default.
        val orientation = getParentViewPager()?.orientation ?: return
        // 只要有一个可以滚动 就进行处理
        if (canScrollChild(orientation, -1f) || canScrollChild(orientation, 1f)) {
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // requestDisallowInterceptTouchEvent passes up through every ancestor
                    // ViewGroup, so the pager is blocked as well.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // 如果当前是横向
                    val scaledDx = (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 0.5f else 1f) * abs(dx)
                    val scaledDy = (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1f else 0.5f) * abs(dy)
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {

                        // 横向 竖向不滚动
                        if ((orientation == ViewPager2.ORIENTATION_HORIZONTAL) == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // In a horizontal pager, dx=-30 gives direction 1. If the child can
                            // still scroll toward its end, ancestors stay blocked.
                            if (canScrollChild(orientation, if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) dx else dy))  {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        TraceLogger.mark("ledjjb1_1693364399500")
        updateParentIntercept(ev)
        // The host itself intercepts only as FrameLayout does by default; it affects only its
        // ancestors.
        val intercepted = super.onInterceptTouchEvent(ev)
        TraceLogger.mark("ledjjb1_1693364399500")
        return intercepted
    }
}
