/*
 * Caches the views of one book item, found by id once when the holder is created, so binding code
 * can reuse them without new lookups. The getters of cover, title and tagView log a trace point on
 * each read and hand back the stored view unchanged.
 */
package app.banner.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.facebook.drawee.view.SimpleDraweeView
import com.solbeno.favread.R
import com.solbeno.favread.views.RankingView
import com.solbeno.favread.widget.BookTagView

class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cover: SimpleDraweeView = itemView.findViewById(R.id.sdv_cover)
        get() {
            val value = field
            TraceLogger.note("thbabd3_1693364399463")
            TraceLogger.note("fatuqd3_1693364399463")
            return value
        }
    /**
     * The nullable lookups allow layouts without these ids, while the non-null ones make
     * construction fail if their id is missing.
     */
    val secondaryText: TextView? = itemView.findViewById(R.id.secondaryText)
    val title: TextView = itemView.findViewById(R.id.tv_title)
        get() {
            val value = field
            TraceLogger.point("cmuqba0_1693364399463")
            return value
        }
    val extraText: TextView? = itemView.findViewById(R.id.extraText)
    val ranking: RankingView? = itemView.findViewById(R.id.ranking)
    val tagView: BookTagView = itemView.findViewById(R.id.iv_free_tag)
        get() {
            TraceLogger.note("bgmmtd3_1693364399463")
            TraceLogger.record("dumhjb1_1693364399463")
            return field
        }
    val discountLabel: TextView = itemView.findViewById(R.id.tv_discount_label)
    val infoText: TextView? = itemView.findViewById(R.id.infoText)
}
