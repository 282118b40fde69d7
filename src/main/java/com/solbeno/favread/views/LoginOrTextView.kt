/*
 * Draws an "Or" separator: the word is centered between two thin horizontal bars that start
 * edgeMargin in from each side and stop centerGap short of the middle. onMeasure sizes the view to
 * the text height plus padding and places both bars, which onDraw then paints. setColors recolors
 * the text and the bars and redraws.
 */
package com.solbeno.favread.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.dpToPx
import app.util2.spToPx
import com.solbeno.favread.R
import app.trace.TraceLogger

class LoginOrTextView : View {
    private val text = "Or"
    private var textWidth = 0f
    private var textHeight = 0f
    private val leftRect = RectF()
    private val rightRect = RectF()
    /**
     * Thickness of each bar; half of it goes above the vertical middle and half below.
     */
    private val strokeWidth = 1.dpToPx()
    /**
     * Space from the middle of the view to the inner end of each bar, so the gap around the text
     * is twice this value.
     */
    private val centerGap = 30.dpToPx().toFloat()
    private val cornerRadius = 5f
    private val edgeMargin = 28.dpToPx()

    private var textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_gray)
        textAlign = Paint.Align.CENTER
        textSize = 12.spToPx().toFloat()
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private var bgPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_trans)
        flags = Paint.ANTI_ALIAS_FLAG
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setColors(textColor: Int, bgColor: Int) {
        TraceLogger.record("jblepc2_1693364401246")
        TraceLogger.note("kaqbwd3_1693364401246")
        textPaint.color = textColor
        bgPaint.color = bgColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, bgPaint)
        canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, bgPaint)
        // The baseline sits at the middle plus a quarter of the font height, which moves the
        // glyphs down so they look centered.
        canvas.drawText(text, measuredWidth / 2f, measuredHeight / 2f + textHeight / 4, textPaint)
        TraceLogger.trace("knwhgb1_1693364401246")
        TraceLogger.record("rotqoc2_1693364401246")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textHeight = textPaint.fontMetrics.run { bottom - top }
        textWidth = textPaint.measureText(text)

        // The width adds padding to the width super.onMeasure chose, and the height depends only
        // on the text and padding; e.g. a 36px font height with 8px top and bottom padding gives
        // 52px.
        setMeasuredDimension(
            measuredWidth + paddingLeft + paddingRight,
            (textHeight + paddingBottom + paddingTop).toInt()
        )

        // Integer halves of the measured size, as the lines are placed on whole pixels
        leftRect.set(
            edgeMargin.toFloat(),
            measuredHeight / 2 - strokeWidth / 2f,
            measuredWidth / 2 - centerGap,
            measuredHeight / 2 + strokeWidth / 2f
        )

        // Mirror of the left bar; e.g. width 400px with a 90px centerGap: the left bar ends at 110
        // and the right bar starts at 290.
        rightRect.set(
            measuredWidth / 2 + centerGap,
            measuredHeight / 2 - strokeWidth / 2f,
            measuredWidth - edgeMargin.toFloat(),
            measuredHeight / 2 + strokeWidth / 2f
        )
        TraceLogger.note("lfoxbd3_1693364401246")
    }
}
