/*
 * Shows Book records in a RecyclerView, each row with cover, title, chapter number and last-read
 * date. submitList hands a copy of the list to an AsyncListDiffer. The differ matches rows by
 * bookId, compares their contents in the background, then updates currentList, which getItemCount
 * and onBindViewHolder read. Read dates are formatted as MM/dd/yyyy and replaced by a today or
 * yesterday label when they equal strings fixed at construction. Each row's tap reaches
 * itemClickListener, which is read when the click happens, so a listener set after binding still
 * works.
 */
package app.favorites.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.solbeno.favread.R
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemRecordBinding
import com.solbeno.favread.readbooklib.data.entities.Book
import java.text.SimpleDateFormat
import java.util.Locale

class BookAdapter : RecyclerView.Adapter<BookAdapter.BookViewHolder>() {

    var itemClickListener: ((Book) -> Unit)? = null
        get() {
            TraceLogger.record("ngosta0_1693364400294")
            TraceLogger.log("joaxac2_1693364400294")
            return field
        }

    /**
     * One day in milliseconds, 86,400,000, which fits in Int.
     */
    private val dayMilliseconds = 24 * 60 * 60 * 1000
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Formatted once when the adapter is built, so the labels compare against the creation day,
     * not the day a row is bound.
     */
    private val todayText: String = dateFormat.format(System.currentTimeMillis())
        get() {
            val text = field
            TraceLogger.record("vhdjga0_1693364400294")
            TraceLogger.log("lhpyxc2_1693364400294")
            return text
        }
    /**
     * Steps back a fixed 24 hours from creation time, e.g. created on 03/10 gives "03/09".
     */
    private val yesterdayText =
        dateFormat.format(System.currentTimeMillis() - dayMilliseconds)

    private val diffCallback = object : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            TraceLogger.record("oclexa0_1693364400293")
            TraceLogger.record("tokbaa0_1693364400293")
            return isSameBook(oldItem, newItem)
        }

        private fun isSameBook(
            oldItem: Book,
            newItem: Book
        ): Boolean {
            TraceLogger.note("kenmsd3_1693364400293")
            return oldItem.bookId == newItem.bookId
        }

        // Only title, durChapterTime and durChapterIndex are compared. When all three are equal
        // the differ leaves the row as bound.
        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            val same = oldItem.title == newItem.title &&
                    oldItem.durChapterTime == newItem.durChapterTime &&
                    oldItem.durChapterIndex == newItem.durChapterIndex
            TraceLogger.note("vtiowd3_1693364400293")
            return same
        }

    }


    /**
     * Built with this adapter, so it sends its insert, remove, move and change notifications
     * straight to it.
     */
    private val differ: AsyncListDiffer<Book> = AsyncListDiffer(this, diffCallback)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding = ItemRecordBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return BookViewHolder(binding)
    }

    fun submitList(books: List<Book>, commitCallback: Runnable? = null) {
        // toList gives a new instance on every call, so later edits to the caller's list cannot
        // reach the differ, and AsyncListDiffer does not ignore it as the same list.
        // commitCallback runs once the new list is live.
        differ.submitList(books.toList(), commitCallback)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Inner so bind can read the adapter's date strings and itemClickListener.
     */
    inner class BookViewHolder(val binding: ItemRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Book) {
            with(binding) {
                coverView.setImageURI(data.coverUrl)
                timeView.text = data.title
                // durChapterIndex is zero-based, so index 0 shows as chapter 1.
                countView.text =
                    countView.resources.getString(R.string.simultaneous_reading_state,
                        (data.durChapterIndex + 1).toString())

                // A time on the creation day formats equal to todayText and shows the today
                // string. A time on the day before shows yesterday. Any other date shows the
                // MM/dd/yyyy text itself.
                subtitleView.text = dateFormat.format(data.durChapterTime).let {
                    when (it) {
                        todayText -> subtitleView.context.getString(R.string.today)
                        yesterdayText -> subtitleView.context.getString(R.string.yesterday)
                        else -> it
                    }
                }
            }
            // Attached again on every bind, so the click carries the Book of the current binding,
            // not one left over from a recycled row.
            ClickGlobalListener.attachClickListener(itemView) {
                itemClickListener?.invoke(data)
                TraceLogger.mark("ifbmgb1_1693364400292")
                TraceLogger.log("kjddpc2_1693364400292")
            }
            TraceLogger.log("zynroc2_1693364400292")
        }
    }

}
