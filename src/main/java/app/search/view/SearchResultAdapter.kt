/*
 * Binds search results to rows with cover, title, description, type tag, free tag and an optional
 * discount label, and opens the book detail screen when a row is tapped. Callers change the list
 * through setItems, appendItems or clearItems. Set keyword and highlightColor before binding,
 * because binding reads them; with a keyword set, the first case-insensitive match in each title
 * is drawn bold in highlightColor. A tap passes every loaded novelId and the tapped position to
 * the detail screen and sends a click event.
 */
package app.search.view

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ThrottleGate
import app.util2.getActivityFromView
import com.facebook.drawee.view.SimpleDraweeView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.net.SearchResultClickEvent
import com.solbeno.favread.net.service.SearchItem
import com.solbeno.favread.widget.BookTagView
import app.trace.TraceLogger
import java.util.Locale

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder>() {

    /**
     * Public backing list, so code that changes it directly must also call notifyDataSetChanged.
     */
    val novels = ArrayList<SearchItem>()
    /**
     * The setter stores the keyword lowercased in the default locale to match the lowercased
     * title, so "Dra" is kept as "dra".
     */
    var keyword: String = ""
        set(value) = run { field = value.lowercase(Locale.getDefault()) }
    /**
     * As an ARGB int, the default 0 is transparent.
     */
    var highlightColor: Int = 0

    /**
     * Null or empty input leaves both the list and the display untouched.
     */
    fun appendItems(items: Collection<SearchItem>?) {
        if (!items.isNullOrEmpty()) {
            this.novels.addAll(items)
            notifyDataSetChanged()
        }
        TraceLogger.verbose("tamlra0_1693364399407")
        TraceLogger.info("pamgrc2_1693364399407")
    }

    /**
     * Refreshes only when something was removed, so repeated calls cause no extra redraws.
     */
    fun clearItems() {
        if (novels.isNullOrEmpty().not()) {
            novels.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike appendItems, this refreshes even for null or empty input, which is how the list is
     * shown empty.
     */
    fun setItems(items: Collection<SearchItem>?) {
        this.novels.clear()
        if (items != null) {
            this.novels.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        TraceLogger.debug("xddjfb1_1693364399407")
        val size = novels.size
        TraceLogger.debug("xddjfb1_1693364399407")
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val holder = SearchViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_result, parent, false))
        TraceLogger.verbose("cjrfla0_1693364399407")
        return holder
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val data = novels[position]
        holder.cover.setImageURI(data.coverUrl)
        if (keyword.isNullOrBlank()) {
            holder.title.text = data.title
        } else {
            highlightKeyword(holder.title, data.title)
        }
        holder.desc.text = data.description
        holder.tag.text = data.typeName
        holder.freeTag.setTagView(data)
        
        // 显示折扣信息
        if (data.discount > 0) {
            // A zero or negative discount takes the else branch, where GONE also frees the label's
            // space.
            holder.discountLabel.visibility = View.VISIBLE
            val context = holder.discountLabel.context
            holder.discountLabel.text = context.getString(R.string.book_discount_format, data.discount)
        } else {
            holder.discountLabel.visibility = View.GONE
        }

        ClickGlobalListener.attachClickListener(holder.itemView) { view ->
            if (ThrottleGate.allowNext()) {
                view.getActivityFromView()
                    ?.let { context->
                        val novelList = novels.map { it.novelId }
                        // The index of the tapped book in novelList is position, because map keeps
                        // the order of novels.
                        BookDetailActivity.launchNovelList(
                            context,
                            novelList,
                            position,
                            pagePos = "search"
                        )
                        Trackers.sendTrackData(SearchResultClickEvent(data.novelId.toString(), position))
                    }
            }
        }
    }

    /**
     * Only the first match is styled. For keyword "dra" in "The Dragon", the lowercased title
     * matches at index 4, so characters 4 until 7 ("Dra") are styled. No match sets the plain
     * text.
     */
    private fun highlightKeyword(target: TextView, text: String) {
        val key = keyword
        val matchStart = text.lowercase(Locale.getDefault()).indexOf(key)
        val ssb = SpannableString(text)
        if (matchStart >= 0) {
            // SPAN_INCLUSIVE_EXCLUSIVE matters only on insertion at the span edges, which a
            // SpannableString does not allow.
            ssb.setSpan(object : CharacterStyle() {
                override fun updateDrawState(ds: TextPaint) {
                    TraceLogger.info("mmwojc2_1693364399412")
                    ds.color = highlightColor
                    ds.typeface = Typeface.DEFAULT_BOLD
                }
            }, matchStart, matchStart+keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            target.text = ssb
        } else {
            target.text = text
        }
    }

    /**
     * Each row view is looked up once, when the holder is created; the custom getters only log and
     * return the stored view.
     */
    class SearchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val cover: SimpleDraweeView = itemView.findViewById(R.id.sdv_cover)
        val title: TextView = itemView.findViewById(R.id.tv_title)
            get() {
                TraceLogger.warn("tbuumd3_1693364399410")
                TraceLogger.verbose("jdboka0_1693364399410")
                return field
            }
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
            get() {
                TraceLogger.info("gkjipc2_1693364399410")
                TraceLogger.info("gkjipc2_1693364399410")
                return field
            }
        val freeTag: BookTagView = itemView.findViewById(R.id.iv_free_tag)
            get() {
                TraceLogger.warn("ckqjrd3_1693364399410")
                TraceLogger.info("wvgolc2_1693364399410")
                return field
            }
        val discountLabel: TextView = itemView.findViewById(R.id.tv_discount_label)
    }
}
