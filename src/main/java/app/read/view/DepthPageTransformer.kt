/*
 * Pages at or left of centre slide normally and get elevation -11 times position, so they lie on
 * top; a page up to one width to the right is held in place by translationX and gets -9 times
 * position, so it lies below. E.g. position 0.5 gives translationX of minus half the width and
 * elevation -4.5.
 */
package app.read.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import kotlin.math.abs

/**
 * 当前页向左移出并位于上层，后面的页停留在原处、位于下层
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.elevation = abs(position) - 10 * position
        when {
            position <= 0 -> {
                page.translationX = 0f
            }
            abs(position) <= 1 -> {
                page.translationX = -page.width * position
            }
        }
        TraceLogger.mark("efzura0_1693364400324")
    }
}
