/*
 * Gives every RecyclerView item the same margins, converting the dp sizes to pixels once at
 * construction.
 */
package app.util2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.trace.TraceLogger
import com.blankj.utilcode.util.SizeUtils

/**
 * item的间距设置
 */
class SpaceItemDecoration
@JvmOverloads constructor(
    hSpace: Float = 0f,
    vSpace: Float = 0f,
    private var isBottomPadding: Boolean = false
) : ItemDecoration() {
    private val horizontalSpace: Int = SizeUtils.dp2px(hSpace)
    private val verticalSpace: Int = SizeUtils.dp2px(vSpace)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The indexed assignment calls Rect.set(left, top, right, bottom). With 8dp and 4dp at
        // density 2, each item gets 16px per side and 8px on top, plus 8px at the bottom only when
        // isBottomPadding is set.
        outRect[horizontalSpace, verticalSpace, horizontalSpace] =
            if (isBottomPadding) verticalSpace else 0
        TraceLogger.record("pbebba0_1693364400303")
    }
}
