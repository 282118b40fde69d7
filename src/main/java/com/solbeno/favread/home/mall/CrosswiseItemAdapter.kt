/*
 * Feeds a card of up to four books into banner item views, using the hot-search or grid layout
 * depending on the constructor flag. Binding fills the title, view count, cover, tags, discount
 * label and, for update cards, a chapter line. Taps on the cover or title go to onBookClick, which
 * opens the detail list and sends click tracking.
 */
package com.solbeno.favread.home.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.banner.adapter.BaseBannerAdapter
import app.banner.adapter.BookViewHolder
import app.util2.formatCount
import app.util2.setOnSafeClickListener as onSafeClick
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.HotSearchClickEvent
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.readbooklib.data.entities.Book
import kotlin.math.min

class CrosswiseItemAdapter(
    val isHotSearch: Boolean = false,
    val isUpdateCard: Boolean = false
) : BaseBannerAdapter() {

    /**
     * When set, every book click also sends a hot-search event with this keyword as its mall id.
     */
    var searchKeyword: String? = null

    override fun getItemCount(): Int {
        return books.size
    }

    /**
     * Null input is ignored. Otherwise it keeps the first four books, so a list of 10 shows items
     * 0 to 3 and a list of 2 shows both.
     */
    fun setTopBooks(books: List<Book>?) {
        if (books != null) {
            this.books = books.subList(0, min(4, books.size))
            notifyDataSetChanged()
        }
    }

    fun onBookClick(book: Book, position: Int) {
        // If the home activity is no longer available, the click does nothing: no navigation and
        // no tracking.
        val activity = HomeActivity.instanceRef.get()
        if (activity != null) {
            // Passes every book id on the card together with the tapped position.
            val books = books.map { it.bookId }
            BookDetailActivity.launchNovelList(
                activity,
                books,
                position,
                subtitle,
                null,
                "discover",
                this.index.toString(),
                title
            )
            searchKeyword?.let {
                Trackers.sendTrackData(
                    HotSearchClickEvent(
                        mall_id = it,
                        novel_id = book.bookId.toString(),
                    )
                )
            }
            // Independent of the hot-search event above, so one click can send both events when
            // searchKeyword and subtitle are both set.
            subtitle?.let {
                Trackers.sendTrackData(
                    MallRecClickEvent(
                        tab_id = this.index,
                        tab_name = title,
                        mall_id = it,
                        novel_id = book.bookId.toString(),
                        content_id = book.contentId.toString(),
                        track_id = book.traceId
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BookViewHolder {
        return createItemHolder(group, viewType)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = books[position]
        holder.title.text = book.title
        holder.secondaryText?.text = formatCount(book.userViews)
        holder.cover.setImageURI(book.coverUrl)
        holder.tagView.setTagView(book)
        if (book.discount > 0) {
            holder.discountLabel.isVisible = true
            holder.discountLabel.text =
                holder.discountLabel.context.getString(R.string.percent_off, book.discount)
        } else {
            holder.discountLabel.isGone = true;
        }
        holder.cover.onSafeClick {
            onBookClick(book, position)
        }
        holder.title.onSafeClick {
            onBookClick(book, position)
        }
        holder.extraText?.let { text ->
            text.isVisible = isUpdateCard
            // A completed book reads like "12/120" followed by the completed status, built from
            // currentChapter and totalChapters.
            if (book.isCompleted()) {
                text.text =
                    "${book.currentChapter}/${book.totalChapters} ${text.resources.getString(R.string.status_completed)}"
            } else {
                val rate = book.novelRefreshRate
                // A missing rate object counts as zero here. A refresh_way of 2 selects week
                // units, and any other value selects days. For example, 3 chapters every 2 weeks
                // passes quantity 3, then the arguments 3, 2 and the weeks phrase, to the rate
                // string.
                if ((rate?.refresh_rate ?: 0) > 0) {
                    rate?.let {
                        val unitText = if (it.refresh_way == 2) {
                            text.resources.getQuantityString(R.plurals.updated_weeks, it.refresh_rate)
                        } else {
                            text.resources.getQuantityString(R.plurals.updated_days, it.refresh_rate)
                        }
                        text.text = text.resources.getQuantityString(R.plurals.updated_rate_src,
                            it.refresh_chapter,
                            it.refresh_chapter,
                            it.refresh_rate,
                            unitText,
                        )
                    }
                } else {
                    // Without a positive refresh rate, the line falls back to the total chapter
                    // count.
                    text.text = text.resources.getString(R.string.update_chapter, book.totalChapters)
                }
            }
        }
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val view: View = if (isHotSearch) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_item_hot_book, null)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_item_grid1, parent, false)
        }
        return BookViewHolder(view)
    }
}
