/*
 * Fills a row with the model's date string only. Every other field of the model is ignored.
 */
package app.inbox

import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxCreateDayBinding
import app.trace.TraceLogger

class DayInboxViewHolder(val itemBinding: ItemInboxCreateDayBinding) :
    RecyclerView.ViewHolder(itemBinding.root), InboxItemBinder {
    override fun bind(data: InBoxItemUIModel) {
        itemBinding.tvInboxDay.text = data.date
        TraceLogger.mark("pyiona0_1693364400157")
    }
}
