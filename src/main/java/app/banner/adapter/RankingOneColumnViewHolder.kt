/*
 * Fills the top ranking row with the book's text, cover, formatted read count, type name and a
 * rank badge. Clicks pass through ThrottleGate before calling the optional callback. spanCount
 * decides whether the read count is shown, and dimension picks its icon.
 */
package app.banner.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.CommonUtils
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemRankingOneColumnsBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.readbooklib.data.entities.Book

class RankingOneColumnViewHolder(
    private val binding: ItemRankingOneColumnsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<Book>, position: Int, dimension: Int, spanCount: Int, onItemClick: ((Book) -> Unit)?) {
        // Throws if position is outside items; the adapter only binds indices below items.size.
        val item = items[position]
        binding.countText.text = item.title
        binding.authorText.text = item.description
        binding.coverImage.setImageURI(item.coverUrl)
        binding.tvReadCount.text = CommonUtils.formatCount(item.userViews)
        binding.titleText.text = item.penName
        binding.categoryText.text = TypeManager.getTypeName(item.type)
        // The badge text is fixed at "1" because RankingAdapter2 uses this holder only for
        // position 0.
        binding.rankingView.updateText("1", ContextCompat.getColor(binding.root.context, 2131100281))

        // The lambda captures this bind's item. With a null onItemClick, or when the throttle
        // refuses, a click runs only the trace call.
        ClickGlobalListener.attachClickListener(itemView) {
            if (ThrottleGate.allowNext()) {
                onItemClick?.invoke(item)
            }
            TraceLogger.record("tbjawa0_1693364399459")
        }

        binding.tvReadCount.visibility = if (spanCount == 1) View.VISIBLE else View.GONE

        // icon of the read count depends on the ranking dimension
        val trackImageResId: Int = when (dimension) {
            // Dimensions 1 and 3 each have their own drawable; 2 or any other value falls to the
            // else drawable.
            1 -> 2131689611
            3 -> 2131689610
            else -> 2131689544
        }
        // Only the start drawable is set; the three zeros leave no drawable on the other sides.
        binding.tvReadCount.setCompoundDrawablesWithIntrinsicBounds(trackImageResId, 0, 0, 0)
        TraceLogger.touch("yrklrd3_1693364399459")
        TraceLogger.dwell("tvezdc2_1693364399459")
    }
}
