/*
 * Fills ranking rows from the second place on, with title, pen name, cover, read count and a rank
 * badge. The badge shows position + 1 in a color picked from that text. The read-count visibility
 * and icon follow the same spanCount and dimension rules as the one-column holder.
 */
package app.banner.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.CommonUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemRankingTowColumnsBinding
import com.solbeno.favread.readbooklib.data.entities.Book

class RankingTwoColumnViewHolder(
    private val binding: ItemRankingTowColumnsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(items: List<Book>, position: Int, dimension: Int, spanCount: Int, result: ((Book) -> Unit)?) {
        val item = items[position]

        binding.scoreText.text = item.title
        binding.titleText.text = item.penName
        binding.coverImage.setImageURI(item.coverUrl)
        binding.tvReadCount.text = CommonUtils.formatCount(item.userViews)

        // The rank is one-based: position 1 gives "2" and position 4 gives "5".
        val newRank: String = (position + 1).toString()
        // Only ranks "2" and "3" have their own color resource. Every later rank, such as "5",
        // shares the else color.
        val color: Int = when (newRank) {
            "2" -> 2131100282
            "3" -> 2131100283
            else -> 2131100284
        }
        binding.rankingView.updateText(newRank, ContextCompat.getColor(binding.root.context, color))

        // Unlike the one-column holder, this click is not throttled. It also runs through
        // ClickGlobalListener.attachClickListener again on every bind.
        ClickGlobalListener.attachClickListener(itemView) {
            // The lambda captures this bind's item; a null result means the click only runs the
            // trace calls.
            result?.invoke(item)
            TraceLogger.dwell("bnydac2_1693364399431")
            TraceLogger.record("dnxyla0_1693364399431")
        }

        binding.tvReadCount.visibility = if (spanCount == 1) View.VISIBLE else View.GONE

        // icon of the read count depends on the ranking dimension
        val trackImageResId: Int = when (dimension) {
            1 -> 2131689611
            3 -> 2131689610
            else -> 2131689544
        }
        binding.tvReadCount.setCompoundDrawablesWithIntrinsicBounds(trackImageResId, 0, 0, 0)
        TraceLogger.touch("esiyld3_1693364399431")
    }
}
