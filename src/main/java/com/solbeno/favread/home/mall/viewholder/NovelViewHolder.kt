/*
 * Fills a novel list row from a shared book list whose adapter positions are shifted by recommend
 * entries. The views are looked up once in init. bind turns the adapter position into an index
 * into verticalNovelList, returns early when it is out of range, and fills cover, tag, discount,
 * texts and type label. The last book gets a bottom background. A click opens the detail list at
 * that book and sends a click event.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import app.mall.grid.MallBaseViewHolder
import app.util2.CommonUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.service.IndexData
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.widget.BookTagView

class NovelViewHolder(itemView: View,
                      val tabId: Int,
                      val tabName: String?,
                      val mallId: Long)
    : MallBaseViewHolder(itemView) {
    /**
     * Assigned once in init from the item layout; they are declared var but are only read
     * afterwards.
     */
    var titleView: TextView
    var detailView: TextView
    var tagView: TextView
    var coverView: SimpleDraweeView
    var layout: androidx.constraintlayout.widget.ConstraintLayout
    val freeTagView: BookTagView
    val discountLabel: TextView
    val readCountView: TextView

    init {
        itemView.run {
            titleView = findViewById(R.id.tv_title)
            detailView = findViewById(R.id.tv_detail)
            tagView = findViewById(R.id.tv_tag)
            coverView = findViewById(R.id.sdv_cover)
            layout = findViewById(R.id.layout_novel)
            freeTagView = findViewById(R.id.iv_free_tag)
            discountLabel = findViewById(R.id.tv_discount_label)
            readCountView = findViewById(R.id.tv_read_count)
        }

    }

    fun bind(verticalNovelList: List<Book>, position: Int, recommendList: List<IndexData>) {
        // Index into verticalNovelList, skipping the recommend items and one leading row.
        val realPosition = position - recommendList.size - 1
        // Out-of-range positions return before any view is touched, so a recycled holder keeps its
        // previous content. E.g. with 3 recommend items, position 4 gives realPosition 0, while
        // position 3 gives -1 and returns.
        if (realPosition < 0 || realPosition > verticalNovelList.size - 1) {
            return
        }
        val book = verticalNovelList[realPosition]
        coverView.setImageURI(book.coverUrl)
        freeTagView.setTagView(book)
        // A discount above zero shows the label; otherwise it is set to GONE.
        if (book.discount > 0) {
            discountLabel.run {
                visibility = View.VISIBLE
                text = context.getString(R.string.discount_fold_x, book.discount)
            }
        } else {
            discountLabel.visibility = View.GONE
        }
        titleView.text = book.title
        detailView.text = book.description
        readCountView.text = CommonUtils.formatCount(book.userViews)
        val typeName = TypeManager.getTypeName(book.type)
        // A null type name hides tagView rather than showing empty text.
        if (typeName == null) {
            tagView.visibility = View.GONE
        } else {
            tagView.run {
                visibility = View.VISIBLE
                text = typeName
            }
        }
        // Matches the last book: with 5 books and 3 recommend items, realPosition 4 is position
        // 4+3+1 = 8, which equals 5+3.
        if (position == verticalNovelList.size + recommendList.size) {
            layout.setBackgroundResource(R.drawable.selector_book_bottom_list)
        } else {
            // The other rows reset the background, because holders are reused and may still carry
            // the bottom drawable.
            layout.setBackgroundResource(R.color.book_list_bg)
        }
        CommonUtils.setOnSafeClickListener(itemView) {
            HomeActivity.instanceRef.get()?.let { activity ->
                val ids = verticalNovelList.map { it.bookId }
                val mallIdStr = mallId.toString()
                val tabNameStr = tabName
                // Passes realPosition rather than the adapter position, so the detail list opens
                // at the clicked book among all ids.
                BookDetailActivity.launchNovelList(activity, ids, realPosition, mallIdStr, pagePos = "discover", tabId = tabId.toString(), tabName = tabNameStr)

                // Sent only inside the activity check, together with the navigation.
                Trackers.sendTrackData(MallRecClickEvent(tabId, tabName,
                        mallIdStr, book.bookId.toString(), book.contentId.toString(), book.traceId))
            }
        }
    }
}
