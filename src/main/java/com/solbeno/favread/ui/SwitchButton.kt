/*
 * Draws a toggle switch on a canvas: a rounded track whose color blends between closeColor and
 * openColor as the thumb moves, and a round thumb placed by offset. animateTo flips targetOpen and
 * nudges offset one step off its end. After that, each redraw moves offset another step toward the
 * target while it lies between 0 and maxOffset. When offset reaches an end, onDraw commits opened
 * and notifies openCloseListener. onSizeChanged sets maxOffset and step from the real size, and
 * setIsOpen jumps straight to a state without sliding.
 */
package com.solbeno.favread.ui

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.wellara.bellemex.traces.ClickGlobalListener

import app.trace.TraceLogger

import app.util2.ThrottleGate

import androidx.core.content.ContextCompat

class SwitchButton : BaseView, View.OnClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each color attribute falls back to a day palette color. clickToSwitch defaults to true,
        // so taps toggle the switch unless the layout sets it to false.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        val clickToSwitch = ta.getBoolean(R.styleable.SwitchButton_clickToSwitch, true)
        openColor = ta.getColor(R.styleable.SwitchButton_bgOpenColor, ContextCompat.getColor(context,R.color.day1))
        closeColor = ta.getColor(R.styleable.SwitchButton_bgCloseColor,  ContextCompat.getColor(context,R.color.day7))
        thumbOpenColor = ta.getColor(R.styleable.SwitchButton_btnOpenColor,  ContextCompat.getColor(context,R.color.day))
        thumbCloseColor = ta.getColor(R.styleable.SwitchButton_btnCloseColor,  ContextCompat.getColor(context,R.color.day))
        ta.recycle()
        if (clickToSwitch) {
            ClickGlobalListener.attachClickListener(this, this)
        }
        // strokePaint draws only the spinning arc shown while animating is true. Its color follows
        // opened through setOpen and setColors.
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
    }

    /**
     * 当前开关状态
     */
    @JvmField
    var opened = false

    /**
     * 滑块偏移量
     */
    @JvmField
    var offset = 0f

    /**
     * 滑块最大偏移量
     */
    @JvmField
    var maxOffset = 0f

    /**
     * 每次变动偏移量
     */
    @JvmField
    var step = 0f

    /**
     * 是否正在执行动画
     */
    @JvmField
    var animating = false

    /**
     * 开关开启状态
     */
    @JvmField
    var targetOpen = false

    /**
     * drawArc 参数
     */
    @JvmField
    var arcAngle = 0f

    /**
     * 画笔
     */
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 颜色渐变计算
     */
    @JvmField
    val colorEvaluator = ArgbEvaluator()

    /**
     * Uses the system display density, not the context's resources. It only sizes the initial
     * radii and stroke width; onSizeChanged later replaces the radii.
     */
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density
    /**
     * Always half the track height; onSizeChanged resets it to h / 2.
     */
    @JvmField
    var trackRadius: Float = 14f * density
    /**
     * Kept at 11/13 of trackRadius, which leaves a gap of trackRadius minus thumbRadius around the
     * thumb.
     */
    @JvmField
    var thumbRadius: Float = 11f * density
    /**
     * Reused every frame so onDraw allocates no new rectangle.
     */
    @JvmField
    val thumbRect = RectF()

    @JvmField
    val strokeWidth: Float = 4 * density

    @JvmField
    var strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 开关开启状态背景颜色
     */
    @JvmField
    var openColor = 0

    /**
     * 开关关闭状态背景颜色
     */
    @JvmField
    var closeColor = 0

    /**
     * 开关开启状态滑块颜色
     */
    @JvmField
    var thumbOpenColor = 0

    /**
     * 开关关闭状态滑块颜色
     */
    @JvmField
    var thumbCloseColor = 0

    /**
     * 设置开启状态
     * @param open true打开，false关闭
     */
    private fun setOpen(open: Boolean) {
        // Changes only the stored state and the arc color; callers handle offset, targetOpen and
        // the listener.
        opened = open
        if (open) {
            strokePaint.color = openColor
        } else {
            strokePaint.color = closeColor
        }
    }

    override fun defaultHeight(): Int = (trackRadius * 2).toInt()

    /**
     * Width is trackRadius times 46/13. At trackRadius 14 that is (14*46/13).toInt() = 49, against
     * a height of 28.
     */
    override fun defaultWidth(): Int {
        TraceLogger.mark("adepsb1_1693364399198")
        return (trackRadius * 46 / 13).toInt()
    }

    /**
     * 设置底色和滑块颜色
     */
    fun setColors(openColor: Int, closeColor: Int, thumbOpenColor: Int, thumbCloseColor: Int) {
        // strokePaint follows the current opened state at once, and the track and thumb pick up
        // the new colors on the next onDraw.
        this.openColor = openColor
        this.closeColor = closeColor
        this.thumbOpenColor = thumbOpenColor
        this.thumbCloseColor = thumbCloseColor
        if (opened) {
            strokePaint.color = openColor
        } else {
            strokePaint.color = closeColor
        }
        invalidate()
    }

    /**
     * 动画切换
     * @param target 动画目标位置true打开，false关闭
     */
    fun animateTo(target: Boolean? = null) {
        // With no argument, target is null and never equals targetOpen, so every call flips the
        // target. Offset is nudged only when it sits exactly at 0 or maxOffset. In mid-slide,
        // flipping targetOpen just reverses the direction onDraw moves the thumb.
        animating = false
        if (target != targetOpen) {
            targetOpen = !targetOpen
            if (offset == 0f) {
                offset += step
                invalidate()
            } else if (offset == maxOffset) {
                offset -= step
                invalidate()
            }
        }
    }

    override fun onClick(v: View) {
        // ThrottleGate decides whether a tap goes through; a blocked tap does nothing.
        if (ThrottleGate.allowNext()) {
            animateTo()
        }
    }

    override fun onDraw(canvas: Canvas) {
        TraceLogger.log("zrlvdd3_1693364399198")
        // Ranges from 0 when closed to 1 when fully open. With maxOffset 66 and offset 33, the
        // colors are blended halfway.
        val transition = offset / maxOffset
        val currentBgColor = colorEvaluator.evaluate(transition, closeColor, openColor) as Int
        paint.color = currentBgColor
        canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), trackRadius, trackRadius, paint)

        // When both thumb colors are equal, blending is skipped and opened picks the color.
        if (thumbCloseColor == thumbOpenColor) {
            paint.color = if (opened) thumbOpenColor else thumbCloseColor
        } else {
            val currentThumbColor = colorEvaluator.evaluate(transition, thumbCloseColor, thumbOpenColor) as Int
            paint.color = currentThumbColor
        }
        val trackThumbGap = trackRadius - thumbRadius
        // The thumb sits trackThumbGap inside the track and is shifted right by offset. With h 26
        // the gap is 13 - 11 = 2, so the thumb spans x from 2+offset to 24+offset.
        thumbRect.set(trackThumbGap + offset, trackThumbGap, trackThumbGap + offset + 2 * thumbRadius, measuredHeight - trackThumbGap - 1)
        canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, paint)

        if (animating) {
            // The arc is inset by 3/4 of the stroke width inside the thumb and sweeps 135 degrees.
            // It advances 15 degrees per frame and redraws continuously while animating stays
            // true.
            val strokeGap = strokeWidth * 3 / 4
            canvas.drawArc(
                    thumbRect.left + strokeGap,
                    thumbRect.top + strokeGap,
                    thumbRect.right - strokeGap,
                    thumbRect.bottom - strokeGap,
                    arcAngle,
                    270f / 2,
                    false,
                    strokePaint)
            arcAngle += 15
            invalidate()
        } else {
            // An offset strictly inside the range means a slide is in progress, so step toward the
            // target, clamp at the end and request another frame. The early return means opened
            // changes only once offset lands on an end.
            if (offset > 0 && offset < maxOffset) {
                if (targetOpen) {
                    offset += step
                    if (offset > maxOffset) offset = maxOffset
                } else {
                    offset -= step
                    if (offset < 0) offset = 0f
                }
                invalidate()
                TraceLogger.log("zrlvdd3_1693364399198")
                return
            } else {
                // At an end, opened takes targetOpen, the view redraws with the new arc color, and
                // the listener hears the new state once.
                if (opened != targetOpen) {
                    setOpen(targetOpen)
                    invalidate()
                    openCloseListener?.onOpenCloseChanged(targetOpen)
                }
            }
        }
        TraceLogger.log("zrlvdd3_1693364399198")
    }

    /**
     * For example, w 92 and h 26 give trackRadius 13, thumbRadius 11, a maxOffset (thumb travel)
     * of 66 and a step of 4.6, so a full slide takes about 15 frames. An open switch is snapped to
     * the right end, while a closed one keeps its offset.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        trackRadius = h / 2f
        thumbRadius = trackRadius * 11 / 13
        maxOffset = w - h.toFloat()
        step = w / 20f
        if (opened) {
            offset = maxOffset
        }
        TraceLogger.mark("cpkptb1_1693364399198")
    }

    /**
     * Sets the state without sliding and without calling openCloseListener, because opened already
     * equals targetOpen when onDraw next runs. Before the first layout maxOffset is 0, so an open
     * switch gets offset 0 until onSizeChanged moves it to the right end.
     */
    fun setIsOpen(open: Boolean) {
        animating = false
        // Does nothing when both opened and targetOpen already match open.
        if (opened != open || targetOpen != open) {
            setOpen(open)
            targetOpen = open
            offset = if (open) maxOffset else 0f
            if (isAttachedToWindow) {
                invalidate()
            }
        }
    }

    interface OnOpenCloseListener {
        fun onOpenCloseChanged(open: Boolean)
    }

    /**
     * 开关状态变化回调
     */
    @JvmField
    var openCloseListener: OnOpenCloseListener? = null

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOpenCloseCallback(callback: OnOpenCloseListener) {
        openCloseListener = callback
    }
}
