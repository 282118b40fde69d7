/*
 * Shows a list of books as rows in a banner-style RecyclerView adapter whose book list, title,
 * subtitle and index come from BaseBannerAdapter. onCreateViewHolder inflates each row and
 * onBindViewHolder hands it to bindItem, which fills the cover, title, view count, pen name, tag,
 * discount label and an optional rank number. Taps on the cover or the title both go through
 * openBookDetail, which opens the detail screen with every id in the list and may send a click
 * tracking event.
 */
package com.solbeno.favread.home.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger
import app.util2.formatCount
import app.util2.formatTwoNumber
import app.util2.setOnSafeClickListener as onSafeClick
import app.banner.adapter.BaseBannerAdapter
import app.banner.adapter.BookViewHolder

class ThreeRowsItemAdapter : BaseBannerAdapter() {

    /**
     * There is one row per entry in books.
     */
    override fun getItemCount(): Int {
        TraceLogger.record("yrflka0_1693364399604")
        return books.size
    }

    /**
     * Opens the detail screen with every book id of this list plus the tapped position. If
     * HomeActivity.instanceRef.get() returns null, nothing opens, but the click event is still
     * sent.
     */
    private fun openBookDetail(book: Book, position: Int) {
        val activity = HomeActivity.instanceRef.get()
        if (activity != null) {
            BookDetailActivity.launchNovelList(
                activity,
                books.map { it.bookId },
                position,
                subtitle,
                null,
                "discover",
                index.toString(),
                title
            )
        }
        // The click event is sent only when subtitle is non-null, so a null subtitle skips
        // tracking while the detail screen still opens.
        subtitle?.let {
            Trackers.sendTrackData(
                MallRecClickEvent(
                    index,
                    title,
                    it,
                    book.bookId.toString(),
                    book.contentId.toString(),
                    track_id = book.traceId
                )
            )
        }
        TraceLogger.log("ibijdd3_1693364399605")
    }

    /**
     * Reads books[position] directly, so position must be a valid index into books.
     */
    fun bindItem(holder: BookViewHolder, position: Int) {
        val item = books[position]
        holder.title.text = item.title
        // The secondaryText, infoText and ranking views are nullable, so a layout without them
        // skips those fields.
        holder.secondaryText?.text = item.userViews.formatCount()
        holder.cover.setImageURI(item.coverUrl)
        holder.infoText?.text = item.penName
        holder.tagView.setTagView(item)
        holder.tagView.setCustomSize(SizeUtils.dp2px(30f), SizeUtils.dp2px(12.3f))
        // Both branches set visibility because a recycled holder keeps the previous book's state;
        // a discount of zero or less hides the label.
        if (item.discount > 0) {
            holder.discountLabel.visibility = View.VISIBLE
            holder.discountLabel.text = holder.discountLabel.context.getString(R.string.x_fold, item.discount)
        } else {
            holder.discountLabel.visibility = View.GONE
        }
        holder.ranking?.let { ranking ->
            val context = holder.itemView.context
            // The rank is one-based, so position 0 shows the text for 1. The color is chosen by
            // comparing that text to "01", "02" and "03", and any other text falls back to
            // colorRen0.
            val number = (position + 1).formatTwoNumber()
            val textColor =
                when (number) {
                    "01" -> R.color.colorRen1
                    "02" -> R.color.colorRen2
                    "03" -> R.color.colorRen3
                    else -> R.color.colorRen0
                }
            ranking.updateText(number, ContextCompat.getColor(context, textColor))
        }
        // Cover and title taps do the same thing: they pass this row's book and position to
        // openBookDetail.
        holder.cover.onSafeClick {
            TraceLogger.note("wvohbc2_1693364399465")
            TraceLogger.record("yhlqqa0_1693364399465")
            openBookDetail(item, position)
            TraceLogger.record("yhlqqa0_1693364399465")
        }

        holder.title.onSafeClick {
            TraceLogger.record("uplkna0_1693364399600")
            openBookDetail(item, position)
            TraceLogger.log("fgdxhd3_1693364399600")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_book_3row, parent, false)
        return BookViewHolder(view)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        TraceLogger.log("cfapwd3_1693364399604")
        bindItem(holder as BookViewHolder, position)
        TraceLogger.log("cfapwd3_1693364399604")
    }
}
