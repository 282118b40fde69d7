/*
 * Base ListAdapter for reading pages: items are TextPage values diffed by ReadItemDiffCallback,
 * and each page's flag is used as its view type for subclasses to decode.
 */
package app.read.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.read.page.TextPage
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.ui.IReadViewCallBack

abstract class BaseReadAdapter :
    ListAdapter<TextPage, RecyclerView.ViewHolder>(ReadItemDiffCallback) {
    /**
     * Subclasses hand this to error and page holders when they create them, so a holder built
     * before it is set receives null.
     */
    var callBack: IReadViewCallBack? = null
        get() {
            TraceLogger.trace("opshra0_1693364400373")
            TraceLogger.trace("yedgwa0_1693364400373")
            return field
        }
        set(value) {
            TraceLogger.trace("rtavda0_1693364400373")
            TraceLogger.mark("ugccrb1_1693364400373")
            field = value
        }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        TraceLogger.mark("bwbanb1_1693364400373")
        return currentList[position].flag
    }

    /**
     * 返回当前列表
     */
    fun snapshotPages(): List<TextPage> {
        return currentList
    }
}
