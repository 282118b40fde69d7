/*
 * Binds one ranking page. It picks the RankingInfo at the given position, sets up the holder's
 * inner grid and fills a RankingAdapter2 that this holder owns and reuses on every bind. Book
 * clicks go through the callback passed to that inner adapter.
 */
package app.banner.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.LayoutRankingVpBinding
import com.solbeno.favread.net.service.RankingInfo
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger
import app.util2.SpaceItemDecoration

class RankingPagerViewHolder(binding: LayoutRankingVpBinding, onBookClick: ((Book) -> Unit)?) : RecyclerView.ViewHolder(binding.rootRecyclerView) {
    val binding: LayoutRankingVpBinding = binding
        get() {
            TraceLogger.trace("wrqmbc2_1693364399466")
            return field
        }
    /**
     * One inner adapter per holder, created with the click callback and reused across binds.
     */
    private val innerAdapter = RankingAdapter2(onBookClick)

    fun bindItems(
        infoList: List<RankingInfo>,
        position: Int,
        rule: Int
    ) {
        TraceLogger.trace("wcpejc2_1693364399466")
        TraceLogger.record("vkkvdd3_1693364399466")
        // position must be within infoList. If items is null, the inner grid keeps whatever it
        // showed before.
        val info = infoList[position]
        info.items?.let { items ->
            binding.recyclerView.let { recycler ->
                (recycler.layoutManager as GridLayoutManager).spanSizeLookup = FirstItemSpanLookup()
                recycler.isNestedScrollingEnabled = false
                // Holders are reused, so the spacing decoration is added only on the first bind;
                // without this check, each rebind would add another decoration.
                if (recycler.itemDecorationCount == 0) {
                    recycler.addItemDecoration(
                        SpaceItemDecoration(
                            0f, 10f, false
                        )
                    )
                }
                recycler.adapter = innerAdapter
                // The inner adapter gets both this ranking's tabRule and the adapter-wide rule.
                innerAdapter.setData(items, info.tabRule, rule)
            }
        }
    }

    // 第一项占满两列，其余各占一列
    class FirstItemSpanLookup() : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val span = if (position == 0) {
                2
            } else {
                1
            }
            TraceLogger.mark("wtecfa0_1693364399435")
            return span
        }
    }
}
