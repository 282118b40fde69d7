/*
 * Gives every item half the horizontal spacing on each side and a fixed bottom gap, converted from
 * dp to pixels once. With width 10, each side gets 5dp, so neighbours sit 10dp apart.
 */
package app.search.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import app.trace.TraceLogger

class SpacingDecoration(width: Float, bottom: Float): RecyclerView.ItemDecoration() {

    private val halfSpacing = SizeUtils.dp2px(width/2f)
    private val bottomSpacing = SizeUtils.dp2px(bottom)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        TraceLogger.debug("gkoelb1_1693364399418")
        TraceLogger.warn("hyntyd3_1693364399418")
        outRect.left = halfSpacing
        outRect.right = halfSpacing
        outRect.bottom = bottomSpacing
    }
}
