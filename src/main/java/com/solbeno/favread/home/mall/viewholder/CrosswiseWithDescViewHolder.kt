/*
 * Shows a mall section as a ViewPager2 carousel of book cards over a background cover that follows
 * the selected page. init sets up page scaling and padding once per holder. bindNovelRecommend
 * fills the adapter and swaps in a new page-change callback, which changes the cover and logs a
 * show event on each selection. A tap on a card goes through openDetail, which opens the detail
 * screen with the id list of every book in the section and logs a click.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.mall.grid.MallBaseViewHolder
import app.util2.ViewPager2ScaleTransformer
import app.util2.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.mall.ClassifyWithDescChildItemAdapter
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.readbooklib.data.entities.Book

class CrosswiseWithDescViewHolder(itemView: View,val tabId:Int, val tabName:String?) : MallBaseViewHolder(itemView) {
    private val titleView:TextView = itemView.findViewById(R.id.tv_title)
    private val coverView:SimpleDraweeView = itemView.findViewById(R.id.sdv_crosswise_bg)
    private val pager: ViewPager2 = itemView.findViewById(R.id.home_view_pager)
    init {
        // ViewPager2's first child is its inner RecyclerView; the type check skips the padding
        // setup if it is not one.
        val recyclerView = pager.getChildAt(0)
        pager.setPageTransformer(ViewPager2ScaleTransformer(0.85f, dpToPx(16)))
        if(recyclerView is RecyclerView){
            // Right padding leaves room for the neighbouring page to peek in
            val width = ScreenUtils.getScreenWidth()
            // Each page is left with 132 dp (screen minus 16 dp left padding minus this right
            // padding). At 3 px per dp on a 1080 px screen: 1080 - 48 - 96 - 300 = 636 px of right
            // padding.
            val rightPadding =
                width - dpToPx(16) - dpToPx(32) - dpToPx(100)
            recyclerView.setPadding(dpToPx(16),0,rightPadding,0)
            // Pages are drawn into the padded area too, so the following cards stay visible
            // instead of being cut off at the padding edge.
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = true
        }
    }

    /**
     * A nested rather than inner class, so the holder is passed in; it reads the data captured at
     * bind time, not the holder's current books.
     */
    class PageChangeTracker( private val data: NovelRecommendData, private val holder: CrosswiseWithDescViewHolder) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val book = data.list?.get(position)
            if (book != null) {
                holder.coverView.setImageURI(book.coverUrl)
                Trackers.sendTrackData(
                    RecNovelShow(
                        page = "CrosswiseWithDesc",
                        novel_id = "${book.bookId}",
                        content_id = "${book.contentId}"
                    )
                )
            }
        }
    }

    /**
     * Card taps hand the book and its adapter position to openDetail.
     */
    private val adapter = ClassifyWithDescChildItemAdapter { book, position ->
        openDetail(book, position)
    }

    /**
     * Kept from the last bind so openDetail can build the full id list.
     */
    private var books: List<Book>? = null

    private var mallId = ""

    private var pageChangeTracker: PageChangeTracker? = null

    override fun bindNovelRecommend(data: NovelRecommendData,lifecycle: Lifecycle?) {
        pager.adapter = adapter
        mallId = "${data.mallId}"
        books = data.list
        titleView.text = data.mallTitle
        data.list?.let {
            // The first book's cover is shown straight away; after that the page callback replaces
            // it.
            coverView.setImageURI(it.firstOrNull()?.coverUrl)
            adapter.setBooks(it)
        }
        pager.offscreenPageLimit = 5
        // The old callback is removed first. Otherwise a rebound holder would fire both callbacks
        // and log shows for the previous section as well.
        pageChangeTracker?.let { pager.unregisterOnPageChangeCallback(it) }
        pageChangeTracker = PageChangeTracker(data,this@CrosswiseWithDescViewHolder)
        pager.registerOnPageChangeCallback(pageChangeTracker!!)
    }

    private fun openDetail(book: Book,position: Int) {
        HomeActivity.instanceRef.get()?.let {
            // A null list yields an empty id list, while curIndex still carries the tapped
            // position.
            val mBooks = books?.map {
                it.bookId
            } ?: ArrayList()
            BookDetailActivity.launchNovelList(
                context = it,
                novelIdList = mBooks,
                mallId = mallId,
                tabId = "$tabId",
                pagePos = "CrosswiseWithDesc",
                tabName = tabName,
                curIndex = position
            )
            // Logged only when HomeActivity is live, after the detail screen has been launched.
            Trackers.sendTrackData(
                MallRecClickEvent(
                    tab_id =tabId,
                    tab_name =tabName,
                    mall_id = mallId,
                    novel_id = "${book.bookId}",
                    content_id = "${book.contentId}",
                    track_id = book.traceId,
                )
            )
        }
    }
}
