/*
 * Binds a book inbox row: it loads the cover from imgUrl, or a bundled image resource when the url
 * is blank, shows the title as plain text and renders content as HTML.
 */
package app.inbox

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxBookBinding
import app.trace.TraceLogger

class BookInboxViewHolder(val itemBinding: ItemInboxBookBinding) : RecyclerView.ViewHolder(itemBinding.root),
    InboxItemBinder {

    override fun bind(data: InBoxItemUIModel) {
        TraceLogger.trace("vgrqed3_1693364400164")
        TraceLogger.mark("lfjbxa0_1693364400164")
        if (data.imgUrl.isBlank()) {
            itemBinding.coverImage.setActualImageResource(2131689518)
        } else {
            itemBinding.coverImage.setImageURI(data.imgUrl)
        }
        itemBinding.firstText.text = data.title
        itemBinding.fourthText.text = Html.fromHtml(data.content)
    }
}
