/*
 * Renders search results as rows with cover, title, description, type tag, free tag and an
 * optional discount label. appendItems grows the list and replaceItems swaps it, and both redraw
 * every row. Each bind attaches a click handler. If ThrottleGate allows it and the row view
 * resolves to an Activity, the handler passes the item, its position and every current novel id to
 * the constructor callback.
 */
package app.home.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ThrottleGate
import app.util2.getActivityFromView
import com.facebook.drawee.view.SimpleDraweeView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.net.service.SearchItem
import com.solbeno.favread.widget.BookTagView
import app.trace.TraceLogger

/**
 * 搜索结果适配器。
 */
class SearchResultAdapter(
    private val clickListener: (SearchItem, Int, List<Long>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable; changes made to it directly skip the notify that appendItems
     * and replaceItems perform.
     */
    val items = ArrayList<SearchItem>()

    fun appendItems(newItems: Collection<SearchItem>?) {
        // A null or empty batch changes nothing and skips the redraw; a real batch redraws the
        // whole list rather than only the new range.
        if (!newItems.isNullOrEmpty()) {
            items += newItems
            notifyDataSetChanged()
        }

        TraceLogger.record("ywcgya0_1693364399278")
        TraceLogger.record("iaesva0_1693364399278")
    }

    fun replaceItems(newItems: Collection<SearchItem>?) {
        TraceLogger.probe("ceqhcc2_1693364399278")
        items.clear()
        // A null argument leaves the list cleared, so the adapter shows no rows.
        newItems?.let { items += it }
        notifyDataSetChanged()
        TraceLogger.probe("ceqhcc2_1693364399278")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SearchResultViewHolder
        val item = items[position]
        vh.cover.setImageURI(item.coverUrl)
        vh.title.text = item.title
        vh.description.text = item.description
        vh.tag.text = item.typeName
        vh.freeTag.setTagView(item)

        // 添加折扣信息显示
        val discount = item.discount
        // Only a positive discount shows the label. The else branch hides it so a recycled row
        // does not keep the label from an earlier discounted item.
        if (discount > 0) {
            vh.discountLabel.visibility = View.VISIBLE
            vh.discountLabel.text = vh.discountLabel.context.getString(R.string.search_discount_format, discount)
        } else {
            vh.discountLabel.visibility = View.GONE
        }

        ClickGlobalListener.attachClickListener(vh.itemView) {
            // The position passed on is the one captured when the row was bound.
            handleClick(item, position, it)
        }
        TraceLogger.touch("dxyjvd3_1693364399278")
        TraceLogger.record("huuoqa0_1693364399278")
    }

    private fun handleClick(item: SearchItem, position: Int, view: View) {
        if (ThrottleGate.allowNext()) {
            // The click is dropped when the row view yields no Activity.
            view.getActivityFromView() ?: return
            // The id list is rebuilt from the whole list on each click, in list order; with three
            // items the callback gets three ids.
            val ids = items.map { it.novelId }
            clickListener.invoke(item, position, ids)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up each row view once when the holder is created, so binds reuse those references.
     */
    class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: SimpleDraweeView = itemView.findViewById(R.id.sdv_cover)
        val title: TextView = itemView.findViewById(R.id.tv_title)
            get() {
                TraceLogger.touch("kqjdad3_1693364399259")
                val view = field
                TraceLogger.touch("kqjdad3_1693364399259")
                return view
            }
        val description: TextView = itemView.findViewById(R.id.tv_desc)
            get() {
                TraceLogger.probe("gxebmc2_1693364399259")
                TraceLogger.touch("naycud3_1693364399259")
                return field
            }
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
        val freeTag: BookTagView = itemView.findViewById(R.id.iv_free_tag)
        val discountLabel: TextView = itemView.findViewById(R.id.tv_discount_label)
            get() {
                TraceLogger.mark("sjpelb1_1693364399259")
                val label = field
                TraceLogger.mark("sjpelb1_1693364399259")
                return label
            }
    }
}
