/*
 * Renders ranking rows of Book items in a RecyclerView and diffs list updates with
 * BookDiffCallback. The adapter holds the icon style, the read-count visibility and the click
 * callback. updateConfig replaces them, and onBindViewHolder passes them with the whole current
 * list to the holder, which reads the book at its position. Rank number, color, divider and badge
 * come from the adapter position, so a row's rank follows its list order rather than any Book
 * field.
 */
package app.ranking.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemRankingOneColumnsBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.readbooklib.data.entities.Book
import app.util2.ThrottleGate.allowNext
import app.util2.dpToPx
import app.util2.formatCount
import app.trace.TraceLogger

/**
 * iconStyle picks the read-count icon: 1 and 3 have their own, and any other value, null included,
 * gets the default. The read count shows only when hideReadCount is 1, so the default 0 hides it.
 */
class RankingAdapter(private var onItemClick: ((albumModel: Book) -> Unit)? = null,
                     private var iconStyle: Int? = 2,
                     private var hideReadCount: Int? = 0
) : ListAdapter<Book,
        RankingAdapter.RankingItemViewHolder>(BookDiffCallback) {

    // View holder for one ranking row.
    class RankingItemViewHolder(private val binding: ItemRankingOneColumnsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view on each call, because holders are reused and a view left unset would
         * keep the previous row's value.
         */
        fun bind(books: List<Book>, position: Int, onItemClick: ((albumModel: Book) -> Unit)?, iconStyle: Int?, hideReadCount: Int?
        ) {
            TraceLogger.touch("tgnmqd3_1693364399185")
            val album = books[position]
            binding.root.setPadding(dpToPx(12), dpToPx(16), dpToPx(12), 0)
            binding.countText.text = album.title
            binding.authorText.isVisible = false
            binding.coverImage.setImageURI(album.coverUrl)
            binding.tvReadCount.text = formatCount(album.userViews)
            binding.titleText.text = album.penName
            binding.categoryText.isVisible = true
            binding.tagView.setTagView(album)
            // The label shows only for a positive discount. Zero or negative hides it, which also
            // clears a label left visible by a reused holder.
            if (album.discount > 0) {
                binding.tvDiscountLabel.isVisible = true
                binding.tvDiscountLabel.text =
                    binding.tvDiscountLabel.context.getString(
                        R.string.settings_member_service_discount,
                        album.discount
                    )
            } else {
                binding.tvDiscountLabel.isVisible = false
            }
            // The first three positions get their own color, divider and badge.
            val context = binding.root.context
            // Example: position 0 shows "1" in gold, and position 3 falls to the else branch and
            // shows "4".
            when (position) {
                0 -> {
                    // First place.
                    binding.rankingView.updateText("1", ContextCompat.getColor(context, R.color.base_accent_gold))
                    binding.divider.setBackgroundResource(R.drawable.shape_divider_top_100_frist)
                    binding.imageView.setImageResource(R.drawable.ic_top_frist)
                }

                1 -> {
                    // Second place.
                    binding.rankingView.updateText("2", ContextCompat.getColor(context, R.color.base_accent_silver))
                    binding.divider.setBackgroundResource(R.drawable.shape_divider_top_100_sencond)
                    binding.imageView.setImageResource(R.drawable.ic_top_second)
                }

                2 -> {
                    // Third place.
                    binding.rankingView.updateText("3", ContextCompat.getColor(context, R.color.base_accent_bronze))
                    binding.divider.setBackgroundResource(R.drawable.shape_divider_top_100_third)
                    binding.imageView.setImageResource(R.drawable.ic_top_third)
                }

                else -> {
                    // Other ranks: plain number, no badge.
                    binding.rankingView.updateText(
                        (position + 1).toString(),
                        ContextCompat.getColor(context, R.color.base_text_secondary)
                    )
                    binding.divider.setBackgroundResource(R.color.base_divider)
                    // Resource id 0 clears the badge a top-three row may have left when this
                    // holder is reused.
                    binding.imageView.setImageResource(0)
                }
            }
            // Only the value 1 shows the count; null or any other value hides it.
            binding.tvReadCount.isVisible = hideReadCount == 1
            // The read count icon depends on iconStyle.
            binding.tvReadCount.setCompoundDrawablesWithIntrinsicBounds(
                when (iconStyle) {
                    1 -> R.drawable.ic_play_gift2
                    3 -> R.drawable.icon_good_list_heat
                    else -> R.drawable.ic_play
                }, 0, 0, 0
            )
            // The category name is looked up from the book's type through TypeManager.
            binding.categoryText.text = TypeManager.instance.getTypeName(album.type)
            // Item clicks are throttled.
            ClickGlobalListener.attachClickListener(itemView) {
                if (allowNext()) {
                    onItemClick?.invoke(album)
                }
                TraceLogger.mark("qsfphc2_1693364399185")
            }
            TraceLogger.touch("tgnmqd3_1693364399185")
        }
    }

    // Updates the display options and the click callback.
    fun updateConfig(
        iconStyle: Int?, hideReadCount: Int?, onItemClick: ((albumModel: Book) -> Unit)?
    ) {
        TraceLogger.mark("txuobc2_1693364399230")
        // New values apply only to rows bound afterwards. Rows already on screen keep the old
        // values until they are rebound.
        this.iconStyle = iconStyle
        this.hideReadCount = hideReadCount
        this.onItemClick = onItemClick
    }

    override fun onBindViewHolder(holder: RankingItemViewHolder, position: Int) {
        // Passes currentList and the position rather than one item, so the holder indexes into the
        // list itself.
        holder.bind(
            currentList, position,
            onItemClick, iconStyle, hideReadCount
        )
    }


    /**
     * Inflates without attaching to the parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingItemViewHolder {
        TraceLogger.touch("xhylrd3_1693364399230")
        TraceLogger.mark("oxloxc2_1693364399230")
        val binding = ItemRankingOneColumnsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RankingItemViewHolder(binding)
    }

    /**
     * The count comes straight from the list ListAdapter holds.
     */
    override fun getItemCount() = currentList.size
}
