/*
 * Draws a two-option toggle: a rounded thumb covers the left or right half, and a label sits
 * centered in each half. Colors, labels and text size come from RadioView attributes. A click
 * starts a 300ms animator that slides the thumb across. When the animation ends,
 * AnimatorEndListener flips isChecked, whose setter snaps the thumb into place, and clickCall then
 * gets the new state. onLayout sets the label positions and the thumb's vertical bounds, which the
 * setter and animator leave unchanged.
 */
package com.solbeno.favread.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.util2.dpToPx
import app.util2.spToPx
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import app.trace.TraceLogger

class RadioView : View {
    private var backColor = 0
    private var strokeColor = 0
    /**
     * Packed ARGB color for the label on the active side, unless the selected_color attribute
     * overrides it.
     */
    private var selectedColor = -1862270977
    private var unselectedColor = -1
    private var checked = false
    /**
     * Inset of the thumb from the top and bottom edges; it is also the stroke width of the thumb's
     * outline.
     */
    private var padding = dpToPx(2.0f)
    private var textSize = 14.spToPx()
    private var leftTextX = 0f
    private var textY = 0f
    private var rightTextX = 0f
    private var leftText = ""
    private var rightText = ""

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var clickCall: ((status: Boolean) -> Unit)? = null

    private var thumbRect = RectF()


    /**
     * The setter snaps thumbRect to the new half and redraws. onLayout and the animator also
     * position thumbRect.
     */
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
            // Needs a laid-out width; before layout both edges become 0 until onLayout sets them.
            thumbRect.left = if (checked) width / 2f else 0f
            thumbRect.right = if (checked) width / 1f else width / 2f
            postInvalidate()
        }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttr(attrs)
        initPaint()
        // Every click animates, so the state only changes when the animation ends.
        ClickGlobalListener.attachClickListener(this) { animateToggle() }
    }

    private fun initAttr(attrs: AttributeSet?) {
        TraceLogger.mark("pgtbna0_1693364401242")
        TraceLogger.trace("dwjipb1_1693364401242")
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioView)
        unselectedColor = typedArray.getColor(R.styleable.RadioView_unselected_color, this.unselectedColor)
        selectedColor = typedArray.getColor(R.styleable.RadioView_selected_color, this.selectedColor)
        strokeColor = typedArray.getColor(R.styleable.RadioView_radio_stroke_color, this.strokeColor)
        backColor = typedArray.getColor(R.styleable.RadioView_radio_back_color, this.backColor)
        leftText = typedArray.getString(R.styleable.RadioView_left_text) ?: ""
        rightText = typedArray.getString(R.styleable.RadioView_right_text) ?: ""
        textSize = typedArray.getDimensionPixelSize(R.styleable.RadioView_text_size, this@RadioView.textSize)
        typedArray.recycle()
    }


    /**
     * Built on first use, so the slide distance is half the width at that moment (100 for a
     * 200px-wide view) and stays fixed afterwards.
     */
    private val valueAnimatorLazy = lazy(LazyThreadSafetyMode.NONE){
        TraceLogger.mark("covlqa0_1693364401245")
        TraceLogger.note("tbuvrd3_1693364401245")
        ValueAnimator.ofFloat(0f, width / 2f).apply {
            duration = 300
            addUpdateListener {
                TraceLogger.note("uwnkvd3_1693364401245")
                if (it.animatedValue is Float) {
                    val move = it.animatedValue as Float
                    // The direction comes from the state before the flip; for width 200, unchecked
                    // slides the thumb's left edge from 0 to 100, and checked slides it from 100
                    // back to 0.
                    if (!isChecked) {
                        thumbRect.left = move
                        thumbRect.right = move + width / 2f
                    } else {
                        thumbRect.left = width / 2f - move
                        thumbRect.right = width - move
                    }
                    postInvalidate()
                }
                TraceLogger.note("uwnkvd3_1693364401245")
            }
            addListener(AnimatorEndListener(this@RadioView))
            TraceLogger.trace("cdduvb1_1693364401245")
        }
    }


    private val valueAnimator: ValueAnimator by valueAnimatorLazy


    private fun initPaint() {
        bgPaint.color = backColor
        textPaint.color = unselectedColor
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize.toFloat()
    }


    /**
     * Cancelling a running animator also delivers onAnimationEnd, so the listener flips isChecked
     * before the restart, and the new run slides from the new side.
     */
    fun animateToggle() {
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawRadio(canvas)
    }

    fun drawRadio(canvas: Canvas?) {
        TraceLogger.note("whhrad3_1693364401242")
        if (canvas == null) return
        // The thumb is height minus two insets tall, so this radius is exactly half its height and
        // gives it semicircular ends.
        val radius = height / 2f-padding

        //绘制背景
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = backColor
        canvas.drawRoundRect(thumbRect, radius, radius, bgPaint)

        //绘制外卡outStroke
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = padding
        bgPaint.color = strokeColor
        canvas.drawRoundRect(thumbRect, radius, radius, bgPaint)

        //绘制左边文本
        textPaint.color = if(isChecked) selectedColor else unselectedColor
        canvas.drawText(leftText,leftTextX,textY,textPaint)

        //绘制右边文本
        textPaint.color = if(!isChecked) selectedColor else unselectedColor
        canvas.drawText(rightText,rightTextX,textY,textPaint)

    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val measuredWidth = right - left
        val measuredHeight = bottom - top

        // Offset from the vertical middle to a baseline that centers the glyphs: half the font
        // height minus the descent (bottom).
        val textHeight = textPaint.fontMetrics.run {
            (this.bottom - this.top) / 2 - this.bottom
        }
        // measuredHeight / 2 is integer division, so an odd height rounds the middle down.
        textY = measuredHeight / 2 + textHeight

        leftTextX = measuredWidth / 4f
        // Labels sit at the quarter and three-quarter points, e.g. 50 and 150 for width 200.
        rightTextX = measuredWidth - leftTextX
        // Recomputes the thumb from checked on every layout, so after a resize it still covers its
        // half.
        thumbRect.left = if (checked) measuredWidth / 2f else 0f
        thumbRect.top = padding
        thumbRect.right = if (checked) measuredWidth / 1f else measuredWidth / 2f
        thumbRect.bottom = height - padding
        Log.e("onlayout","w=$measuredWidth  h=$measuredHeight  rect =${thumbRect}")
    }

}
