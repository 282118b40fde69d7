/*
 * Shows a strip of book covers in which one entry, selectedPosition, is marked by hiding its
 * background view. A tap passes the tapped index to the clickListener given by the owner, and
 * submitBooks replaces the whole list. Each bind also sets the free tag and a discount label that
 * is shown only when the discount is above zero.
 */
package app.mall.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutFirstChapterItemBinding
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class FirstChapterAdapter(
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<FirstChapterAdapter.FirstChapterViewHolder>() {
    private val books: ArrayList<Book> = ArrayList()

    /**
     * Index of the marked item, starting at the first item. Setting it does not notify the
     * adapter, so the owner must trigger a rebind before the new marking shows.
     */
    var selectedPosition = 0

    class FirstChapterViewHolder(
        private val itemViewBinding: LayoutFirstChapterItemBinding
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        fun getBinding(): LayoutFirstChapterItemBinding {
            val binding = itemViewBinding
            TraceLogger.trace("bazaaa0_1693364399485")
            TraceLogger.mark("yerfob1_1693364399485")
            return binding
        }
    }

    fun submitBooks(lists: List<Book>) {
        books.clear()
        books.addAll(lists)
        notifyDataSetChanged()
    }

    /**
     * The view argument is not used; only the index reaches the owner's callback.
     */
    private fun onItemClick(pos: Int, view: View) {
        clickListener(pos)
        TraceLogger.trace("zmrrla0_1693364399497")
        TraceLogger.record("gqoguc2_1693364399497")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstChapterViewHolder {
        return FirstChapterViewHolder(
            LayoutFirstChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        TraceLogger.record("lgduqc2_1693364399497")
        val size = books.size
        TraceLogger.record("lgduqc2_1693364399497")
        return size
    }

    override fun onBindViewHolder(holder: FirstChapterViewHolder, position: Int) {
        val book = books[position]
        holder.getBinding().run {
            // The selected row hides vBg and every other row shows it, so exactly the selected
            // position differs when it lies inside the list.
            vBg.visibility = if (position == selectedPosition) View.GONE else View.VISIBLE
            cover.setImageURI(book.coverUrl)
            // The listener captures the position at bind time; rows must be rebound after the list
            // changes or a tap reports a stale index.
            ClickGlobalListener.setOnClickListener(root) { onItemClick(position, it) }
            freeTagView.setTagView(book)
            // Zero or negative discounts hide the label, as in the book list cards.
            if (book.discount > 0) {
                tvDiscountLabel.visibility = View.VISIBLE
                tvDiscountLabel.text = tvDiscountLabel.context.getString(R.string.show_discount, book.discount)
            } else {
                tvDiscountLabel.visibility = View.GONE
            }
        }
    }
}
