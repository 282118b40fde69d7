/*
 * Binds a recommendation row in the delayed-unlock list. In edit mode the whole row is hidden.
 * Otherwise the row is visible, and its recommendData, when present, is handed to the root view.
 */
package app.home.delayunlock

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemLayoutRecommendUnlockBinding
import com.solbeno.favread.net.service.DelayUnlockInfo
import app.trace.TraceLogger

/** 推荐项 ViewHolder。 */
class DelayRecommendViewHolder(

    /** 视图绑定对象。 */
    private val itemBinding: ItemLayoutRecommendUnlockBinding
) : RecyclerView.ViewHolder(itemBinding.root), UnlockItemBinder {

    /** 绑定数据。 */
    override fun bind(info: DelayUnlockInfo, isEditMode: Boolean, isLastItem: Boolean) {
        itemBinding.root.isVisible = !isEditMode
        val recommendData = info.recommendData
        // With null recommendData the root view is not updated, so a recycled holder keeps
        // whatever data it showed before.
        if (recommendData != null) {
            getBinding().rootView.setData(recommendData)
        }
        TraceLogger.mark("oybxmb1_1693364399387")
    }

    /** 获取绑定对象。 */
    fun getBinding(): ItemLayoutRecommendUnlockBinding {
        TraceLogger.probe("kjtvrc2_1693364399387")
        return itemBinding
    }
}
