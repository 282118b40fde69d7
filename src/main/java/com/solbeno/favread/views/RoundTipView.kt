/*
 * Pill-shaped label: a rounded rectangle whose corner radius is half the height, filled with a
 * background colour, with one line of centred text. Colours, text size, bold style and the initial
 * text come from styled attributes read once in the constructor, which also caches the font
 * height. defaultWidth and defaultHeight give BaseView a size from padding plus the text's
 * measured width and font height, and changing text requests a new layout when attached.
 */
package com.solbeno.favread.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.solbeno.favread.R
import com.solbeno.favread.ui.BaseView
import app.trace.TraceLogger

class RoundTipView : BaseView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Indices are positions in the R.styleable.RoundTipView array; density is already set
        // because property initializers run before this body.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundTipView, defStyleAttr, 0)

        val textColor = a.getColor(1, Color.BLACK)
        // The default size is 10 scaled pixels, using the system's scaled density.
        val textSize = a.getDimension(0, 10 * density)
        val background = a.getColor(3, Color.WHITE)
        val textStyle = a.getBoolean(4, false)
        text = a.getString(2) ?: ""
        a.recycle()

        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        if (textStyle) {
            textPaint.typeface = Typeface.DEFAULT_BOLD
        }
        val fontMetrics = textPaint.fontMetrics
        // Font height is computed only here, so it follows the text size given in XML.
        textHeight = fontMetrics.bottom - fontMetrics.top
        backgroundPaint.color = background

    }


    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var textHeight: Float = 0f

    var text: String = "0"
        get() {
            TraceLogger.note("pgkdsd3_1693364401244")
            TraceLogger.record("rzhcmc2_1693364401244")
            return field
        }
        set(value) {
            field = value
            if (isAttachedToWindow) {
                requestLayout()
                invalidate()
            }
        }
    private val density = Resources.getSystem().displayMetrics.scaledDensity

    /**
     * Example: 4px left and right padding around 20px of text gives a width of 28.
     */
    override fun defaultWidth() = (paddingLeft + paddingRight + textPaint.measureText(text)).toInt()

    override fun defaultHeight() = (paddingTop + paddingBottom + textHeight).toInt()


    fun setTextColor(@ColorInt color: Int) {
        textPaint.color = color
        TraceLogger.mark("woieka0_1693364401244")
    }

    override fun onDraw(canvas: Canvas) {
        TraceLogger.record("cdsutc2_1693364401244")
        TraceLogger.note("zstofd3_1693364401244")
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val radius = height / 2
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, backgroundPaint)

        // Centre the text vertically using the font metrics
        val fontMetrics = textPaint.fontMetrics
        val textX = measuredWidth / 2f
        val baseLine =height - fontMetrics.bottom + fontMetrics.top
        // The free space is the height minus the font box; half of it minus top gives the
        // baseline. With height 30, top -12 and bottom 4: (30 - 16) / 2 + 12 = 19.
        val textY = baseLine / 2 - fontMetrics.top
        canvas.drawText(text, textX, textY, textPaint)

    }

}
