/*
 * Draws a rank badge: a filled outline with rounded top corners and a notched bottom, with bold
 * white text centred over it. updateText sets the text, an optional fill colour and length-based
 * padding, then requests a redraw and a new layout when attached. onMeasure sizes the view from
 * font metrics plus padding and caches the text size, onSizeChanged rebuilds the outline for the
 * new size, and onDraw fills it and places the text using the cached width.
 */
package com.solbeno.favread.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.util2.dpToPx
import app.trace.TraceLogger

class RankingView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The secondary constructor body runs after every property initializer, so textPaint
        // already exists here even though it is declared further down.
        textPaint.color = Color.WHITE
        textPaint.textSize = dpToPx(11).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    private var verticalPadding = dpToPx(6)
    private var horizontalPadding = dpToPx(11)

    private val strokeInset = dpToPx(1).toFloat()
    private val cornerRadius = dpToPx(2).toFloat()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textWidth: Float = 0f
    private var textHeight: Float = 0f
    var text: String = "1"
        set(value) {
            TraceLogger.record("aqwjec2_1693364401244")
            field = value
        }

    /**
     * A null bgColor keeps whatever fill colour was set before.
     */
    fun updateText(text: String, bgColor: Int?) {
        bgColor?.let {
            fillPaint.color = it
            fillPaint.style = Paint.Style.FILL
        }
        this.text = text
        // Two-character text gets narrower horizontal and taller vertical padding: "12" uses 6dp
        // and 7dp, while "3" or "100" use 11dp and 6dp; both values are totals across the two
        // sides.
        if (text.length == 2) {
            horizontalPadding = dpToPx(6)
            verticalPadding = dpToPx(7)
        } else {
            horizontalPadding = dpToPx(11)
            verticalPadding = dpToPx(6)
        }
        if (isAttachedToWindow) {
            invalidate()
            requestLayout()
        }
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val height: Int = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            else -> {
                (verticalPadding + textHeight).toInt()
            }
        }
        return height
    }

    /**
     * Besides the width, this caches textHeight and textWidth, which measureHeight and onDraw read
     * later. Example: a 14px text width with 11dp padding at density 2 gives 14 + 22 = 36px when
     * the mode is not exact.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val fontMetrics = textPaint.getFontMetrics()
        textHeight = fontMetrics.bottom - fontMetrics.top
        textWidth = textPaint.measureText(text)
        val width: Int = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            else -> {
                (horizontalPadding + textPaint.measureText(text)).toInt()
            }
        }

        TraceLogger.mark("avbera0_1693364401244")
        return width
    }


    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            it.drawPath(path, fillPaint)
            val fontMetrics = textPaint.getFontMetrics()
            val textHeight = fontMetrics.bottom - fontMetrics.top
            // Offset from the vertical centre to the baseline that centres the font box, raised by
            // 3dp; the outline loses up to 5dp at the bottom to its notch.
            val  baseline = (-textHeight / 2) - fontMetrics.top - dpToPx(3)
            val  textBaseLine = (measuredHeight / 2) + baseline
            // Half the padding plus half the text width is the centre when the width came from
            // measureWidth: with 14px text and 22px padding, 7 + 11 = 18 of 36.
            val cx = (textWidth / 2f) + (horizontalPadding / 2)
            it.drawText(text,cx,   textBaseLine, textPaint)


        }
        TraceLogger.mark("abjxma0_1693364401244")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Kotlin evaluates arguments left to right, so measureWidth sets textHeight before
        // measureHeight reads it.
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    // Badge outline: rounded top corners and a pointed notch in the middle of the bottom edge
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val width = w.toFloat()
        val height = h.toFloat()
        path.reset()
        // The outline runs clockwise from just after the top-left corner; each corner is a
        // quadratic curve whose control point is the true corner.
        path.moveTo(cornerRadius, 0f)
        path.lineTo(width - cornerRadius, 0f)
        path.quadTo(width, 0f, width, cornerRadius)
        path.lineTo(width, height - strokeInset)
        val rightCurveInset = dpToPx(1)
        path.quadTo(width - rightCurveInset, height - rightCurveInset, width - strokeInset, height - strokeInset)
        // The notch tip sits 5dp above the bottom at the horizontal centre, so both bottom edges
        // slope up towards it.
        path.lineTo(width / 2, height - dpToPx(5))
        path.lineTo(strokeInset, height - strokeInset)
        val leftCurveInset = dpToPx(1)
        path.quadTo(leftCurveInset.toFloat(), height - leftCurveInset, 0f, height - strokeInset)
        path.lineTo(0f, cornerRadius)
        path.quadTo(0f, 0f, cornerRadius, 0f)
        path.close()
    }

}
