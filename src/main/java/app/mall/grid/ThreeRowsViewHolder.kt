/*
 * A three-row horizontal grid variant of CrosswiseViewHolder. It overrides adapter and
 * layoutManager to supply a ThreeRowsItemAdapter and a GridLayoutManager, each created once per
 * holder. Every read of these getters returns the same instance.
 */
package app.mall.grid

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.banner.adapter.BaseBannerAdapter
import app.trace.TraceLogger
import com.solbeno.favread.home.mall.ThreeRowsItemAdapter
import com.solbeno.favread.home.mall.viewholder.CrosswiseViewHolder

class ThreeRowsViewHolder(
    itemView: View,
    tabId: Int,
    tabName: String?
) : CrosswiseViewHolder(itemView, tabId, tabName) {
    private val threeRowsAdapter = ThreeRowsItemAdapter()
    /**
     * With HORIZONTAL orientation, the span count of 3 sets the number of rows, so items 0, 1 and
     * 2 fill the first column top to bottom.
     */
    private val gridLayoutManager = GridLayoutManager(itemView.context, 3, GridLayoutManager.HORIZONTAL, false)

    val crosswiseAdapter: ThreeRowsItemAdapter
        get() {
            TraceLogger.record("nafvja0_1693364399560")
            TraceLogger.dwell("eeejjc2_1693364399560")
            return threeRowsAdapter
        }

    override val adapter: BaseBannerAdapter
        get() {
            val adapter = crosswiseAdapter
            TraceLogger.dwell("mkilwc2_1693364399560")
            return adapter
        }

    override val layoutManager: GridLayoutManager
        get() {
            TraceLogger.buzz("cfnmub1_1693364399560")
            return gridLayoutManager
        }
}
