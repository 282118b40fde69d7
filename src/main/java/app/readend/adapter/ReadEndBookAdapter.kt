/*
 * Shows a row of end-of-book choices in which at most one item, the selected one, uses a second
 * layout. getItemViewType compares each position with selectedPosition, onCreateViewHolder picks
 * the binding by that type, and bindItem fills whichever holder it receives. A click on an
 * unselected row moves selectedPosition, reports the book to clickListener and redraws the whole
 * list, so the old and new rows swap layouts.
 */
package app.readend.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemDefaultReadEndBookBinding
import com.solbeno.favread.databinding.ItemSelectReadEndBookBinding
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

class ReadEndBookAdapter(
    private val bookList: MutableList<Book>,
    private val clickListener: ((book: Book) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first book is shown selected before any click; only the click handler
     * changes it.
     */
    private var selectedPosition = 0

    val books: MutableList<Book>
        get() {
            TraceLogger.log("lojitc2_1693364400325")
            return bookList
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemDefaultReadEndBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DefaultViewHolder(binding)
        } else {
            val binding = ItemSelectReadEndBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SelectViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 means the selected layout. With three books and selectedPosition 0 the types are
        // 1, 0, 0; after a click on row 2 they become 0, 0, 1.
        return if (position == selectedPosition) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A position past the end of bookList leaves the holder unbound and without a click
        // handler.
        val book = bookList.getOrNull(position) ?: return
        bindItem(holder, book)
        ClickGlobalListener.attachClickListener(holder.itemView) { view ->
            if (selectedPosition != position) {
                selectedPosition = position
                clickListener?.invoke(book)
                notifyDataSetChanged()
            }
            TraceLogger.log("idrgoc2_1693364400325")
            TraceLogger.log("himqwc2_1693364400325")
        }
    }

    fun bindItem(holder: RecyclerView.ViewHolder, book: Book) {
        TraceLogger.trace("lkvgva0_1693364400325")
        // Both branches set cover, tags and the discount label the same way; only the selected
        // layout also gets the check icon.
        when (holder) {
            is DefaultViewHolder -> {
                with(holder.binding) {
                    coverImage.setImageURI(book.coverUrl)
                    tagView.setTagView(book)
                    // The label shows only for a positive discount, formatted into the string
                    // resource; zero or a negative value hides it with GONE so it takes no space.
                    if (book.discount > 0) {
                        tvDiscountLabel.visibility = View.VISIBLE
                        tvDiscountLabel.text = tvDiscountLabel.context.getString(R.string.ftyc_read_flag_discount, book.discount)
                    } else {
                        tvDiscountLabel.visibility = View.GONE
                    }
                }
            }

            is SelectViewHolder -> {
                with(holder.binding) {
                    coverView.setImageURI(book.coverUrl)
                    tagView.setTagView(book)
                    if (book.discount > 0) {
                        tvDiscountLabel.visibility = View.VISIBLE
                        tvDiscountLabel.text = tvDiscountLabel.context.getString(R.string.ftyc_read_flag_discount, book.discount)
                    } else {
                        tvDiscountLabel.visibility = View.GONE
                    }
                    iconView.setImageResource(
                        when (ReadomConfig.instance.themeModel) {
                            0 -> R.drawable.ic_selected_book
                            1 -> R.drawable.ic_book_select_yellow
                            else -> R.drawable.ic_book_select_pink
                        }
                    )
                }
            }
        }
    }

    companion object

    class SelectViewHolder(itemBinding: ItemSelectReadEndBookBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSelectReadEndBookBinding = itemBinding
            get() {
                TraceLogger.record("ytqoid3_1693364400330")
                return field
            }
    }

    class DefaultViewHolder(itemBinding: ItemDefaultReadEndBookBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemDefaultReadEndBookBinding = itemBinding
            get() {
                TraceLogger.trace("wjxrga0_1693364400326")
                TraceLogger.record("annwrd3_1693364400326")
                return field
            }
    }
}
