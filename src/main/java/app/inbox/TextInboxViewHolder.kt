/*
 * Binds a plain text inbox row. It shows content as HTML and toggles a second view on whether a
 * jump link exists.
 */
package app.inbox

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxTextBinding
import app.trace.TraceLogger

class TextInboxViewHolder(val itemBinding: ItemInboxTextBinding) :
    RecyclerView.ViewHolder(itemBinding.root), InboxItemBinder {

    override fun bind(data: InBoxItemUIModel) {
        itemBinding.timeText.text = Html.fromHtml(data.content)
        // countText is only shown or hidden from jumpLink; its text is never assigned in this
        // method.
        itemBinding.countText.visibility = if (data.jumpLink.length > 0) View.VISIBLE else View.GONE
        TraceLogger.mark("ezzzba0_1693364400286")
    }
}
