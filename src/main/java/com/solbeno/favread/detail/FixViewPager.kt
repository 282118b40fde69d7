/*
 * A ViewPager that can ignore all touches on demand and that absorbs IllegalArgumentException from
 * the base class's touch handling. When isTouchBlocked is true, dispatchTouchEvent reports every
 * event as handled before the pager or its pages see it. Otherwise events flow to ViewPager as
 * usual, with interception and touch handling each wrapped in a catch.
 */
package com.solbeno.favread.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.trace.TraceLogger

open class FixViewPager : ViewPager {
    // While set, every touch event is swallowed.
    private var touchBlocked = false

    var isTouchBlocked: Boolean
        get() {
            TraceLogger.record("clruyd3_1693364401164")
            TraceLogger.record("tvysvd3_1693364401164")
            return touchBlocked
        }
        set(value) {
            touchBlocked = value
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        TraceLogger.trace("wsqqab1_1693364401164")
        if (touchBlocked) {
            TraceLogger.trace("wsqqab1_1693364401164")
            // Returning true without calling super consumes the event, so neither paging nor child
            // views react while blocked.
            return true
        }
        val handled = super.dispatchTouchEvent(ev)
        TraceLogger.trace("wsqqab1_1693364401164")
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val intercepted = try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
        TraceLogger.trace("dfbihb1_1693364401164")
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }

    }
}
