/*
 * Sets horizontal insets for StaggeredGridLayoutManager rows. Items in the first row by adapter
 * position get no left inset, and items in the last row get no right inset. All other items get
 * spacing on both sides.
 */
package app.banner.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.trace.TraceLogger
import app.util2.dpToPx

class StaggeredSpacingDecoration(private val spacing: Int = 8.dpToPx()) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        TraceLogger.track("eiojic2_1693364399456")
        TraceLogger.note("hmqdnd3_1693364399456")
        val position = parent.getChildAdapterPosition(view)
        var isFirst = position == 0
        var isLast = position == (parent.adapter?.itemCount ?: 0) - 1

        // With staggered spans, the whole first row counts as "first" and the whole last row as "last"
        val layoutManager = parent.layoutManager
        val isTwoItemsFirstLine = if (layoutManager is StaggeredGridLayoutManager) {
            val columnCount = layoutManager.spanCount
            position < columnCount
        } else {
            false
        }

        val isTwoItemsLastLine = if (layoutManager is StaggeredGridLayoutManager) {
            val columnCount = layoutManager.spanCount
            // (n - 1) % span + 1 is the size of the last row: with 2 spans, 5 items give 1, so
            // only position 4 matches, and 6 items give 2, so positions 4 and 5 match.
            position >= (parent.adapter?.itemCount ?: Int.MAX_VALUE).let { it - ((it - 1) % columnCount + 1) }
        } else {
            false
        }

        // The first-row case is checked first, so it wins when a position is in both rows.
        if (isFirst || isTwoItemsFirstLine) { outRect.left = 0;outRect.right = spacing }
        else if (isLast || isTwoItemsLastLine) { outRect.left = spacing;outRect.right = 0 }
        else { outRect.left = spacing;outRect.right = spacing }
    }
}
