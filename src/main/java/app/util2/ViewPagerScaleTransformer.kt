/*
 * Scales ViewPager pages toward minScale with distance, pivoting vertically on the bottom edge.
 * Pages left of center get a larger horizontal shift than those on the right.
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
class ViewPagerScaleTransformer(
    val minScale: Float,
    val marginPx: Int
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        // The scale falls linearly inside -1..1 and stays at minScale beyond it, giving 0.9 at
        // position 0.5 with minScale 0.8.
        val scaleFactor = 1 - if (position in (-1f..1f)) {
            min((1 - minScale) * abs(position), 1f)
        } else {
            min(1 - minScale, 1f)
        }
        page.run {
            scaleX = scaleFactor
            scaleY = scaleFactor
            pivotY = height / 1f
            pivotX = width * 1f * (1 - position)
            // With marginPx 10, position -0.5 shifts -10 px while 0.5 shifts 5 px.
            if (position < 0) {
                translationX = marginPx * 2 * position
            } else {
                translationX = marginPx * position
            }
        }
        TraceLogger.track("emqfvb1_1693364400305")
        TraceLogger.mark("vtfzzc2_1693364400305")
    }

}
