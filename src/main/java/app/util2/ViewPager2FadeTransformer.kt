/*
 * Scales ViewPager2 pages toward minScale with distance. It also fades pages right of center and
 * pushes pages a full page or more to the left further out.
 */
package app.util2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 渐变效果
 *
 */
class ViewPager2FadeTransformer(
    val minScale: Float,
    val marginPx: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        val scaleFactor = 1 - if (position in (-1f..1f)) {
            min((1 - minScale) * abs(position), 1f)
        } else {
            min(1 - minScale, 1f)
        }
        page.run {
            // Position 0.2 gives alpha 0.8; from 0.4 onward to the right, alpha stays at 0.6.
            alpha = max(1 - position, 0.6f)
            scaleX = scaleFactor
            scaleY = scaleFactor
            pivotY = height / 2f
            pivotX = width * 1f * (1 - position)
            // With marginPx 10 and minScale 0.8, position -2 moves by 10*2*-2/0.8 - 10 = -60 px.
            translationX = if (position <= -1f) {
                marginPx * 2 * position / scaleFactor - marginPx
            } else {
                marginPx * position
            }
        }
        TraceLogger.note("nsesod3_1693364400303")
    }

}
