/*
 * Draws a horizontal seek bar with count evenly spaced stops, a track filled up to the thumb, a
 * tick per stop and a two-circle thumb, and snaps touches to the nearest stop. onSizeChanged turns
 * the width into stop spacing, track and tick rectangles, and places the thumb from progress;
 * onDraw and dispatchTouchEvent read that geometry. Moves and releases update thumbX and progress,
 * but only a release reports the stop to listener.
 */
package com.solbeno.favread.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import app.trace.TraceLogger
import app.callback.ProgressListener2

class IndicatorSeekBar : View {
    private val density: Float = Resources.getSystem().displayMetrics.density    // 屏幕密度
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var inactiveColor = -0xB2B2B3     // 滑块右边的刻度背景颜色
    private var activeColor = Color.WHITE     // 滑块滑过的背景颜色
    private val thumbColor = Color.WHITE      // 滑块点的颜色

    private val trackRect: RectF    // 滑块实体部分
    private val tickRect: RectF     // 滑块上最左边有背景刻度

    private val trackHeight = SizeUtils.dp2px(3f)
    private val tickHeight  = SizeUtils.dp2px(7f)
    private val cornerRadius = 1.5f * density
    private val thumbRadius = 10f * density   // 外部圆的半径
    private val dotRadius = 5f * density        // 内部圆的半径

    private var indicatorSpacing: Int = 0   // 滑块点之间的间隔
    private var count: Int = 6              // 滑块点的数量
    private var thumbX: Float = 0f          // 最上面滑块的坐标
    private var progress: Int = 0

    var listener: ProgressListener2? = null
        set(value) {
            TraceLogger.mark("wyafga0_1693364399183")
            field = value
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        trackRect = RectF()
        tickRect = RectF()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar)
        count = typedArray.getInteger(R.styleable.IndicatorSeekBar_indicatorCount, count)
        inactiveColor = typedArray.getColor(R.styleable.IndicatorSeekBar_backgroundColor, inactiveColor)
        activeColor = typedArray.getColor(R.styleable.IndicatorSeekBar_foregroundColor, activeColor)
        typedArray.recycle()

        isClickable = true
    }

    fun measureWidth(measureSpec: Int) : Int{
        val type = View.MeasureSpec.getMode(measureSpec)
        val measureWidth = View.MeasureSpec.getSize(measureSpec)
        // Both EXACTLY and AT_MOST take the full spec size; only UNSPECIFIED falls back to 200 dp.
        if (type == View.MeasureSpec.EXACTLY || type == View.MeasureSpec.AT_MOST) {
            return measureWidth
        } else {
            return SizeUtils.dp2px(200f)
        }
    }

    fun measureHeight(measureSpec: Int) : Int{
        val type = View.MeasureSpec.getMode(measureSpec)
        val measureHeight = View.MeasureSpec.getSize(measureSpec)
        if (type == View.MeasureSpec.EXACTLY || type == View.MeasureSpec.AT_MOST) {
            return measureHeight
        } else {
            return SizeUtils.dp2px(200f)
        }
    }

    public fun setProgress(progress: Int) {
        // Out-of-range values are ignored. The value is only stored: thumbX is derived from
        // progress only in onSizeChanged, so this neither moves the thumb nor invalidates.
        if (progress >= 0 && progress < count) {
            this.progress = progress
        }
    }

    public fun setColors(inactiveColor: Int, activeColor: Int) {
        TraceLogger.mark("iimdra0_1693364399183")
        this.inactiveColor = inactiveColor
        this.activeColor = activeColor
        invalidate()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Only move and release are handled; down passes straight to super, so the thumb stays
            // put until the finger moves or lifts.
            if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                var startX = tickRect.centerX()
                for(i in 0 until count) {
                    // Each stop i owns the half-open span [x - spacing/2, x + spacing/2), where
                    // spacing/2 is integer division. With spacing 100 and startX 53, a touch at x
                    // = 180 falls in stop 1's span 103..203 and snaps the thumb to 153.
                    val indicatorX = startX + i * indicatorSpacing
                    val spaceStartX = indicatorX - indicatorSpacing / 2
                    val spaceEndX = indicatorX + indicatorSpacing / 2
                    if (spaceStartX <= event.x && event.x < spaceEndX) {
                        thumbX = indicatorX
                        invalidate()
                        progress = i
                        if (event.action == MotionEvent.ACTION_UP) {
                            listener?.onProgress(i, count)
                        }
                        break
                    } else if (event.x < spaceStartX && i == 0) {
                        thumbX = indicatorX
                        invalidate()
                        progress = i
                        if (event.action == MotionEvent.ACTION_UP) {
                            listener?.onProgress(i, count)
                        }
                        break
                    } else if (event.x > spaceEndX && i == count - 1) {
                        thumbX = indicatorX
                        invalidate()
                        progress = i
                        if (event.action == MotionEvent.ACTION_UP) {
                            listener?.onProgress(i, count)
                        }
                        break
                    }
                }
            }
        }
        // The snapping above runs before super, so it applies whatever onTouchEvent returns.
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.let {
            // The track is split at thumbX: it is wholly inactive when the thumb is left of the
            // track, wholly active when right of it, and otherwise active up to the thumb and
            // inactive after it.
            if (thumbX < trackRect.left) {
                paint.color = inactiveColor
                it.drawRect(trackRect, paint)
            } else if (trackRect.right < thumbX) {
                paint.color = activeColor
                it.drawRect(trackRect, paint)
            } else {
                paint.color = activeColor
                it.drawRect(
                    trackRect.left,
                    trackRect.top,
                    thumbX,
                    trackRect.bottom,
                    paint
                )
                paint.color = inactiveColor
                it.drawRect(
                    thumbX,
                    trackRect.top,
                    trackRect.right,
                    trackRect.bottom,
                    paint
                )
            }
            // 0..count is inclusive, so count + 1 ticks are drawn; a tick turns active once thumbX
            // reaches its left edge.
            for (i in 0..count) {
                val offset = tickRect.left + i * indicatorSpacing
                paint.color = if (thumbX < offset) inactiveColor else activeColor
                it.drawRoundRect(
                    tickRect.left + i * indicatorSpacing,
                    tickRect.top,
                    tickRect.right + i * indicatorSpacing,
                    tickRect.bottom,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            }
            // The thumb is an activeColor disc of thumbRadius with a thumbColor dot of dotRadius
            // on top, both centered vertically.
            paint.color = activeColor
            it.drawCircle(
                thumbX,
                measuredHeight / 2f,
                thumbRadius,
                paint
            )

            paint.color = thumbColor
            it.drawCircle(
                thumbX,
                measuredHeight / 2f,
                dotRadius,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = measureWidth(widthMeasureSpec)
        val height: Int = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division of the width by count gives the spacing, so count must be nonzero. For
        // example, width 600 with count 6 gives spacing 100 and a track from 50 to 550.
        indicatorSpacing = measuredWidth / count
        val startX = indicatorSpacing / 2f
        val endX = w - indicatorSpacing / 2f
        val centerY = h / 2f
        trackRect.set(
            startX,
            centerY - trackHeight / 2,
            endX,
            centerY + trackHeight / 2
        )

        // The tick is trackHeight wide and tickHeight tall, starting at the track's left end; each
        // stop's tick is this rectangle shifted by i * indicatorSpacing.
        tickRect.set(
            trackRect.left * 1.0f,
            centerY - tickHeight / 2,
            trackRect.left + trackHeight * 1.0f,
            centerY + tickHeight / 2
        )

        // The thumb sits on the center of the tick for stop progress. With a 6 px track height the
        // first tick spans 50..56, so progress 2 gives thumbX 53 + 200 = 253.
        thumbX = tickRect.centerX() + indicatorSpacing * progress
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        TraceLogger.mark("jlppna0_1693364399183")
        // Returning true on down makes this view the target for the rest of the gesture, so the
        // move and up events reach dispatchTouchEvent.
        return if (event?.action == MotionEvent.ACTION_DOWN) true else super.onTouchEvent(event)
    }
}
