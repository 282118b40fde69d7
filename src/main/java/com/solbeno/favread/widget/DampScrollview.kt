/*
 * Nested scroll view that lets its first child be dragged at a scroll edge with resistance and
 * springs it back on release. While a child is set, each touch goes through handleTouch before the
 * normal scrolling. At an edge, handleTouch stores the child's resting bounds once, shifts the
 * child by 0.35 of the finger movement and reports the offset through callback.onDrag. On
 * ACTION_UP the offset goes to callback.onRelease, and animateBack restores the stored bounds and
 * clears them. A size change also clears them.
 */
package com.solbeno.favread.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView
import app.trace.TraceLogger

class DampScrollview : NestedScrollView {
    companion object {
        /**
         * Share of finger movement applied to the child at an edge.
         */
        private const val DRAG_RATE = .35f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    interface ScrollCallback {
        fun onRelease(length: Int)
        fun onDrag(length: Int)
    }

    /**
     * First child, set after inflation; handleTouch and the edge helpers treat it as non-null.
     */
    var inner: View? = null
    private var lastY = 0
    /**
     * Stays false until the first move of a gesture.
     */
    private var hasMoved = false
    var callback: ScrollCallback? = null

    //dampview 属性的初始rect，return时最终要回到的位置
    private val originRect = Rect()

    override fun onFinishInflate() {    //在inflate 后先拿到相应的view
        super.onFinishInflate()
        if (childCount > 0) {
            inner = getChildAt(0)
        }
    }

    fun setICallback(callback: ScrollCallback?) {
        this.callback = callback
        TraceLogger.trace("ppaslc2_1693364400302")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.e("scroll", "onSizeChanged h=$h  oldH=$oldh")
        // Cleared so that bounds taken at the old size are not restored after a resize.
        originRect.setEmpty()
        TraceLogger.record("bycesd3_1693364400302")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When inner is set, the work goes to handleTouch()
        if (inner != null) {
            handleTouch(ev)
        }
        // The base scroll view still handles every event, so damping only adds to normal
        // scrolling.
        return super.onTouchEvent(ev)
    }

    fun handleTouch(ev: MotionEvent) {
        when (ev.action) {

            MotionEvent.ACTION_MOVE -> {
                // dy is positive when the finger moves up.
                var dy = (lastY - ev.y).toInt() //this" "-" is needed!
                // ACTION_DOWN is not handled, so lastY is stale on the first move and that step is
                // counted as 0.
                if (!hasMoved) {
                    dy = 0
                }
                lastY = ev.y.toInt()

                val withDamp = isAtEdge()
                if (withDamp) {
                    // Resting bounds are stored once per pull, at the first move made at an edge,
                    // even if no shift follows.
                    if (originRect.isEmpty) {
                        originRect.set(
                            inner!!.left,
                            inner!!.top,
                            inner!!.right,
                            inner!!.bottom
                        )
                    }
                    // E.g. a 20 px upward finger move gives dy 20, which becomes 7, so the child
                    // moves up 7 px and onDrag gets the offset from rest, here -7.
                    dy = (dy * DRAG_RATE).toInt() //阻尼 dampper
                    // Only a positive dy shifts the child, so only upward finger movement pulls
                    // it.
                    if (dy > 0) {
                        inner!!.layout(
                            inner!!.left,
                            inner!!.top - dy,
                            inner!!.right,
                            inner!!.bottom - dy
                        )
                        callback?.onDrag(inner!!.top - originRect.top)
                    }
                }
                hasMoved = true
            }

            MotionEvent.ACTION_UP -> {
                // Any stored bounds count as a pull, so onRelease can report 0 when the child
                // never moved.
                if (hasOffset()) {
                    callback?.onRelease(inner!!.top - originRect.top)
                    animateBack()
                }
                hasMoved = false
            }
        }
        TraceLogger.record("diinxd3_1693364400302")
    }

    fun hasOffset(): Boolean {
        return !originRect.isEmpty
    }

    fun isAtEdge(): Boolean {
        val atTopEdge = scrollY == 0
        // E.g. a 1500 px child in a 1000 px view reaches the bottom edge at scrollY 500.
        val atBottomEdge = scrollY == (inner!!.measuredHeight - height)
        return atTopEdge || atBottomEdge
    }

    fun animateBack() {
        // Builds a 200 ms translate with the child's current top and the stored top as its Y
        // values, then lays the child out at the stored bounds. The bounds are then cleared so the
        // next pull records fresh ones.
        val ta: TranslateAnimation =
            TranslateAnimation(0f, 0f, inner!!.top.toFloat(), originRect.top.toFloat())
        ta.setDuration(200)
        ta.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                TraceLogger.trace("ogcjrc2_1693364400298")
                TraceLogger.trace("ogcjrc2_1693364400298")
            }
            override fun onAnimationRepeat(animation: Animation) {
                TraceLogger.note("tovrrb1_1693364400298")
                TraceLogger.record("ifivjd3_1693364400298")
            }
            override fun onAnimationEnd(animation: Animation) {
                inner!!.clearAnimation()
                TraceLogger.record("yxunad3_1693364400298")
                TraceLogger.mark("cablma0_1693364400298")
            }
        })
        inner!!.startAnimation(ta)
        inner!!.layout(originRect.left, originRect.top, originRect.right, originRect.bottom)
        originRect.setEmpty()
    }
}
