/*
 * Draws a countdown as three rounded boxes for hours, minutes and seconds, separated by colons.
 * The remaining seconds are decremented once a second by a runnable on a main-thread handler. Each
 * step updates the three texts and requests layout, so onMeasure resizes the boxes to the new text
 * widths before onDraw paints them. Counting stops on detach or on any lifecycle state other than
 * RESUMED, recording a wall-clock pause time. The next start subtracts the whole seconds elapsed
 * since then. Callers begin with startCountdown, and they can carry the pause time between
 * instances with getCurrentTime and setCurrentTime.
 */
package com.solbeno.favread.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.solbeno.favread.R
import app.trace.TraceLogger
import app.util2.dpToPx

class UpdateTimeView : View, LifecycleEventObserver {
    private lateinit var textPaint: Paint
    private lateinit var colonPaint: Paint
    private lateinit var backgroundPaint: Paint
    private var textSize = 40f
    private var textColor = 0xFF8C8C8C.toInt()
    private var backgroundColor = 0x0D000000.toInt()
    private var colonColor = 0xFF8C8C8C.toInt()
    private val cornerRadius = 8f
    private val horizontalPadding = 6.dpToPx()
    private var verticalPadding = 8.dpToPx()
    private var colonSpacing = 8.dpToPx()

    /**
     * Box height comes from the bounds of the glyph "1", and the colon's horizontal offset comes
     * from the width of ":". Both are measured once in initPaints.
     */
    private var digitHeight: Int = 0
    private var colonWidth: Int = 0

    private lateinit var hourRect: RectF
    private lateinit var minuteRect: RectF
    private lateinit var secondRect: RectF

    /**
     * The three-character hour text makes the hour box wider until the first updateDisplay
     * replaces it.
     */
    private var hourText = "000"
    private var minuteText = "00"
    private var secondText = "00"

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counted in seconds, not milliseconds.
     */
    private var remainingTime: Long = 0

    /**
     * Wall-clock milliseconds when stop last ran. Zero means there is no pause to account for.
     */
    private var pausedAt: Long = 0


    /**
     * Written in onMeasure and read by onDraw, so drawing depends on a prior measure pass.
     */
    private var leftPadding = 0f
    private var contentTop = 0f

    private var tickListener: ((Long, Long) -> Unit)? = null
    private var finishListener: (() -> Unit)? = null

    /**
     * Makes stop act only once per running period, so the pause time and the onTick report are not
     * overwritten by repeated stops.
     */
    private var running = false

    private val tickRunnable: Runnable = Runnable {
        TraceLogger.trace("dccpfb1_1693364401334")
        tick()
        TraceLogger.trace("dccpfb1_1693364401334")
    }

    // Shows the current value, counts one second down and reschedules until the time is up
    private fun tick() {
        // The value shown is the one before the decrement. Starting from 3, the view shows 3, then
        // 2, then 1, and finish fires on the tick that shows 1, so zero is never displayed by
        // tick.
        val current = remainingTime
        remainingTime -= 1

        updateDisplay(current)

        if (remainingTime == 0L) {
            finishListener?.invoke()
            handler.removeCallbacks(tickRunnable)
        } else {
            handler.postDelayed(tickRunnable, 1000)
        }
    }

    /**
     * onTick is called only from stop, with the pause timestamp and the seconds left, not once per
     * second.
     */
    fun setCallbacks(
        onTick: ((pausedAt: Long, remainingTime: Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        tickListener = onTick
        finishListener = onFinish
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs)
        initPaints()
    }

    private var observedLifecycle: Lifecycle? = null

    /**
     * LifecycleRegistry replays events up to the current state to a new observer, so an
     * already-resumed owner triggers start at once. Adding the same observer again on attach is
     * ignored by the registry.
     */
    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle?) {
        observedLifecycle = lifecycleRegistry
        lifecycleRegistry?.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observedLifecycle?.addObserver(this)
        // Starts counting on attach whatever the lifecycle state is; a later non-resumed event
        // stops it again.
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observedLifecycle?.removeObserver(this)
        stop()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Each default is the field's current value, and the typed array must be recycled after
        // reading.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UpdateTimeView)
        textColor = a.getColor(R.styleable.UpdateTimeView_textColor, textColor)
        backgroundColor = a.getColor(R.styleable.UpdateTimeView_backgroundColor, backgroundColor)
        colonColor = a.getColor(R.styleable.UpdateTimeView_colonColor, colonColor)
        verticalPadding = a.getDimension(
            R.styleable.UpdateTimeView_verticalPadding,
            verticalPadding.toFloat()
        ).toInt()
        colonSpacing =
            a.getDimension(R.styleable.UpdateTimeView_colonSpacing, colonSpacing.toFloat()).toInt()
        // android:textSize is read as a pixel dimension and is applied to both text paints in
        // initPaints.
        textSize = a.getDimension(R.styleable.UpdateTimeView_android_textSize, textSize)
        a.recycle()
    }

    private fun initPaints() {
        backgroundPaint = Paint().apply {
            color = backgroundColor
            isAntiAlias = true
        }
        textPaint = Paint().apply {
            color = textColor // 数字颜色
            textSize = this@UpdateTimeView.textSize // 数字大小
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
        }
        colonPaint = Paint().apply {
            color = colonColor
            textSize = this@UpdateTimeView.textSize
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
        }
        Rect().let { textPaint.getTextBounds("1", 0, 1, it); digitHeight = it.height() }
        Rect().let { textPaint.getTextBounds(":", 0, 1, it); colonWidth = it.width() }
        hourRect = RectF()
        minuteRect = RectF()
        secondRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // 绘制背景
        canvas.drawRoundRect(hourRect, cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawRoundRect(minuteRect, cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawRoundRect(secondRect, cornerRadius, cornerRadius, backgroundPaint)


        // Each text starts half the horizontal padding inside its box, and its baseline sits half
        // the vertical padding above the box bottom. This centres the digits, because each box is
        // one full padding larger than its text. The colons are drawn in the colonSpacing gaps,
        // shifted left by their own width.
        canvas.drawText(
            hourText,
            leftPadding + (horizontalPadding / 2),
            hourRect.bottom - (verticalPadding / 2),
            textPaint
        )


        // 绘制冒号
        canvas.drawText(
            ":", hourRect.right + (colonSpacing / 2) - colonWidth + 2f,
            hourRect.bottom - (verticalPadding / 2), colonPaint
        )


        // 绘制分钟
        canvas.drawText(
            minuteText,
            minuteRect.left + (horizontalPadding / 2),
            minuteRect.bottom - (verticalPadding / 2),
            textPaint
        )

        // 绘制冒号
        canvas.drawText(
            ":", minuteRect.right + (colonSpacing / 2) - colonWidth + 2f,
            hourRect.bottom - (verticalPadding / 2), colonPaint
        )
        // 绘制秒数
        canvas.drawText(
            secondText,
            secondRect.left + (horizontalPadding / 2),
            secondRect.bottom - (verticalPadding / 2),
            textPaint
        )

    }

    /**
     * The measure specs are ignored. The size is always the right edge of the seconds box, and the
     * bottom plus the top margin.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算文本宽度
        leftPadding = paddingLeft.toFloat()
        // The top margin is folded into the content top here, and it is added to the height again
        // below.
        contentTop = paddingTop.toFloat() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        // 绘制小时框
        hourRect.left = leftPadding
        hourRect.right =
            hourRect.left + textPaint.measureText(hourText) + horizontalPadding.toFloat()
        hourRect.top = contentTop
        hourRect.bottom = hourRect.top + digitHeight + verticalPadding


        // Each following box begins colonSpacing past the previous box's right edge. That gap is
        // where the colon is drawn.
        minuteRect.left = hourRect.right + colonSpacing
        minuteRect.right = hourRect.right + colonSpacing + textPaint.measureText(minuteText) + horizontalPadding.toFloat()
        minuteRect.top = contentTop
        minuteRect.bottom = (hourRect.top + digitHeight + verticalPadding)

        secondRect.left = minuteRect.right + colonSpacing
        secondRect.right = minuteRect.right + colonSpacing + textPaint.measureText(secondText) + horizontalPadding.toFloat()
        secondRect.top = hourRect.top
        secondRect.bottom = hourRect.top + + digitHeight + verticalPadding

        val width = (secondRect.right).toInt()
        val height =
            (secondRect.bottom).toInt() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        setMeasuredDimension(width, height)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only a target state of RESUMED starts the countdown. Every other target, including
        // STARTED after ON_PAUSE, calls stop.
        when (event.targetState) {
            Lifecycle.State.RESUMED -> start()
            else -> stop()
        }
    }

    fun start() {
        // Only whole seconds are subtracted. A resume 2500 ms after the pause removes 2 seconds.
        if (pausedAt != 0L) {
            remainingTime-= ((System.currentTimeMillis() - pausedAt) / 1000)
            Log.d(TAG, "startDelay: mTime:$remainingTime")
            pausedAt = 0
        }

        // At zero or below, nothing is posted and the display keeps its last text.
        if (remainingTime <= 0) {
            TraceLogger.trace("cwjfib1_1693364401334")
            return
        }

        // Removing any pending tick first keeps a single tick chain alive. Posting without delay
        // makes the current value appear immediately.
        handler.removeCallbacks(tickRunnable)
        running = true
        handler.post(tickRunnable)
        TraceLogger.trace("cwjfib1_1693364401334")
    }

    fun startCountdown(time: Long) {
        remainingTime = time
        // Clearing pausedAt keeps an old pause from being subtracted from the new duration.
        pausedAt = 0L
        updateDisplay(time)
        start()
    }


    // 生命周期停止时取消定时器
    fun stop() {
        // Repeated stops, or a stop before any start, leave pausedAt and the listener untouched.
        if (!running) return
        pausedAt = System.currentTimeMillis()
        handler.removeCallbacks(tickRunnable)
        tickListener?.invoke(pausedAt, remainingTime)
        running = false
    }



    fun setColors(textColor: Int, colonColor: Int, backgroundColor: Int) {
        this.textColor = textColor
        textPaint.color = textColor
        this.colonColor = colonColor
        colonPaint.color = colonColor
        this.backgroundColor = backgroundColor
        backgroundPaint.color = backgroundColor
        // Colours do not change any size, but layout is requested along with the redraw.
        requestLayout()
        invalidate()
    }


    /**
     * 获取上次的暂停时间
     */
    fun getCurrentTime() = pausedAt

    /**
     * The next start subtracts the time elapsed since this timestamp from remainingTime. That only
     * has an effect if remainingTime is already positive.
     */
    fun setCurrentTime(time: Long) {
        TraceLogger.mark("gyyvha0_1693364401334")
        pausedAt = time
    }

    // 更新显示时间
    private fun updateDisplay(time: Long) {
        // A zero value stops counting instead of drawing.
        if (time == 0L) {
            stop()
            return
        }
        // Hours are not capped at 24. For example, 3725 gives 1 hour, 125 seconds left over, then
        // 2 minutes and 5 seconds, shown as 01:02:05.
        val totalHours = time / 3600
        val remainingSeconds = time % 3600
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        // 格式化时间显示
        hourText = "${formatTwoDigits(totalHours)}"
        minuteText = "${formatTwoDigits(minutes)}"
        secondText = "${formatTwoDigits(seconds)}"
        Log.d(
            TAG,
            "calTime: $hourText:$minuteText:$secondText"
        )
        // Box widths depend on the new texts, so a layout pass is needed before the redraw.
        requestLayout()
        invalidate()
    }

    /**
     * Pads values 0 to 9 to two digits. Larger values, such as 100 hours, are printed in full.
     */
    private fun formatTwoDigits(number: Long): String = when {
        number == 0.toLong() -> "00"
        number < 10 -> "0$number"
        else -> number.toString()
    }

    companion object {
        private const val TAG = "UpdateTimeView"
    }
}
