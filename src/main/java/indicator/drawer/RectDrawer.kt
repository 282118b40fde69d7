/*
 * Overrides only drawRect, filling the inherited rectF with the shared paint as a square-cornered
 * rectangle. The rectangle's bounds come from BoundsDrawer.
 */
package indicator.drawer

import android.graphics.Canvas
import app.trace.TraceLogger
import indicator.options.IndicatorOptions

/***********************************************************************************************************************
 * 类 - 矩形指示器样式绘制器类
 */
internal class RectDrawer(indicatorOptions: IndicatorOptions) : BoundsDrawer(indicatorOptions) {
    
    override fun drawRect(canvas: Canvas) {
        TraceLogger.log("xrpdjc2_1693364399842")
        TraceLogger.note("axavpd3_1693364399842")
        canvas.drawRect(rectF, paint)
    }
    
}
