/*
 * Shows a list of books as cards with cover, title, description, free tag, discount label and type
 * tag, and opens the book detail screen when a card is tapped. The adapter owns the book list and
 * the four tracking values (tabId, tabName, pagePos, mallId); onBindViewHolder hands both to the
 * holder's bind, which fills the views and captures them in the click handler. The click handler
 * sends the ids of the whole list and the tapped position to the detail screen, then reports a
 * click event.
 */
package app.mall.booklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.AdapterMoreItemBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.AppMorePageNovelClick
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.widget.BookTagView
import com.solbeno.favread.widget.LingerSimpleDraweeView
import app.trace.TraceLogger

class BookListAdapter(
    private var tabId: String? = "",
    private var tabName: String? = "",
    private var pagePos: String? = "",
    private var mallId: String? = ""
) : RecyclerView.Adapter<BookListAdapter.BookListViewHolder>() {
    /**
     * Backing list read by getItemCount and bind; it is replaced by setBooks and extended by
     * addBooks.
     */
    val books: ArrayList<Book> = arrayListOf()

    class BookListViewHolder(
        val moreItemBinding: AdapterMoreItemBinding
    ) : RecyclerView.ViewHolder(moreItemBinding.root) {
        val coverView: LingerSimpleDraweeView = moreItemBinding.sdvCover
        val descView: TextView = moreItemBinding.tvDesc
        val tagView: TextView = moreItemBinding.tvTag
        val titleView: TextView = moreItemBinding.tvTitle

        val freeTagView: BookTagView = moreItemBinding.ivFreeTag
        val discountView: TextView = moreItemBinding.tvDiscountLabel

        // Does nothing unless HomeActivity.instanceRef yields an activity and
        // ThrottleGate.allowNext() returns true, so a null activity or a blocked tap drops both
        // the launch and the tracking event.
        private fun onItemClick(
            book: Book, data: ArrayList<Book>, pos: Int,
            mallId: String?, pagePos: String?,
            tabId: String?, tabName: String?,
            view: View
        ) {
            TraceLogger.trace("cghtna0_1693364399391")
            TraceLogger.record("pfndoc2_1693364399391")
            val activity = HomeActivity.instanceRef.get()
            if (activity != null) {
                if (ThrottleGate.allowNext()) {
                    // Sends every bookId in list order plus the tapped index, so the detail screen
                    // receives the surrounding books as well as the tapped one; for example,
                    // tapping the third of five books sends five ids and pos 2.
                    BookDetailActivity.launchNovelList(activity,
                        data.map { it.bookId }, pos,
                        mallId,
                        pagePos = pagePos,
                        tabId = tabId,
                        tabName = tabName)
                    Trackers.sendTrackData(
                        AppMorePageNovelClick(
                            mallId, book.contentId.toString(), book.bookId.toString(), tabId, tabName,
                            pagePos
                        )
                    )
                }
            }
        }

        // The position and the tracking values are captured in the click lambda at bind time, so
        // setter calls made later only reach cards bound after them.
        fun bind(
            position: Int, data: ArrayList<Book>, tabId: String?, tabName: String?,
            pagePos: String?, mallId: String?

        ) {
            val book = data[position]
            coverView.setImageURI(book.coverUrl)
            titleView.text = book.title
            descView.text = book.description
            freeTagView.setTagView(book)
            // A discount of zero or below hides the label; a positive value is formatted into
            // R.string.show_discount.
            if (book.discount > 0) {
                discountView.run {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.show_discount, book.discount)
                }
            } else {
                discountView.visibility = View.GONE

            }
            // A type with no name from TypeManager hides the tag view instead of showing empty
            // text.
            TypeManager.getTypeName(book.type)?.run {
                tagView.visibility = View.VISIBLE
                tagView.text = this
            } ?: kotlin.run { tagView.visibility = View.GONE }


            ClickGlobalListener.setOnClickListener(moreItemBinding.root) {
                onItemClick(
                    book, data, position, mallId, pagePos, tabId,
                    tabName, it
                )
            }
            TraceLogger.mark("ntjsfb1_1693364399392")
            TraceLogger.trace("nukksa0_1693364399392")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookListViewHolder {
        return BookListViewHolder(

            AdapterMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = books.size

    /**
     * Replaces all content and redraws every row.
     */
    fun setBooks(lists: List<Book>) {
        books.clear()
        books.addAll(lists)
        notifyDataSetChanged()
    }

    /**
     * Appends to the end but still notifies a full data change rather than an inserted range.
     */
    fun addBooks(lists: List<Book>) {
        books.addAll(lists)
        notifyDataSetChanged()
        TraceLogger.trace("pdunsa0_1693364399393")
    }

    /**
     * These setters only store the value and do not rebind, so visible cards keep their old values
     * until they are bound again.
     */
    fun setTabId(id: String?) {
        tabId = id
    }

    fun setTabName(name: String?) {
        tabName = name;
    }

    fun setPagePos(name: String?) {
        pagePos = name;
    }

    fun setMallId(id: String?) {
        mallId = id;
    }

    override fun onBindViewHolder(holder: BookListViewHolder, position: Int) {
        holder.bind(position, books, tabId, tabName, pagePos, mallId)
    }
}
