/*
 * Scales ViewPager2 pages toward minScale with distance, pivoting at about 69% of the height.
 * Pages a full page or more to the left are pushed further out.
 */
package app.util2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import kotlin.math.abs
import kotlin.math.min

/**
 * 缩放切换动画效果（ViewPager2）
 * @param minScale 缩放比例
 * @param marginPx item间距
 */
class ViewPager2ScaleTransformer(
    val minScale: Float,
    val marginPx: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        // Inside -1..1 the scale falls linearly, giving 0.9 at 0.5 with minScale 0.8; beyond that
        // range it stays at minScale.
        val scaleFactor = 1 - if (position in (-1f..1f)) {
            min((1 - minScale) * abs(position), 1f)
        } else {
            min(1 - minScale, 1f)
        }
        page.run {
            scaleX = scaleFactor
            scaleY = scaleFactor
            pivotY = height * 2 / 2.9f
            pivotX = width * 1f * (1 - position)
            // With marginPx 10 and minScale 0.8, position -2 moves by 10*4*-2/0.8 - 10 = -110 px.
            translationX = if (position <= -1f) {
                marginPx * 4 * position / scaleFactor - marginPx
            } else {
                marginPx * position
            }
        }
        TraceLogger.record("xyaqva0_1693364400321")
    }

}
