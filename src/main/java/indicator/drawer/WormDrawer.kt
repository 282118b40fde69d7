package indicator.drawer

import android.graphics.Canvas
import indicator.options.IndicatorOptions

/**
 * Rounded boxes, where the checked one stretches like a worm towards the next item while sliding: its
 * head moves on during the first half of the slide and its tail follows during the second.
 */
internal class WormDrawer(indicatorOptions: IndicatorOptions) : BoundsDrawer(indicatorOptions) {

    override fun draw(canvas: Canvas) {
        val count = options.pageCount
        if (count <= 1 && !(options.showForSinglePage && count == 1)) {
            return
        }
        val step = options.normalWidth + options.gap
        paint.color = options.normalColor
        for (i in 0 until count) {
            rectF.set(i * step, 0f, i * step + options.normalWidth, options.sliderHeight)
            drawRect(canvas)
        }
        val progress = options.slideProgress
        val start = options.currentPosition * step
        val head = start + options.normalWidth + step * (progress * 2f).coerceAtMost(1f)
        val tail = start + step * ((progress - 0.5f) * 2f).coerceAtLeast(0f)
        paint.color = options.checkedColor
        rectF.set(tail, 0f, head, options.sliderHeight)
        drawRect(canvas)
    }

    override fun drawRect(canvas: Canvas) {
        val radius = options.sliderHeight / 2f
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }
}
