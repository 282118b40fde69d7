/*
 * Supplies one MallFirstChapterFragment per book to a ViewPager2, passing the tab id as text and
 * the tab name along. The item cache is sized to the book count, so every page's view stays cached
 * once it has been created.
 */
package app.mall.chapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.home.mall.mall_tag.MallFirstChapterFragment
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class FirstChapterPagerAdapter(
    fragment: Fragment, val books: ArrayList<Book>, val tabName: String?,
    val tabId: Int
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val book = books[position]
        // The Int tabId is converted to a String here because the fragment factory takes it in
        // that form.
        return MallFirstChapterFragment.newInstance(book, tabId.toString(), tabName)
    }
    override fun getItemCount(): Int {
        TraceLogger.trace("kpuyxa0_1693364399497")
        TraceLogger.record("ohumgc2_1693364399497")
        return books.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A cache as large as the list keeps pages from being recycled while swiping back and
        // forth.
        recyclerView.setItemViewCacheSize(books.size)
    }
}
