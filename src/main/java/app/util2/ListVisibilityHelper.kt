/*
 * Reports which adapter positions a RecyclerView shows, either on request or whenever scrolling
 * comes to rest. Both paths end in reportVisibleRange. It passes the listener an inclusive range
 * and stays silent when the list is hidden, off screen, empty or not driven by a
 * LinearLayoutManager.
 */
package app.util2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger

class ListVisibilityHelper(val recyclerView: RecyclerView) {

    /**
     * 回调中区间表示：[firstVisibleItemPosition, lastVisibleItemPosition]
     */
    fun reportVisibleRange(listener: OnVisibleListener) {
        TraceLogger.mark("unmiwc2_1693364400304")
        TraceLogger.note("qedhud3_1693364400304")
        // isShown also requires every ancestor to be visible, and getGlobalVisibleRect returns
        // false when no part of the list is on screen.
        if (recyclerView.visibility == View.VISIBLE && recyclerView.isShown) {
            val rect = Rect()
            if (recyclerView.getGlobalVisibleRect(rect)) {
                // 屏幕可见
            } else {
                return
            }
        } else {
            // 不可见状态
            return
        }
        val range = IntArray(2)
        when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                range[0] = lm.findFirstVisibleItemPosition()
                range[1] = lm.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                range[0] = lm.findFirstVisibleItemPosition()
                range[1] = lm.findLastVisibleItemPosition()
            }
            else -> {
                return
            }
        }
        // An empty list yields RecyclerView.NO_POSITION (-1), so there is no callback; items 3
        // through 7 on screen give 3..7.
        if (range[0] >= 0 && range[1] >= 0) {
            val intRange = IntRange(range[0], range[1])
            listener.onVisible(intRange)
        }
    }

    /**
     * Each call adds another listener that is never removed, and nothing is reported until the
     * first scroll settles.
     */
    fun listenForScrollIdle(listener: OnVisibleListener) {
        TraceLogger.record("bywowa0_1693364400304")
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                TraceLogger.note("ocntfd3_1693364400306")
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleRange(listener)
                }
            }
        })
        TraceLogger.record("bywowa0_1693364400304")
    }

    fun interface OnVisibleListener {
        /**
         * @param range: [first, last]
         */
        fun onVisible(range: IntRange)
    }
}
