/*
 * Binds an image-and-text inbox row: HTML content, a cover with a bundled fallback, and a second
 * view shown only when the item has a jump link.
 */
package app.inbox

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxImgTxtBinding
import app.trace.TraceLogger

class ImgTextInboxViewHolder(val itemBinding: ItemInboxImgTxtBinding) :
    RecyclerView.ViewHolder(itemBinding.root), InboxItemBinder {
    override fun bind(data: InBoxItemUIModel) {
        itemBinding.thirdText.text = Html.fromHtml(data.content)
        // Only an empty string hides the text. Content made only of whitespace, such as " ", still
        // counts as length 1 and stays VISIBLE.
        itemBinding.thirdText.visibility = if (data.content.length > 0) View.VISIBLE else View.GONE

        if (data.imgUrl.isBlank()) {
            itemBinding.coverImage.setActualImageResource(2131689518)
        } else {
            itemBinding.coverImage.setImageURI(data.imgUrl)
        }

        // This view's text is never set here; only its visibility follows whether jumpLink is
        // empty.
        itemBinding.secondText.visibility = if (data.jumpLink.length > 0) View.VISIBLE else View.GONE
        TraceLogger.note("jsaftb1_1693364400216")
    }
}
