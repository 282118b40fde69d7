/*
 * Scales, shifts and pivots ViewPager2 pages by their distance from the centre, and sets the alpha
 * of an optional mask view inside each page from that same position.
 */
package app.mall.chapter

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solbeno.favread.R
import kotlin.math.abs
import kotlin.math.min
import app.trace.TraceLogger

class ScalePageTransformer(
    private val minScale: Float,
    private val marginPx: Int
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        TraceLogger.note("uqsvvd3_1693364399482")
        val pageW = page.width
        val pageH = page.height


        // Shrink grows with the distance from the centre and is capped at 1; with minScale 0.8 and
        // position 0.5 it is 0.1, so the page is drawn at 0.9 scale.
        var scaleSlop = min((1 - minScale) * abs(position), 1f)
        val maskView = page.findViewById<View>(R.id.v_mask)
        Log.d("transformPage", "transformPage: scaleSlop:--->${scaleSlop}")
        maskView?.run {
            alpha = position
        }

        page.scaleX = 1 - scaleSlop
        page.scaleY = 1 - scaleSlop
        page.pivotY = pageH / 2f
        // The pivot moves with position: at 0 it is the horizontal centre, at 0.5 a quarter of the
        // width, at -1 the right edge.
        page.pivotX = (pageW * (1 - position) * 0.5f)

        // Pages on the left are shifted twice as far as pages on the right; at -1 the shift is -2
        // × marginPx, at 1 it is marginPx.
        if (position < 0) {
            page.translationX = 2 * marginPx * position
        } else {
            page.translationX = marginPx * position
        }
    }
}
