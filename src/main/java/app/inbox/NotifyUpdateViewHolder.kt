/*
 * Binds an update notification row. It places the model's text fields into differently named views
 * and loads the cover and avatar images, clearing either one when its url is blank.
 */
package app.inbox

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxNotifyBookUpdateBinding
import app.trace.TraceLogger

class NotifyUpdateViewHolder(val itemBinding: ItemInboxNotifyBookUpdateBinding) :
    RecyclerView.ViewHolder(itemBinding.root), InboxItemBinder {

    override fun bind(data: InBoxItemUIModel) {
        // countText receives title and titleText receives authorName. Both content and subTitle
        // are parsed as HTML, while subTitle is plain text in the publish holder.
        itemBinding.countText.text = data.title
        itemBinding.titleText.text = data.authorName
        itemBinding.nameText.text = Html.fromHtml(data.content)
        itemBinding.authorText.text = data.date
        // Images load from non-blank urls and are cleared otherwise.
        if(!data.authorPortraitUrl.isBlank()) {
            itemBinding.coverImage.setImageURI(data.authorPortraitUrl)
        } else {
            itemBinding.coverImage.setImageDrawable(null)
        }
        // subTitle may carry markup here; Html.fromHtml turns tags into styled spans instead of
        // showing them literally.
        itemBinding.timeText.text = Html.fromHtml(data.subTitle)
        if (!data.imgUrl.isBlank()) {
            itemBinding.avatarImage.setImageURI(data.imgUrl)
        } else {
            itemBinding.avatarImage.setImageDrawable(null)
        }
        TraceLogger.note("exlbjb1_1693364400158")
        TraceLogger.trace("qylssd3_1693364400158")
    }
}
