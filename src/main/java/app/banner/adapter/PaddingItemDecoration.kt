/*
 * Gives each item left and right insets: 24dp on the outer side of the first and last items, and
 * 5dp elsewhere.
 */
package app.banner.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.dpToPx

class PaddingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        TraceLogger.record("grhcxb1_1693364399460")
        TraceLogger.point("lnowta0_1693364399460")
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1

        // A single item is both first and last, so it gets 24dp on both sides.
        if (isFirst) { outRect.left = 24.dpToPx();outRect.right = (if (isLast) 24 else 5).dpToPx() }
        else if (isLast) { outRect.left = 5.dpToPx();outRect.right = 24.dpToPx()}
        else { outRect.right = 5.dpToPx();outRect.left = 5.dpToPx() }
    }
}
