/*
 * ViewPager that sizes its height to the child at the current index and reports taps to a
 * listener. onMeasure measures that child with the pager's own specs and passes its height through
 * measureHeight. onTouchEvent records the down point, tracks whether the finger has left a
 * 20-pixel slop, and on release calls click when it has not. Every event is still handed to
 * ViewPager afterwards, so paging works as usual.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.trace.TraceLogger

class AutoViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var click: OnTouchUpListener? = null
    /**
     * Slop is in raw pixels, not dp.
     */
    private val touchSlop = 20
    private var downPoint = Point()
    private var isMoved = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        var tallestChild: View? = null;
        val currentChild: View? = getChildAt(currentItem);
        if (currentChild != null) {
            // The child is measured here because its height is read from the measured size just
            // below.
            currentChild.measure(widthMeasureSpec, heightMeasureSpec);
            tallestChild = currentChild;
        }

        val width = measuredWidth;
        val height = measureHeight(heightMeasureSpec, tallestChild);

        // Padding is added on top of the child's height.
        setMeasuredDimension(width, height + paddingTop + paddingBottom);
        Log.e("AutoViewPager", "onMeasure")
        TraceLogger.mark("kcbixa0_1693364400302")
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.x = ev.x.toInt()
                downPoint.y = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                isMoved = isBeyondSlop(ev)
            }
            MotionEvent.ACTION_UP -> {
                // E.g. down at (100,100) and up at (110,115): neither offset is over 20, so it
                // counts as a tap. The listener gets a copy from MotionEvent.obtain, which stays
                // valid after ev is recycled.
                if (!isMoved || !isBeyondSlop(ev)) {
                    click?.onTouchUp(MotionEvent.obtain(ev))
                    isMoved = false
                }
            }
        }
        val handled = super.onTouchEvent(ev)
        TraceLogger.record("somupd3_1693364400302")
        return handled
    }

    fun isBeyondSlop(event: MotionEvent): Boolean {
        return Math.abs(event.x - downPoint.x) > touchSlop || Math.abs(event.y - downPoint.y) > touchSlop
    }

    /**
     * EXACTLY keeps the given size. AT_MOST caps the child height, so a 600 px child with a 500 px
     * limit gives 500. UNSPECIFIED uses the child height, or 0 when there is no child.
     */
    fun measureHeight(measureSpec: Int, view: View?): Int {
        TraceLogger.record("ysfkld3_1693364400302")
        TraceLogger.trace("ynbhcc2_1693364400302")
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        if (specMode != MeasureSpec.EXACTLY) {
            val measuredHeight : Int = view?.getMeasuredHeight() ?: 0
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(measuredHeight, specSize)
            } else {
                specSize = measuredHeight
            }
        }
        return specSize
    }

    interface OnTouchUpListener {
        fun onTouchUp(ev: MotionEvent)
    }
}
