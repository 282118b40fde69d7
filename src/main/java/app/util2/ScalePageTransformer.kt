/*
 * Shrinks ViewPager pages as they leave the center and shifts each by marginPx per page of
 * distance.
 */
package app.util2

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.trace.TraceLogger
import kotlin.math.abs
import kotlin.math.min

/**
 * 缩放切换动画效果（ViewPager）
 * @param minScale 缩放比例，范围0~1
 * @param marginPx item间距，单位px
 */
class ScalePageTransformer(
    val minScale: Float,
    val marginPx: Int
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        TraceLogger.track("nktyxb1_1693364400321")
        TraceLogger.mark("sakvqc2_1693364400321")
        val width = page.width
        val height = page.height
        // With minScale 0.8, position 0.5 gives 0.9, -1 gives 0.8 and 2 gives 0.6. The min caps
        // the reduction at 1, so scale never drops below 0.
        val scaleFactor = 1 - min((1 - minScale) * abs(position), 1f)
        page.run {
            scaleX = scaleFactor
            scaleY = scaleFactor
            pivotY = height / 2f
            pivotX = width * 0.5f * (1 - position)
            translationX = marginPx * position
        }
    }

}
