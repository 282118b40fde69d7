/*
 * Shows a list of Book entries, one NovelVerticalViewHolder per book, and passes the whole list
 * and the row index to each holder at bind. The position, category and tabId fields are read only
 * when a holder is created, so changing them later affects only holders created afterwards.
 */
package app.banner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.solbeno.favread.databinding.ItemVerticalNovelBinding
import com.solbeno.favread.home.mall.viewholder.NovelVerticalViewHolder
import com.solbeno.favread.readbooklib.data.entities.Book

class NovelVerticalAdapter : RecyclerView.Adapter<NovelVerticalViewHolder>() {
    /**
     * A plain var with no setter logic: assigning a new list does not notify the RecyclerView by
     * itself.
     */
    var books: List<Book> = emptyList()
    var category: String? = null
    var position: Int = -1
    var tabId: Long = 0

    override fun getItemCount(): Int {
        val size = this.books.size
        TraceLogger.touch("gjorcd3_1693364399463")
        return size
    }

    override fun onBindViewHolder(holder: NovelVerticalViewHolder, position: Int) {
        holder.bind(books, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelVerticalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVerticalNovelBinding.inflate(inflater, parent, false)
        // Here position is the adapter's field, not an item index, because onCreateViewHolder has
        // no position parameter.
        return NovelVerticalViewHolder(binding, position, category, tabId)
    }
}
