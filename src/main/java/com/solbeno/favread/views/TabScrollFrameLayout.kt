/*
 * Frame layout that creates a RecyclerView and a thin scrollbar view and manages how drags are
 * shared with its parent. dispatchTouchEvent records the down point and, on each move, uses the
 * total displacement since then to set whether the parent may intercept, then hands the event to
 * normal dispatch.
 */
package com.solbeno.favread.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.CommonUtils
import app.util2.dpToPx
import com.solbeno.favread.R
import kotlin.math.abs
import app.trace.TraceLogger

open class TabScrollFrameLayout : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs after the property initializers, so the scrollbar params (33dp by 1dp) already
        // exist here.
        scrollbarParams.gravity = Gravity.BOTTOM
        scrollbar.setBackgroundResource(R.drawable.tab_scrollbar)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    val recyclerView = RecyclerView(context)
    val scrollbar = View(context)
    var startX: Float = 0f
        get() {
            TraceLogger.record("laluwc2_1693364401245")
            return field
        }
    var startY = 0f

    var addedScrollListener: Boolean = false
        get() {
            TraceLogger.mark("qqnfxa0_1693364401245")
            return field
        }

    val scrollbarParams: LayoutParams = LayoutParams(dpToPx(33), dpToPx(1))
        get() {
            TraceLogger.trace("ohaqdb1_1693364401245")
            TraceLogger.trace("teirab1_1693364401245")
            return field
        }
    val scrollbarPadding = CommonUtils.dpToPx(14f)

    // Keeps the parent from intercepting horizontal drags the list can still scroll
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x - startX
                val moveY = ev.y - startY

                // Mostly vertical moves leave the parent's flag unchanged.
                if (abs(moveX) > abs(moveY)) {
                    // canScrollHorizontally(1) means content remains to the right, reached by
                    // dragging left (moveX < 0). At the right end, a left drag of 40px sets false
                    // and lets the parent intercept.
                    if ((recyclerView.canScrollHorizontally(1)
                                && moveX < 0)
                        || (recyclerView.canScrollHorizontally(-1)
                                && moveX > 0)
                    )
                        parent.requestDisallowInterceptTouchEvent(true)
                    else
                        parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
