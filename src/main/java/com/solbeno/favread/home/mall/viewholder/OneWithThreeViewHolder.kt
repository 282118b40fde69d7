/*
 * Fills a mall card's featured-book area from the first book of a NovelRecommendData: cover, type
 * name, title, description, free tag and a discount label. refreshOneWithThree does nothing for
 * any other IndexData subtype. It also leaves the views as they were when the list is null or
 * empty. A tap on the featured-book area opens that book's detail screen through the activity held
 * in HomeActivity.instanceRef. The same tap then sends a MallRecClickEvent carrying this holder's
 * tab values and the card's mall id.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.service.IndexData
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.widget.BookTagView
import app.util2.setOnSafeClickListener

class OneWithThreeViewHolder(itemView: View, private val tabId: Int, private val tabName: String?) :
    CrosswiseViewHolder(itemView, tabId, tabName) {
    private val coverView: SimpleDraweeView = itemView.findViewById(R.id.sdv_cover)
    private val tagView: TextView = itemView.findViewById(R.id.tv_tag)
    private val detailView: TextView = itemView.findViewById(R.id.tv_detail)
    private val firstBookTitleView: TextView = itemView.findViewById(R.id.tv_first_book_title)
    private val firstBookView: View = itemView.findViewById(R.id.v_first_book)
    private val freeTagView: BookTagView = itemView.findViewById(R.id.iv_free_tag)
    private val discountLabelView: TextView = itemView.findViewById(R.id.tv_discount_label)

    fun refreshOneWithThree(data: IndexData) {
        if (data is NovelRecommendData) {
            val bookList = data.list
            if (!bookList.isNullOrEmpty()) {
                // The cast requires data.list to be an ArrayList at runtime. Any other List
                // implementation throws here before any view is touched.
                val firstBook = (bookList as ArrayList<Book>).first()
                coverView.setImageURI(firstBook.coverUrl)
                tagView.text = TypeManager.getTypeName(firstBook.type)
                firstBookTitleView.text = firstBook.title
                detailView.text = firstBook.description

                freeTagView.setTagView(firstBook)

                // A positive discount shows the label, formatted with the book_discount string.
                // Zero or a negative value sets GONE, so the label also takes no layout space.
                if (firstBook.discount > 0) {
                    discountLabelView.visibility = View.VISIBLE
                    discountLabelView.text =
                        discountLabelView.context.getString(R.string.book_discount, firstBook.discount)
                } else {
                    discountLabelView.visibility = View.GONE
                }

                // The lambda captures firstBook and data from this call, so a tap always reports
                // the book that was bound last.
                firstBookView.setOnSafeClickListener {
                    // If the reference yields no activity, navigation is skipped, but the tracking
                    // event below is still sent.
                    HomeActivity.instanceRef.get()?.let { activity ->
                        BookDetailActivity.launchNovel(
                            context = activity,
                            contentId = firstBook.bookId,
                            mallId = data.mallId.toString(),
                            pagePos = "discover",
                            tabId = tabId.toString(),
                            tabName = tabName
                        )
                    }

                    Trackers.sendTrackData(
                        MallRecClickEvent(
                            tab_id = tabId,
                            tab_name = tabName,
                            mall_id = data.mallId.toString(),
                            novel_id = firstBook.bookId.toString(),
                            content_id = firstBook.contentId.toString(),
                            track_id = firstBook.traceId,
                        )
                    )
                }
            }
        }
    }
}
