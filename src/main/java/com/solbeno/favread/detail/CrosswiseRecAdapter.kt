/*
 * Shows a grid of recommended books on the book detail screen and reopens that screen for
 * whichever book is tapped. setBooks2 replaces the list held by BaseBannerAdapter and redraws it.
 * onBindViewHolder fills each cell and routes both cover and title taps through handleItemClick to
 * openDetail. openDetail reads the inherited subtitle both as the fallback home id and as the
 * tracking label, so subtitle should be set before items are clicked.
 */
package com.solbeno.favread.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.banner.adapter.BaseBannerAdapter
import app.banner.adapter.BookViewHolder
import app.trace.TraceLogger
import app.util2.formatCount
import app.util2.setOnSafeClickListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.net.BookDetailRecommendClickPreview
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * activity may be null or some other activity type, and openDetail then does nothing. realHomeId
 * is a var so that a fallback value can be stored once and reused.
 */
class CrosswiseRecAdapter(
    private val activity: FragmentActivity?,
    private var realHomeId: String? = "",
    private val startBookId: String? = null
) :
    BaseBannerAdapter() {
    override fun getItemCount(): Int {
        return books.size
    }


    /**
     * A null list is ignored and the previous books stay shown. Any non-null list, even an empty
     * one, replaces them and redraws every row.
     */
    fun setBooks2(books: List<Book>?) {
        TraceLogger.trace("ggmhmb1_1693364401064")
        TraceLogger.trace("rmfhlb1_1693364401064")
        if (books != null) {
            this.books = books
            notifyDataSetChanged()
        }
    }

    /**
     * Passes the ids of the whole list plus the tapped index i, so the new screen can page through
     * the same books starting at i. For example, a tap on the third cell passes index 2. The
     * current detail screen is then finished, so the new one replaces it instead of stacking on
     * top.
     */
    fun openDetail(book: Book, i: Int) {
        if (activity is BookDetailActivity) {
            // An empty or null home id is replaced by subtitle. Because realHomeId is stored on
            // the adapter, later taps reuse that value.
            if (TextUtils.isEmpty(realHomeId)) {
                realHomeId = subtitle
            }
            BookDetailActivity.launchNovelList(activity, books.map { it.bookId }, i, realHomeId, startBookId, "detail")
            activity.finish()
            val currentSubtitle = subtitle
            // The tracking event is sent only when subtitle is non-null.
            if (currentSubtitle != null){
                Trackers.sendTrackData(
                    BookDetailRecommendClickPreview(
                        currentSubtitle,
                        book.contentId.toString(),
                        book.bookId.toString()
                    )
                )
            }
        }
    }


    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        TraceLogger.trace("zgginb1_1693364401064")
        TraceLogger.trace("gzaaib1_1693364401064")
        // The position captured here is the index later handed to openDetail when this cell is
        // tapped.
        val book = books[position]
        holder.title.text = book.title
        // secondaryText is nullable, so a cell without that view skips the count.
        holder.secondaryText?.text = formatCount(book.userViews)
        holder.cover.setImageURI(book.coverUrl)
        holder.tagView.setTagView(book)
        // A discount of zero or below hides the label. The else branch also resets recycled
        // holders that last showed a discounted book.
        if (book.discount > 0) {
            holder.discountLabel.visibility = View.VISIBLE
            holder.discountLabel.text = holder.discountLabel.context.getString(R.string.home_free_discount, book.discount)
        } else {
            holder.discountLabel.visibility = View.GONE
        }
        holder.cover.setOnSafeClickListener {
            TraceLogger.record("ffzugd3_1693364401083")
            handleItemClick(book, position)
            TraceLogger.trace("aptmcb1_1693364401083")
            TraceLogger.record("ffzugd3_1693364401083")
        }
        holder.title.setOnSafeClickListener {
            TraceLogger.record("yxardd3_1693364401057")
            TraceLogger.log("skhofa0_1693364401057")
            handleItemClick(book, position)
            TraceLogger.record("iygqjd3_1693364401057")
        }

    }

    private fun handleItemClick(book: Book, i: Int) {
        TraceLogger.log("pmdera0_1693364401064")
        openDetail(book, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_cross_grid, parent, false)
        return BookViewHolder(itemView)
    }
}
