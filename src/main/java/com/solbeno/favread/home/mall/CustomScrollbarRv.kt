/*
 * Wraps the inherited recyclerView in this frame layout and estimates the total horizontal scroll
 * width of its content. The estimate multiplies the decorated width of the first child by the
 * number of columns. It then adds the list's start and end padding.
 */
package com.solbeno.favread.home.mall

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.solbeno.favread.views.TabScrollFrameLayout

class CustomScrollbarRv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabScrollFrameLayout(context, attrs, defStyleAttr) {

    private var scrollPosition = 0
    private var scrollOffset = 0
    private val itemBounds = Rect()

    init {
        addView(this.recyclerView)
    }

    private fun getHorizontalLinearLayoutManager(): LinearLayoutManager? {
        return (recyclerView.layoutManager as? LinearLayoutManager)
            ?.takeIf { it.orientation == RecyclerView.HORIZONTAL }
    }

    private fun getItemCount(): Int {
        val lm = getHorizontalLinearLayoutManager() ?: return 0
        val count = lm.itemCount.takeIf { it != 0 } ?: return 0
        // Only horizontal linear managers count, grids included. A grid counts columns, so 7 items
        // in 2 rows give (7-1)/2+1 = 4.
        return if (lm is GridLayoutManager) (count - 1) / lm.spanCount + 1 else count
    }

    private fun getItemWidth(): Int {
        if (recyclerView.childCount == 0) return 0
        recyclerView.getChildAt(0).let {
            // Uses decorated bounds with margins, so item decorations and margins are part of the
            // width. Returns 0 before any child is laid out.
            recyclerView.getDecoratedBoundsWithMargins(it, itemBounds)
            return itemBounds.width()
        }
    }

    fun trackExposure() {
    }

    /**
     * @return scroll total range
     */
    fun getScrollRange(): Int {
        // logic range: paddingStart + item * count + paddingEnd - (count - 2) * 8dp
        val itemCount = getItemCount()
        if (itemCount == 0) return 0
        val itemWidth = getItemWidth()
        if (itemWidth == 0) return 0
        // For example, with 16px padding on each side, an item width of 100px and 4 columns: 16 +
        // 400 + 16 - 2*8dp.
        val logicRange =
            (recyclerView.paddingStart + itemWidth * itemCount + recyclerView.paddingEnd - (itemCount - 2) * dpToPx(8))
        return logicRange
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Scroll state starts over each time the view is attached to a window.
        scrollPosition = 0
        scrollOffset = 0
        trackExposure()
    }
}
