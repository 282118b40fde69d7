/*
 * Sets horizontal item insets: the first and last items, or with a GridLayoutManager the whole
 * first and last rows, get double spacing on their outer side and single spacing inside.
 */
package app.banner.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.dpToPx

class GridSpacingDecoration(private val spacing: Int = 8.dpToPx()) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        TraceLogger.record("tcxjeb1_1693364399438")
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1

        // In a grid, the whole first row counts as "first" and the whole last row as "last"
        val layoutManager = parent.layoutManager
        val isTwoItemsFirstLine = if (layoutManager is GridLayoutManager) {
            val columnCount = layoutManager.spanCount
            position < columnCount
        } else {
            false
        }

        val isTwoItemsLastLine = if (layoutManager is GridLayoutManager) {
            val columnCount = layoutManager.spanCount
            // With no adapter the count is Int.MAX_VALUE, so no position is in the last row.
            val itemCount = parent.adapter?.itemCount ?: Int.MAX_VALUE
            val lastRowSize = itemCount % columnCount
            // Example with 3 spans: 7 items leave a last row of 1, so only position 6 matches; 6
            // items give remainder 0, so positions 3 to 5 match.
            position >= itemCount - if (lastRowSize == 0) columnCount else lastRowSize
        } else {
            false
        }

        // The first-row branch is checked first, so in a one-row grid every item gets the
        // first-row insets.
        if (isFirst || isTwoItemsFirstLine) {
            outRect.left = spacing * 2
            outRect.right = spacing
        } else if (isLast || isTwoItemsLastLine) {
            outRect.left = spacing
            outRect.right = spacing * 2
        } else {
            outRect.left = spacing
            outRect.right = spacing
        }

        TraceLogger.record("tcxjeb1_1693364399438")
    }
}
