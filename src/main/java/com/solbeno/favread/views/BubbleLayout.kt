package com.solbeno.favread.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.util2.dpToPx

/**
 * A bubble: a rounded box with an arrow (the "look") on its top edge. The arrow's left edge sits at
 * lookPosition from the left of the layout, kept inside the rounded corners. The children are laid
 * out inside the box, below the arrow. A tap that lands outside the box reaches OnClickEdgeListener.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickEdgeListener {
        fun onClickEdge()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val box = RectF()
    private val lookWidth = dpToPx(14)
    private val lookHeight = dpToPx(7)
    private val radius = dpToPx(8).toFloat()
    private val inset = dpToPx(10)
    private var lookPosition = 0
    private var bubbleColor = Color.WHITE
    private var edgeListener: OnClickEdgeListener? = null

    init {
        setWillNotDraw(false)
        prepare()
    }

    fun getLookWidth(): Int = lookWidth

    fun setLookPosition(position: Int) {
        lookPosition = position
        invalidate()
    }

    fun setBubbleColor(color: Int) {
        bubbleColor = color
        invalidate()
    }

    fun setOnClickEdgeListener(listener: OnClickEdgeListener?) {
        edgeListener = listener
    }

    /**
     * Keeps the children clear of the arrow and of the rounded corners.
     */
    fun prepare() {
        setPadding(inset, lookHeight + inset, inset, inset)
    }

    override fun onDraw(canvas: Canvas) {
        box.set(0f, lookHeight.toFloat(), width.toFloat(), height.toFloat())
        val maxLeft = (width - radius - lookWidth).coerceAtLeast(radius)
        val left = lookPosition.toFloat().coerceIn(radius, maxLeft)
        path.reset()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        path.moveTo(left, lookHeight.toFloat())
        path.lineTo(left + lookWidth / 2f, 0f)
        path.lineTo(left + lookWidth, lookHeight.toFloat())
        path.close()
        paint.color = bubbleColor
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (box.contains(event.x, event.y)) {
            return super.onTouchEvent(event)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            edgeListener?.onClickEdge()
        }
        return true
    }
}
