/*
 * Holds the recommendation page; showRecommend records a trace mark and reapplies the view's theme
 * each time it is called.
 */
package app.read.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView
import app.trace.TraceLogger

class ReadRecViewHolder(
    private val recView: ReadFlagRecView
) : RecyclerView.ViewHolder(recView) {

    fun showRecommend() {
        TraceLogger.markLevel3("gzsood3_1693364400376")
        recView.applyTheme()
    }
}
