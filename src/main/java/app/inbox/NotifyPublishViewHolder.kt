/*
 * Binds a publish notification row from four text fields and two optional images. It clears images
 * for blank urls so recycled holders drop stale pictures.
 */
package app.inbox

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemInboxNotifyBookPublishBinding
import app.trace.TraceLogger

class NotifyPublishViewHolder(val itemBinding: ItemInboxNotifyBookPublishBinding) :
    RecyclerView.ViewHolder(itemBinding.root), InboxItemBinder {

    override fun bind(data: InBoxItemUIModel) {
        TraceLogger.note("scpqbb1_1693364400214")
        TraceLogger.mark("gfqpfa0_1693364400214")
        // View names do not match the model fields: titleText shows authorName, timeText shows
        // subTitle, nameText shows title parsed as HTML, and authorText shows date.
        itemBinding.titleText.text = data.authorName
        itemBinding.timeText.text = data.subTitle
        itemBinding.nameText.text = Html.fromHtml(data.title)
        itemBinding.authorText.text = data.date
        // Images are set only for non-blank urls; a blank url clears the image a recycled
        // holder may still show.
        if (!data.imgUrl.isBlank()) {
            itemBinding.avatarImage.setImageURI(data.imgUrl)
        } else {
            itemBinding.avatarImage.setImageDrawable(null)
        }
        // coverImage takes the author portrait and avatarImage takes imgUrl. Reading
        // authorPortraitUrl goes through the model's getter rather than the private value.
        if(!data.authorPortraitUrl.isBlank()) {
            itemBinding.coverImage.setImageURI(data.authorPortraitUrl)
        } else {
            itemBinding.coverImage.setImageDrawable(null)
        }
    }
}
