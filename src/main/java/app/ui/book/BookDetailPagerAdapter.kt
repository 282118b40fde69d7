/*
 * Feeds a ViewPager2 with one BookDetailFragment per book, giving each fragment its book, its page
 * index and the unlock, tab, mall and page-position values shared by the whole adapter.
 */
package app.ui.book

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.detail.BookDetailFragment
import com.solbeno.favread.readbooklib.data.entities.Book

class BookDetailPagerAdapter(
    private val activity: BookDetailActivity,
    private val waitUnlockTimes: Int,
    private val tabId: String?,
    private val tabName: String?,
    private val mallId: String?,
    private val books: List<Book>,
    private val pagePos: String?,
) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val book = books[position]
        return BookDetailFragment.newInstance(book, position, waitUnlockTimes, tabId, tabName, mallId, pagePos)
    }

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Caches as many item views as there are books, so pages that scroll away are kept instead
        // of rebound; with 8 books, up to 8 offscreen items stay cached.
        recyclerView.setItemViewCacheSize(books.size)
    }
}
