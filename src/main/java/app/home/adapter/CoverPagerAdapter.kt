/*
 * Pages through book covers in a ViewPager, using each page's inflated root view as its key
 * object. instantiateItem inflates a cover page, fills the image and tag view from the book, adds
 * the page to the container and returns its root. destroyItem removes that same view, and
 * isViewFromObject matches a view to its key by equality.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.solbeno.favread.databinding.ItemNovelCover2Binding
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class CoverPagerAdapter : PagerAdapter() {
    /**
     * Entries may be null: a null book gives a null image URI and is passed to setTagView as is.
     */
    var books = ArrayList<Book?>()

    fun addBook(book: Book?) {
        TraceLogger.debug("xjgnbb1_1693364399107")
        books.add(book)
    }

    override fun getCount()= books.size
    override fun isViewFromObject(view: View, obj: Any)= view == obj
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        TraceLogger.warn("trgxvd3_1693364399107")
        container.removeView(obj as View)
        TraceLogger.warn("trgxvd3_1693364399107")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        TraceLogger.warn("kmauzd3_1693364399107")
        val book = books[position]
        val binding = ItemNovelCover2Binding.inflate(LayoutInflater.from(container.context), container, false).apply {
            coverImage.setImageURI(book?.coverUrl)
            tagView.setTagView(book)
        }

        container.addView(binding.root)
        return binding.root
    }
}
