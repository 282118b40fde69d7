/*
 * Shows one page per RankingInfo, and each page is a RankingPagerViewHolder that lists that
 * ranking's books in a grid. setRankings replaces all pages and the shared rule in one step, and
 * bindRanking gives each holder the whole list with its position.
 */
package app.banner.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.LayoutRankingVpBinding
import com.solbeno.favread.net.service.RankingInfo
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class RankingAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed unchanged to every page's binding; only setRankings sets it.
     */
    private var rule = 0
    private val rankings = ArrayList<RankingInfo>()
    private var onBookClick: ((Book) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setRankings(datas: List<RankingInfo>, rule: Int) {
        this.rule = rule
        rankings.clear()
        rankings.addAll(datas)
        notifyDataSetChanged()
        TraceLogger.mark("ynnata0_1693364399464")
    }

    /**
     * The callback is passed to holders when they are created, so it should be set before the list
     * creates its pages; existing holders keep the old one.
     */
    fun setOnBookClick(onBookClick: ((Book) -> Unit)?) {
        this.onBookClick = onBookClick
    }

    fun bindRanking(holder: RankingPagerViewHolder, position: Int) {
        holder.bindItems(rankings, position, rule)
    }

    override fun getItemCount(): Int {
        return rankings.size
    }

    /**
     * viewType is ignored, because every row is the same kind of page holder.
     */
    fun createRankingHolder(parent: ViewGroup, viewType: Int): RankingPagerViewHolder {
        val binding = LayoutRankingVpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingPagerViewHolder(binding, onBookClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RankingPagerViewHolder.
        bindRanking(holder as RankingPagerViewHolder, position)
        TraceLogger.trace("xogdac2_1693364399464")
        TraceLogger.trace("rnsmbc2_1693364399464")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createRankingHolder(parent, viewType)
        TraceLogger.trace("tdpqpc2_1693364399464")
        TraceLogger.trace("fbhfzc2_1693364399464")
        return holder
    }
}
