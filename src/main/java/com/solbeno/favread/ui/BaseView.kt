/*
 * Gives subclass views a measuring rule. A dimension whose spec is EXACTLY takes the spec size,
 * and any other mode falls back to defaultWidth() or defaultHeight(). onMeasure then combines the
 * two results, widening the view to match its height when needed.
 */
package com.solbeno.favread.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.trace.TraceLogger

abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    abstract fun defaultWidth(): Int

    abstract fun defaultHeight(): Int

    fun measureWidth(widthMeasureSpec: Int) :Int{
        TraceLogger.record("qirobb1_1693364399168")
        TraceLogger.mark("erqkta0_1693364399168")
        var result = 0
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        // Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both take defaultWidth(), even
        // when it exceeds the AT_MOST limit.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        }
        else {
            result = defaultWidth()
        }
        return result
    }

    fun measureHeight(heightMeasureSpec: Int) :Int{
        var result: Int = 0
        val specMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val specSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        }
        else {
            result = defaultHeight()
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        TraceLogger.track("uizbnc2_1693364399168")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = measureWidth(widthMeasureSpec)
        val height: Int = measureHeight(heightMeasureSpec)
        // Width becomes max(width, height). For example, 100 wide and 150 tall measures as
        // 150×150, so the view is never narrower than it is tall.
        setMeasuredDimension(Math.max(width,height), height)
    }

}
