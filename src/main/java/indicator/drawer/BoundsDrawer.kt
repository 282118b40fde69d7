package indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import indicator.options.IndicatorOptions

/**
 * Base of the drawers whose items are boxes: each item's bounds go into rectF, in its colour, and the
 * subclass draws the box. The current item is checkedWidth wide, the others normalWidth; all are
 * sliderHeight high.
 */
internal abstract class BoundsDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    protected val rectF: RectF = RectF()

    override fun draw(canvas: Canvas) {
        val count = options.pageCount
        if (count <= 1 && !(options.showForSinglePage && count == 1)) {
            return
        }
        var left = 0f
        for (i in 0 until count) {
            val checked = i == options.currentPosition
            val width = if (checked) options.checkedWidth else options.normalWidth
            paint.color = if (checked) options.checkedColor else options.normalColor
            rectF.set(left, 0f, left + width, options.sliderHeight)
            drawRect(canvas)
            left += width + options.gap
        }
    }

    protected abstract fun drawRect(canvas: Canvas)
}
