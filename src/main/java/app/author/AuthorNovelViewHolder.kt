/*
 * Binds one novel row: cover, title, description, discount label, completion status and a row of
 * tags. Each tag can be clicked to open a book search for its own text.
 */
package app.author

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemAuthorNovelBinding
import com.solbeno.favread.home.search.BooksSearchActivity
import app.trace.TraceLogger

class AuthorNovelViewHolder(private val binding: ItemAuthorNovelBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    fun bind(novelEntity: NovelItemUiModel) {
        TraceLogger.probe("iicfbd3_1693364400613")
        binding.run {
            coverImage.setImageURI(novelEntity.coverUrl)
            thirdText.text = novelEntity.title
            fourthText.text = novelEntity.description
            // Holders are recycled, so the previous novel's tags are removed before the new ones
            // are added; without this they would pile up.
            llTag.removeAllViews()
            tagView.setTagView(novelEntity)

            // A discount of 0 or below hides the label, while a positive value such as 20 is shown
            // through the discount_off string.
            if (novelEntity.discount > 0) {
                tvDiscountLabel.isVisible = true
                tvDiscountLabel.text = tvDiscountLabel.context.getString(R.string.discount_off, novelEntity.discount)
            } else {
                tvDiscountLabel.isVisible = false
            }
            novelEntity.tags.forEach {
                llTag.addView(createTagView(it, LayoutInflater.from(llTag.context)))
            }
            secondText.text = if (novelEntity.isCompleted) {
                rootLayout.context.getString(R.string.completed)
            } else {
                rootLayout.context.getString(R.string.ongoing)
            }
        }
    }

    private fun createTagView(tag: String, inflater: LayoutInflater): View {
        TraceLogger.trace("gncwkc2_1693364400613")
        // The tag view is inflated with no parent, so it gets default layout params when it is
        // added to llTag.
        val tagView = inflater.inflate(R.layout.item_single_tag, null)
        tagView.findViewById<TextView>(R.id.tagText).text = tag
        // The listener captures the tag string, so each tag searches for its own text.
        ClickGlobalListener.attachClickListener(tagView) {
            TraceLogger.probe("pdltjd3_1693364400613")
            BooksSearchActivity.start(tagView.context, tag)
        }
        return tagView
    }
}
