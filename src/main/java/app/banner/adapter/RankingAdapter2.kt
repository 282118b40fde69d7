/*
 * Ranking list adapter: the first row gets a one-column layout and every later row a two-column
 * layout. setData replaces the owned list and stores category and spacing. Each bind then passes
 * the full list, the row index, those two values and the optional click callback to whichever
 * holder the row uses. The holders receive category as dimension and spacing as spanCount.
 */
package app.banner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.solbeno.favread.databinding.ItemRankingOneColumnsBinding
import com.solbeno.favread.databinding.ItemRankingTowColumnsBinding
import com.solbeno.favread.readbooklib.data.entities.Book

class RankingAdapter2(
    private val onItemClick: ((Book) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<Book> = ArrayList()
    private var category = 0
    private var spacing = 0

    /**
     * Only position 0 gets type 1, so four items give types 1, 2, 2, 2. onCreateViewHolder maps 1
     * to the one-column holder and every other type to the two-column holder.
     */
    override fun getItemViewType(position: Int): Int {
        val value: Boolean = position == 0
        TraceLogger.touch("kcglcd3_1693364399465")
        return if (value) 1 else 2
    }

    /**
     * addAll copies the elements into items, so later changes to the caller's list show only after
     * another setData. notifyDataSetChanged then rebinds every row with the new category and
     * spacing.
     */
    fun setData(data: List<Book>, category: Int, spacing: Int) {
        this.category = category
        this.spacing = spacing
        this.items.clear()
        this.items.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val bindingOne = ItemRankingOneColumnsBinding.inflate(inflater, parent, false)
                RankingOneColumnViewHolder(bindingOne)
            }

            else -> {
                val bindingTwo = ItemRankingTowColumnsBinding.inflate(inflater, parent, false)
                RankingTwoColumnViewHolder(bindingTwo)
            }
        }
    }

    override fun getItemCount(): Int {
        val count = items.size
        TraceLogger.touch("jpgpgd3_1693364399465")
        TraceLogger.dwell("elqwpc2_1693364399465")
        return count
    }

    /**
     * A holder of any other type is left unbound; only the two ranking holder types are handled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RankingOneColumnViewHolder -> {
                holder.bind(items, position, category, spacing, onItemClick)  // Pass function here
            }

            is RankingTwoColumnViewHolder -> {
                holder.bind(items, position, category, spacing, onItemClick)  // Pass function here
            }
        }
        TraceLogger.touch("uoslnd3_1693364399465")
        TraceLogger.buzz("yicljb1_1693364399465")
    }
}
