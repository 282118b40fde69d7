/*
 * Draws the dot indicator. Every page is first drawn as an unselected circle in normalColor, then
 * the selected marker is drawn according to animationType, currentPosition and slideProgress.
 * Positions come from IndicatorCoordinates using the radius set in BaseDrawer.onMeasure, and every
 * shape is offset by PADDING. Types 0 and 2 slide a checked-size dot toward the next page, type 4
 * shrinks the current dot while growing the next, type 5 blends colors between them, and type 3
 * stretches a rounded bar. The paint is shared, so each routine sets its color before drawing.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.trace.TraceLogger
import indicator.options.IndicatorOptions
import indicator.utils.IndicatorCoordinates

/***********************************************************************************************************************
 * 类 - 常用指示器绘制器类 - 默认点Dot、滑动指示器Slider
 */
internal class DotDrawer : BaseDrawer {
    
    private val rect: RectF = RectF()
    
    constructor(indicatorOptions: IndicatorOptions) : super(indicatorOptions)
    
    /**
     * Replaces the slider-height base version: the larger width plus 3 PADDING on each side.
     */
    override fun computeWidth(): Int {
        TraceLogger.mark("odwzob1_1693364399840")
        TraceLogger.mark("dypxxb1_1693364399840")
        return radius.toInt() + 6
    }
    
    /**
     * 绘制画布
     */
    override fun draw(canvas: Canvas) {
        val count = options.pageCount
        
        // Draw if there are two or more items, or a single item when allowed.
        val draw = count > 1 || (options.showForSinglePage && count == 1)
        if (draw) {
            drawInactive(canvas)
            drawDots(canvas)
        }
    }
    
    /**
     * 绘制圆点
     *
     * @param canvas         绘制画布
     * @param coordinateX    圆心x
     * @param coordinateY    圆心y
     * @param radius         圆半径
     */
    private fun drawDot(canvas: Canvas, coordinateX: Float, coordinateY: Float, radius: Float) {
        // Offsets both axes by PADDING to match the margin added when measuring.
        canvas.drawCircle(coordinateX + PADDING, coordinateY + PADDING, radius, paint)
    }
    
    /**
     * 绘制选中的Slider样式的指示器滑动
     *
     * @param canvas 绘制画布
     */
    private fun drawSlider(canvas: Canvas) {
        val currentPosition: Int = options.currentPosition
        val selectedCoordinateX: Float = IndicatorCoordinates.getCoordinateX(options,
            radius,
            currentPosition)
        val selectingCoordinateX: Float = IndicatorCoordinates.getCoordinateX(options,
            radius,
            (currentPosition + 1) % options.pageCount)
        
        // Example: current x 20, next x 50, progress 0.4 gives distance 12, so the dot is drawn at
        // 32.
        val distance: Float =
            (selectingCoordinateX - selectedCoordinateX) * options.slideProgress
        val x: Float = selectedCoordinateX + distance
        val y: Float = IndicatorCoordinates.getCoordinateY(radius)
        // This local shadows the field; the coordinate calls above still used the larger width.
        val radius: Float = options.checkedWidth / 2F
        
        drawDot(canvas, x, y, radius)
    }
    
    /**
     * 绘制选中的Scale样式的指示器放大镜效果滑动
     *
     * @param canvas 绘制画布
     */
    private fun drawScale(canvas: Canvas) {
        val selectedPosition: Int = options.currentPosition
        val progress: Float = options.slideProgress
        
        // The two colors below swap as progress runs from 0 to 1. Both casts rely on
        // argbEvaluator, which BaseDrawer creates only for animation types 4 and 5.
        var coordinateX: Float = IndicatorCoordinates.getCoordinateX(options, radius, selectedPosition)
        val coordinateY: Float = IndicatorCoordinates.getCoordinateY(radius)
        
        // 初始放大那个大小的圆点
        paint.color = argbEvaluator?.evaluate(
            progress,
            options.checkedColor,
            options.normalColor
        ) as Int
        drawDot(canvas, coordinateX, coordinateY, options.normalWidth / 2f)
        // 移动到新位置（放大镜放大，缩小效果）
        paint.color = argbEvaluator?.evaluate(
            1 - progress,
            options.checkedColor,
            options.normalColor
        ) as Int
        
        // At the tail position, the next position is the first one.
        if (selectedPosition == options.pageCount - 1) {
            coordinateX = IndicatorCoordinates.getCoordinateX(options, radius, 0)
        } else {
            // Otherwise move to the next position.
            val x = coordinateX
            val length = options.gap
            val radius = options.normalWidth
            // The next center is computed directly as gap plus normalWidth to the right, e.g. x
            // 20, gap 8, width 10 gives 38.
            coordinateX = x + length + radius
        }
        drawDot(canvas, coordinateX, coordinateY, options.checkedWidth / 2f)
    }
    
    /**
     * 绘制所有未选择的指示器基本样式
     *
     * @param canvas 绘制画布
     */
    private fun drawInactive(canvas: Canvas) {
        // Dots get normal size, but positions use this.radius, the larger width, so they share
        // centers with the selected marker.
        val radius: Float = options.normalWidth
        paint.color = options.normalColor
        val count: Int = options.pageCount
        
        for (position in 0 until count) {
            // Get the Drawing Center X/Y coordinates.
            val coordinateX: Float = IndicatorCoordinates.getCoordinateX(options, this.radius, position)
            val coordinateY: Float = IndicatorCoordinates.getCoordinateY(this.radius)
            
            // Draw base Inactive inactive(未选中).
            drawDot(canvas, coordinateX, coordinateY, radius / 2)
        }
    }
    
    /**
     * 绘制虫状样式指示器滑动
     *
     * @param canvas 绘制画布
     */
    private fun drawWorm(canvas: Canvas) {
        val selectingPosition: Int = options.currentPosition
        val progress: Float = options.slideProgress
        
        var coordinateX: Float = IndicatorCoordinates.getCoordinateX(options, radius, selectingPosition)
        val coordinateY: Float = IndicatorCoordinates.getCoordinateY(radius)
        
        // At progress 1 the current dot is skipped, since it has shrunk to normal size over the
        // base dot.
        if (progress < 1) {
            paint.color = argbEvaluator?.evaluate(
                progress,
                options.checkedColor,
                options.normalColor
            ) as Int
            // The radius goes from checkedWidth/2 at progress 0 to normalWidth/2 at 1, e.g. widths
            // 20 and 10 at progress 0.5 give 7.5.
            drawDot(canvas, coordinateX, coordinateY,
                options.checkedWidth / 2 - (options.checkedWidth / 2 - options.normalWidth / 2) * progress)
        }
        // On the last page the growing dot sits at x = radius/2, not at a looked-up page 0
        // coordinate. It grows from spacing/2 to radius/2.
        if (selectingPosition == options.pageCount - 1) {
            paint.color = argbEvaluator?.evaluate(
                progress,
                options.normalColor,
                options.checkedColor
            ) as Int
            drawDot(canvas, radius / 2, coordinateY, spacing / 2 + (radius / 2 - spacing / 2) * progress)
        } else if (progress > 0) {
            paint.color = argbEvaluator?.evaluate(
                progress,
                options.normalColor,
                options.checkedColor
            ) as Int
            val radius = options.normalWidth
            // The center steps gap plus normalWidth to the right, the same step drawScale uses.
            coordinateX = coordinateX + options.gap
            
            val x = coordinateX
            val normalWidth = options.normalWidth
            drawDot(
                canvas,
                x + radius,
                coordinateY,
                normalWidth / 2 + (options.checkedWidth / 2 - radius / 2) * progress
            )
        }
    }
    
    /**
     * 绘制所有选中指示器样式+动画
     *
     * @param canvas 绘制画布
     */
    private fun drawDots(canvas: Canvas) {
        TraceLogger.mark("tktchb1_1693364399840")
        TraceLogger.note("upwhqd3_1693364399840")
        // checkedColor stays for slider and rounded; worm and scale overwrite it with blended
        // colors. Any type other than 0, 2, 3, 4 or 5 draws no selected marker.
        paint.color = options.checkedColor
        val type: Int = options.animationType
        
        when (type) {
            0,
            2 -> {
                drawSlider(canvas)
            }
            4 -> {
                drawWorm(canvas)
            }
            5 -> {
                drawScale(canvas)
            }
            3 -> {
                drawRounded(canvas)
            }
            else -> {
            }
        }
    }
    
    /**
     * 绘制圆角样式
     *
     * @param canvas 绘制画布
     */
    private fun drawRounded(canvas: Canvas) {
        TraceLogger.log("dtklqc2_1693364399840")
        TraceLogger.log("ucmhqc2_1693364399840")
        val distance: Float = options.normalWidth
        val progress: Float = options.slideProgress
        
        val selectedPosition: Int = options.currentPosition
        
        val itemLength: Float = options.gap + options.normalWidth
        val w: Float = itemLength * 2F
        
        val coordinateX: Float = IndicatorCoordinates.getCoordinateX(options, radius, selectedPosition)
        // The left edge stays on the current dot until progress passes 0.5, then travels
        // 2*itemLength per unit of progress. With itemLength 18, progress 0.75 shifts it by 9.
        val left: Float = ((progress - 0.5F) * w).coerceAtLeast(0F) + coordinateX
        val top: Float = PADDING.toFloat()
        // The right edge also moves 2*itemLength per unit but stops at one itemLength: progress
        // 0.25 adds 9, and 0.5 onward adds 18.
        val right: Float = coordinateX + (progress * w).coerceAtMost(itemLength) +
                options.normalWidth / 2F + PADDING
        val bottom: Float = distance + PADDING
        
        // Pulls the start back by half normalWidth so the bar begins at the dot's edge, plus
        // PADDING like the circles.
        rect.set(left - options.normalWidth / 2F + PADDING, top, right, bottom)
        canvas.drawRoundRect(
            rect,
            distance.toFloat(),
            distance.toFloat(),
            paint
        )
    }
    
    companion object {
        /**
         * Margin per side, matching the +6 in computeWidth and computeHeight.
         */
        private const val PADDING: Int = 3
    }
    
}
