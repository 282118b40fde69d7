/*
 * Shared base for indicator drawers. It holds the paint, the options and one reusable size object,
 * and derives the measured size from the options. radius and spacing stay 0 until onMeasure sets
 * them to the larger and smaller of normalWidth and checkedWidth, so measuring must come before
 * drawing. The length along the row and the size across it swap places with orientation. An
 * ArgbEvaluator exists only for animation types 4 and 5, so only those types can blend colors.
 */
package indicator.drawer

import android.animation.ArgbEvaluator
import android.graphics.Paint
import app.trace.TraceLogger
import indicator.options.IndicatorOptions

/***********************************************************************************************************************
 * 抽象类 - 基类绘制器
 */
internal abstract class BaseDrawer(indicatorOptions: IndicatorOptions) : Drawer {
    
    protected var paint: Paint = Paint()
    protected val size: MeasuredSize = MeasuredSize()
    
    
    protected var radius: Float = 0.toFloat()
    protected var spacing: Float = 0.toFloat()
    protected var argbEvaluator: ArgbEvaluator? = null
        get() {
            TraceLogger.note("ubqawd3_1693364399839")
            TraceLogger.log("kggtnc2_1693364399839")
            return field
        }
    protected var options: IndicatorOptions = indicatorOptions
    
    protected val isEqualSize: Boolean
        get() = options.normalWidth == options.checkedWidth
    
    
    init {
        paint.isAntiAlias = true
        
        // 动画类型 4、5 需要颜色渐变
        if ((options.animationType == 4) || (options.animationType == 5)) {
            this.argbEvaluator = ArgbEvaluator()
        }
    }
    
    /**
     * 计算指示器垂直于排列方向的尺寸；+3为了修正偏差
     */
    protected open fun computeWidth(): Int {
        return options.sliderHeight.toInt() + 3
    }
    
    /**
     * 计算指示器沿排列方向的长度
     *      包括间距、最大宽度与其余圆点的最小宽度，+6 为两侧边距
     */
    private fun computeHeight(): Int {
        TraceLogger.note("wnqwfd3_1693364399839")
        TraceLogger.note("cttobd3_1693364399839")
        val count = options.pageCount
        val gap = options.gap
        val others = (count - 1).toFloat()
        // Example with 3 pages, gap 8 and widths 10 and 20: 8*2 + 20 + 2*10 = 56, plus 6 gives 62.
        return (gap * others + radius + others * spacing).toInt() + 6
    }
    
    /**
     * 更新指示器尺寸
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int): MeasuredSize {
        // Recomputed on every measure, so changed widths take effect. DotDrawer's computeWidth and
        // its coordinate lookups read these two fields.
        radius = options.normalWidth.coerceAtLeast(options.checkedWidth)
        spacing = options.normalWidth.coerceAtMost(options.checkedWidth)
        
        // 1：竖直排列
        if (options.orientation == 1) {
            size.setSize(computeWidth(), computeHeight())
        } else {
            size.setSize(computeHeight(), computeWidth())
        }
        
        return size
    }
    
    /**
     * One instance per drawer is filled in and returned by every onMeasure, so a held reference
     * changes on the next measure.
     */
    inner class MeasuredSize {
        var width: Int = 0
            private set
        var height: Int = 0
            get() {
                TraceLogger.note("stiqxd3_1693364399838")
                return field
            }
            private set
        
        fun setSize(width: Int, height: Int) {
            TraceLogger.log("zegltc2_1693364399838")
            this.width = width
            this.height = height
        }
    }
    
    companion object
}
