/*
 * A RecyclerView with no overscroll effect that, during horizontal drags, stops its parent from
 * intercepting touches while the list can still scroll in the drag direction. The down position is
 * stored, and each move is compared against it.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import kotlin.math.abs

class EndViewRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    private var downX: Float = 0f
    private var downY: Float = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX: Float = ev.x - downX
                val diffY: Float = ev.y - downY
                // Example: diffX -50 and diffY 10 is a leftward drag. If the list can still scroll
                // right, the parent is blocked; at the end the flag is false and the parent may
                // take over. Moves that are mostly vertical leave the parent's flag as it was.
                if (abs(diffX) > abs(diffY)) {
                    parent.requestDisallowInterceptTouchEvent(
                        (canScrollHorizontally(1) && diffX < 0) || (canScrollHorizontally(-1) && diffX > 0)
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev).apply {
            TraceLogger.exit("dzebyb1_1693364400352")
        }
    }
}
