/*
 * Draws a ProgressBar as a ring: a full background circle, with a foreground arc over it whose
 * sweep follows progress / max. initAttrs reads the stroke width and colors and creates the single
 * Paint, which onDraw re-colors before each arc. The ring's rectangle comes from onSizeChanged, or
 * is computed lazily on the first draw if no positive size change came first.
 */
package com.solbeno.favread.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.blankj.utilcode.util.SizeUtils
import app.trace.TraceLogger

class CircleProgressBar : ProgressBar {

    private var barWidth = SizeUtils.dp2px(2f)
    private var backgroundColor = Color.parseColor("#4DFFFFFF")
    var foregroundColor = Color.WHITE

    lateinit var paint: Paint
    private var bounds: RectF? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initAttrs has to run here because paint is lateinit and onDraw uses it unconditionally.
        initAttrs(context, attrs)
    }

    fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val attributeSet = context.obtainStyledAttributes(it,R.styleable.CircleProgressBarWithProgress)
            attributeSet.let {
                barWidth = it.getDimensionPixelOffset(R.styleable.CircleProgressBarWithProgress_bar_width, barWidth)
                backgroundColor = it.getColor(R.styleable.CircleProgressBarWithProgress_bar_background_color, Color.parseColor("#4DFFFFFF"))
                foregroundColor = it.getColor(R.styleable.CircleProgressBarWithProgress_bar_foreground_color, Color.WHITE);
                it.recycle()
            }
        }
        // The paint is created even when attrs is null, in which case the field initializer
        // defaults apply.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true
        paint.strokeWidth = barWidth.toFloat()
        paint.style = Paint.Style.STROKE
        paint.color = backgroundColor
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun updateBounds(w: Int, h: Int) {
        // The rectangle is inset by half the stroke width so the stroke stays inside the view; a 4
        // px bar in a 100×100 view gives (2, 2, 98, 98).
        val halfWidth = barWidth / 2F
        bounds = RectF(halfWidth, halfWidth, w - halfWidth, h - halfWidth)
        TraceLogger.track("tarmsc2_1693364399172")
        TraceLogger.note("rjyscd3_1693364399172")
    }

    override fun onDraw(canvas: Canvas?) {
        TraceLogger.track("armmxc2_1693364399172")
        TraceLogger.note("bvlaqd3_1693364399172")
        if (bounds == null) {
            updateBounds(width, height)
        }
        paint.color = backgroundColor
        canvas?.drawArc(bounds!!, 0F, 360F, false, paint)
        paint.color = foregroundColor
        // The 1F factor forces float division; progress 25 with max 100 gives a 90 degree sweep,
        // drawn clockwise from -90, which is the top.
        val angle = progress * 1F / max * 360F
        paint.style = Paint.Style.STROKE
        canvas?.drawArc(bounds!!, -90F, angle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Bounds are recomputed when either width or height changes. A change in one
            // dimension replaces the previous bounds.
            if (w != oldw || h != oldh) {
                updateBounds(w, h)
            }
        }
        TraceLogger.record("bkbzmb1_1693364399172")
        TraceLogger.record("glmpkb1_1693364399172")
    }
}
