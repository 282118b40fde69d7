/*
 * Binds a card holding a ViewPager2 of books, a title row with a more link, and a countdown view.
 * bindNovelRecommend configures the pager, submits the list to SingleCardVPAdapter, and routes
 * item clicks to openBookDetail. openBookDetail launches a detail list over all of the card's book
 * ids and sends a MallRecClickEvent. onLifecycleChanged turns a load time and a countdown into
 * remaining seconds, then shows or hides the countdown view.
 */
package com.solbeno.favread.home.mall.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.home.mall.SingleCardVPAdapter
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.views.UpdateTimeView
import app.util2.dpToPx
import app.util2.setOnSafeClickListener
import app.mall.grid.MallBaseViewHolder

/**
 * The constructor takes tabName before tabId, the reverse of the other mall holders.
 */
class SingleCardViewHolder(itemView: View, private val tabName: String?, private val tabId: Int) : MallBaseViewHolder(itemView) {
    private val viewPager = itemView.findViewById<ViewPager2>(R.id.vp_books)
    private val titleLayout = itemView.findViewById<View>(R.id.layout_title)
    private val titleView = titleLayout.findViewById<TextView>(R.id.tv_title)
    private val moreView = titleLayout.findViewById<TextView>(R.id.tv_more)
    private val adapter = SingleCardVPAdapter()
    private val updateTimeView = titleLayout.findViewById<UpdateTimeView>(R.id.update_time_view)


    override fun bindNovelRecommend(data: NovelRecommendData, lifecycle : Lifecycle?) {
        super.bindNovelRecommend(data,lifecycle)
        val bookList = data.list
        // Keeps two pages on each side of the current one laid out, so neighbouring cards are
        // ready while swiping.
        viewPager.offscreenPageLimit = 2
        // Adds a 16 dp gap between pages. setPageTransformer replaces any earlier transformer, so
        // repeated binds do not stack gaps.
        viewPager.setPageTransformer(MarginPageTransformer(16.dpToPx()))
        viewPager.adapter = adapter
        adapter.submitList(bookList)
        // lastIndexOf picks the last equal entry when a book appears twice, and -1 if none
        // matches. It falls back to 0 only when the list is null.
        adapter.onItemClick = { book ->
            openBookDetail(
                bookList,
                book,
                bookList?.lastIndexOf(book) ?: 0,
                data.mallId.toString(),
                tabId,
                tabName
            )
        }

        // Opens BooksMoreActivity with the mall id passed both as an Int and as a String; this is
        // skipped when no activity is available.
        moreView.setOnSafeClickListener {
            HomeActivity.instanceRef.get()?.let {
                BooksMoreActivity.start(
                    it,
                    mallIdInt = data.mallId.toInt(),
                    title = data.mallTitle,
                    tabId = tabId.toString(),
                    tabName = tabName,
                    page = "discover",
                    mallIdTracks = data.mallId.toString()
                )
            }
        }
        titleView.text = data.mallTitle


    }
    override fun onLifecycleChanged(
        loadTime: Long,
        countdown: Long,
        lifecycleRegistry: Lifecycle?
    ) {
        // This is in milliseconds, like loadTime. Only the elapsed difference is
        // divided down to seconds.
        val nowMillis = System.currentTimeMillis()
        // Remaining seconds are countdown minus whole seconds elapsed. Example: countdown 600,
        // loadTime 90,500 ms ago gives 600 - 90 = 510.
        val remainingSeconds = (countdown - (nowMillis - loadTime) / 1000)
        // Integer division drops partial seconds, so 999 ms elapsed counts as 0. Example:
        // countdown 60 loaded 75,000 ms ago gives -15, and the view is hidden.
        if (remainingSeconds > 0) {
            updateTimeView.visibility = View.VISIBLE
            updateTimeView.startCountdown(remainingSeconds)
        } else {
            updateTimeView.visibility = View.GONE
        }
        // Passed on every call, whether the view was shown or hidden, and the registry may be
        // null.
        updateTimeView.setLifecycleRegistry(lifecycleRegistry)
    }

    /**
     * index comes from the caller and is passed through unchecked as curIndex. Navigation and
     * tracking both sit inside the activity check, so neither happens when no activity is
     * available.
     */
    private fun openBookDetail(bookList: List<Book>?, book: Book, index: Int, mallId: String?, tabId: Int, tabName: String?) {
        HomeActivity.instanceRef.get()?.let {
            bookList?.map { it.bookId }?.let { bookIds ->
                BookDetailActivity.launchNovelList(
                    context = it,
                    novelIdList = bookIds,
                    curIndex = index,
                    mallId = mallId,
                    pagePos = "discover",
                    tabId = tabId.toString(),
                    tabName = tabName
                )
            }

            // The caller in this holder always passes mallId from toString, so on that path the
            // event is always sent.
            if (mallId != null) {
                Trackers.sendTrackData(
                    MallRecClickEvent(
                        tab_id = tabId,
                        tab_name = tabName,
                        mall_id = mallId,
                        novel_id = book.bookId.toString(),
                        content_id = book.contentId.toString(),
                        track_id = book.traceId
                    )
                )
            }
        }
    }

}
