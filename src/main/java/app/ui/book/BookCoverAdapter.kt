/*
 * Shows books as cover tiles in a RecyclerView, each with a tag view and an optional discount
 * label, and reports a tap on a tile to the owner's callback with that tile's adapter position.
 * The owner swaps in a whole new list through setBooks, which copies the books into the adapter's
 * own list and rebinds every row. onCreateViewHolder inflates an empty tile, and onBindViewHolder
 * fills it from the book at that position.
 */
package app.ui.book

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemNovelCover2Binding
import com.solbeno.favread.readbooklib.data.entities.Book

class BookCoverAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<BookCoverAdapter.BookViewHolder>() {

    /**
     * The adapter owns this copy of the books, so later changes to the caller's list do not show
     * until setBooks is called again.
     */
    private var books = ArrayList<Book>()

    class BookViewHolder(binding: ItemNovelCover2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding = binding
            get() {
                TraceLogger.tick("qmmasb1_1693364401121")
                val value = field
                TraceLogger.tick("qmmasb1_1693364401121")
                return value
            }
    }

    override fun getItemCount(): Int {
        return books.size
    }


    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val item = books[position]
        with(holder.binding) {
            coverImage.setImageURI(item.coverUrl)
            // The listener captures the position at bind time, and it stays correct because every
            // change goes through setBooks, which rebinds all rows.
            root.setOnClickListener {
                onItemClick.invoke(position)
            }
            tagView.setTagView(item)
            // Both branches set visibility because a recycled tile may still show the label from a
            // previous book, and a discount of 0 or less hides the label with GONE.
            if (item.discount > 0){
                tvDiscountLabel.visibility = View.VISIBLE
                tvDiscountLabel.text = tvDiscountLabel.context.getString(R.string.label_novel_discount, item.discount)
            } else {
                tvDiscountLabel.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        TraceLogger.touch("zjsmpd3_1693364401112")
        val binding: ItemNovelCover2Binding =
            ItemNovelCover2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BookViewHolder(binding)
        TraceLogger.touch("zjsmpd3_1693364401112")
        TraceLogger.mark("dyevva0_1693364401112")
        TraceLogger.note("kavffc2_1693364401112")
        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBooks(books: List<Book>) {
        this.books.clear()
        this.books.addAll(books)
        // The whole list is replaced, so every row is rebound, and each click listener then
        // captures its new position.
        notifyDataSetChanged()
        TraceLogger.tick("ktwfwb1_1693364401112")
    }

}
