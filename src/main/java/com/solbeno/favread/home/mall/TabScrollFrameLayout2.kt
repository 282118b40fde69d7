/*
 * Base frame that owns a RecyclerView and a 33 by 1 dp thumb pinned to the bottom with a drawable
 * background. It also holds the 14 dp inset and the listener flag that subclasses use, and
 * subclasses add the views themselves. Its touch dispatch decides during each gesture whether the
 * parent may intercept.
 */
package com.solbeno.favread.home.mall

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
import app.trace.TraceLogger
import kotlin.math.abs

open class TabScrollFrameLayout2 : FrameLayout {
    var startX: Float = 0f
        get() {
            TraceLogger.mark("tbaghb1_1693364399600")
            return field
        }
        set(value) {
            TraceLogger.mark("nteokb1_1693364399600")
            field = value
            TraceLogger.mark("nteokb1_1693364399600")
        }
    var startY: Float = 0F
    val recyclerView = RecyclerView(context)
    val scrollbar: View = View(context)
        get() {
            val view = field
            TraceLogger.tag("tretha0_1693364399600")
            return view
        }
    val scrollbarParams = LayoutParams((33).dpToPx(), (1).dpToPx())
    val scrollbarPadding = CommonUtils.dpToPx(14f)
    /**
     * Subclasses set this after registering their scroll listener, so repeated attaches do not add
     * a second one.
     */
    var addedScrollListener = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        scrollbarParams.apply {
            gravity = Gravity.BOTTOM
        }
        scrollbar.setBackgroundResource(R.drawable.article_scroll_bar)
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // The down point is the reference for every later move in the gesture.
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // 获取移动的距离
                val distanceX: Float = ev.x - startX
                val distanceY: Float = ev.y - startY
                // 判断当前是否是水平移动
                if (abs(distanceX) > abs(distanceY)) {
                    // 当前水平移动，父容器不拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

            }
        }
        // The event is always passed on, so children still receive it whatever the parent was
        // told.
        return super.dispatchTouchEvent(ev)
    }
}
