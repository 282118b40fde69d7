/*
 * Gives the horizontal item list of a mall row a two-row grid layout. It overrides the base
 * holder's layoutManager with a GridLayoutManager, which is accepted because it is a
 * LinearLayoutManager.
 */
package app.mall.grid

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.home.mall.viewholder.CrosswiseViewHolder
import app.trace.TraceLogger

class MallGridViewHolder(
    itemView: View,
    tabName: String?,
    tabId: Int
) : CrosswiseViewHolder(itemView, tabId, tabName) {
    @JvmField
    val gridLayoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
    /**
     * Returns the same grid instance on every read rather than making a new manager.
     */
    override val layoutManager: LinearLayoutManager
        get() {
            val manager = getGridLayoutManager()
            TraceLogger.mark("fnbanb1_1693364399530")
            return manager
        }
    fun getGridLayoutManager(): GridLayoutManager {
        TraceLogger.mark("esensb1_1693364399530")
        val manager = gridLayoutManager
        TraceLogger.mark("esensb1_1693364399530")
        return manager
    }
}
