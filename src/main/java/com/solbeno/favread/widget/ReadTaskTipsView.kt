/*
 * Draws a one-line label inside a rounded bubble whose right edge narrows to a point at half
 * height. The constructor reads the text and background colours from BubbleView attributes and
 * sets up the 10sp centred text paint. onMeasure sizes the view from the text width and text size
 * unless the parent gives an exact size. onSizeChanged rebuilds the bubble path for the new size,
 * and onDraw fills that path and centres the text over it. Setting text triggers a new layout so
 * the width follows the text, while setColors only repaints.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.trace.TraceLogger
import com.solbeno.favread.R

class ReadTaskTipsView : View {

    /**
     * Both densities come from the system display metrics, not the view's context, so every dp and
     * sp value below uses the device default scale.
     */
    private val density: Float = Resources.getSystem().displayMetrics.density
    private val scaledDensity: Float = Resources.getSystem().displayMetrics.scaledDensity

    /**
     * Paddings are dp converted to px; at density 2, topPadding is 22 px and sidePadding is 36 px.
     */
    private var topPadding: Float = 11f * density
    private var sidePadding: Float = 18f * density

    private var viewWidth = 0f
    private var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bgPath = Path()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textLineHeight = 0f
    /**
     * The setter asks for layout and redraw only once the view is attached; a value set earlier is
     * picked up by the first measure.
     */
    var text: String = context.getString(R.string.get_bonus_tip)
        get() {
            TraceLogger.mark("ezwrpa0_1693364400301")
            return field
        }
        set(value) {
            TraceLogger.mark("qnfwla0_1693364400301")
            field = value
            if (isAttachedToWindow) {
                requestLayout()
                invalidate()
            }
            TraceLogger.mark("qnfwla0_1693364400301")
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val tintBgColor: Int
        var tintTextColor: Int
        // ta.getColor takes indices into the BubbleView styleable array, so 0 and 3 depend on the
        // order of that styleable's attributes; recycle returns the TypedArray after both reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleView)
        tintTextColor = ta.getColor(3, -1)
        tintBgColor = ta.getColor(0, -6842473)
        ta.recycle()

        textPaint.style = Paint.Style.FILL
        textPaint.color = tintTextColor
        textPaint.textSize = 10f * scaledDensity
        textPaint.textAlign = Paint.Align.CENTER

        // The line height is taken from the paint's font metrics after the text size is set, so it
        // matches the 10sp size.
        val fontMetrics = textPaint.fontMetrics
        textLineHeight = fontMetrics.bottom - fontMetrics.top

        bgPaint.color = tintBgColor

    }

    /**
     * With an exact spec the parent's size is used as-is; otherwise the width is sidePadding plus
     * the text width, so 100 px of text at density 2 gives 136.
     */
    private fun measureWidth(measureSpec: Int): Int {
        var mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        var defaultSize = 0f
        when (mode) {
            MeasureSpec.EXACTLY -> defaultSize = size.toFloat()
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                defaultSize = sidePadding + textPaint.measureText(text)
            }
            else -> Unit
        }
        return defaultSize.toInt()
    }

    /**
     * Height is topPadding plus the text size, truncated to Int; at density 2 that is 22 + 20 = 42
     * px.
     */
    private fun measureHeight(measureSpec: Int): Int {
        TraceLogger.record("pcbodb1_1693364400301")
        var mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        var defaultSize = 0f
        when (mode) {
            MeasureSpec.EXACTLY -> defaultSize = size.toFloat()
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                defaultSize = topPadding + textPaint.textSize
            }
            else -> Unit
        }
        return defaultSize.toInt()
    }

    /**
     * Replaces the attribute colours; only invalidate is needed because colour does not change the
     * size.
     */
    fun setColors(textColor: Int, bgColor: Int) {
        textPaint.color = textColor
        bgPaint.color = bgColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            canvas.drawPath(bgPath, bgPaint)
            val fontMetrics = textPaint.fontMetrics
            val textHeight = fontMetrics.bottom - fontMetrics.top
            // fontMetrics.top is negative, so subtracting it moves the baseline down until the
            // glyph box is centred on half the measured height.
            val textY = (measuredHeight / 2) + (-textHeight / 2f - fontMetrics.top) //文字的Y值
            // With CENTER alignment this x is the middle of the text; at width 136 and density 2
            // it is (136 − 36) / 2 + 15 = 65.
            val textX = (measuredWidth - sidePadding) / 2f + 7.5f * density //文字的X值
            canvas.drawText(text, textX, textY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, and its result is then replaced by the text-based sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * The path is rebuilt on each size change, using 6dp corner curves and a body whose right side
     * sits 3dp inside the view so the point can reach the full width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w.toFloat()
        bgPath.reset()
        bgPath.moveTo(
            6f * density,
            0f
        )// left-top
        bgPath.lineTo(
            // top
            viewWidth - 3f * density - 6f * density,
            0f
        )
        bgPath.quadTo(
            //  right-top
            viewWidth - 3f * density,
            0f,
            viewWidth - 3f * density,
            6f * density
        )
        // The right side runs straight down only to 7dp, then slants out to the point.
        bgPath.lineTo( //right     1 -- 3
            viewWidth - 3f * density,
            1f * density + 6f * density
        )
        // The point touches the view's right edge at exactly half the height.
        bgPath.lineTo(viewWidth, h.toFloat() / 2) //3 -- tip--- 5
        // This mirrors the upper slant, returning to the body's right side 7dp above the bottom.
        bgPath.lineTo(
            viewWidth - 3 * density,
            //3 -- tip--- 5
            h.toFloat() - 6f * density - 1f * density
        )
        bgPath.lineTo(
            viewWidth - 3f * density,
            h.toFloat() - 6f * density
        )
        // Bottom-right corner curve, ending where the straight bottom edge begins.
        bgPath.quadTo(
            viewWidth - 3f * density,
            h.toFloat(),
            viewWidth - 3f * density - 6f * density,
            h.toFloat()
        )
        bgPath.lineTo( // bottom
            6f * density,
            h.toFloat()
        )
        bgPath.quadTo( //left-bottom
            0f,
            h.toFloat(),
            0f,
            h.toFloat() - 6f * density
        )
        bgPath.lineTo( // left
            0f,
            6f * density
        )
        // The last corner curve ends at the starting point (6dp, 0), so close only seals the
        // shape.
        bgPath.quadTo(0f, 0f, 6f * density, 0f)
        bgPath.close()
    }

}
