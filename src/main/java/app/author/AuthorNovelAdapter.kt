/*
 * Shows an author's novels in a RecyclerView, with AsyncListDiffer owning the current list and
 * diffing each new list against the previous one off the main thread. Items are matched by bookId
 * and count as unchanged when their titles match, so a change to any other field does not rebind
 * the row. Tapping a row opens the book detail screen with every current bookId and the tapped
 * index, so the user can page through the list.
 */
package app.author

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.getActivityFromView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemAuthorNovelBinding
import com.solbeno.favread.detail.BookDetailActivity

class AuthorNovelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val diffCallback = AuthorNovelDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(books: List<NovelItemUiModel>, commitCallback: Runnable?) {
        // toList makes a new list, so later changes to the caller's list cannot alter what the
        // differ compares. commitCallback runs once the new list has been applied.
        differ.submitList(books.toList(), commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createItemHolder(parent, viewType)
        TraceLogger.mark("mholna0_1693364400609")
        TraceLogger.mark("lzvfpa0_1693364400609")
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemHolder only returns AuthorNovelViewHolder.
        bindItem(holder as AuthorNovelViewHolder, position)
        TraceLogger.trace("azognd3_1693364400609")
        TraceLogger.mark("qzsapa0_1693364400609")
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun getCurrentList(): List<NovelItemUiModel> = differ.currentList


    fun bindItem(holder: AuthorNovelViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
        // Position is read at click time and opens the detail screen at that index.
        ClickGlobalListener.attachClickListener(holder.itemView, View.OnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // adapterPosition can differ from the bound position after inserts or removals, and it
            // is NO_POSITION while the holder is being removed, in which case the tap is ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@OnClickListener
            openBookDetail(item, this, currentPosition, view)

        })

    }
    fun createItemHolder(parent: ViewGroup, viewType: Int): AuthorNovelViewHolder {
        val binding = ItemAuthorNovelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AuthorNovelViewHolder(binding)
    }
    private fun openBookDetail(item: NovelItemUiModel, adapter: AuthorNovelAdapter, position: Int, view: View) {
        // Items with a bookId of 0 or below open nothing.
        if (item.bookId > 0) {
            // The whole current list is passed. For three books tapped at index 1, the detail
            // screen gets all three ids with curIndex 1.
            val bookIds = adapter.getCurrentList().map { it.bookId }
            BookDetailActivity.launchNovelList(
                context = view.getActivityFromView()!!,
                novelIdList = bookIds,
                curIndex = position,
                pagePos = "AuthorDetail",
            )
        }
    }

    class AuthorNovelDiffCallback : DiffUtil.ItemCallback<NovelItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: NovelItemUiModel,
            newItem: NovelItemUiModel
        ): Boolean {
            TraceLogger.trace("eqauxd3_1693364400607")
            return oldItem.bookId == newItem.bookId
        }
        override fun areContentsTheSame(
            oldItem: NovelItemUiModel,
            newItem: NovelItemUiModel
        ): Boolean {
            TraceLogger.trace("niulad3_1693364400608")
            TraceLogger.record("sffslb1_1693364400608")
            return contentsEqual(oldItem, newItem)
        }
        fun contentsEqual(
            oldItem: NovelItemUiModel,
            newItem: NovelItemUiModel
        ): Boolean {
            TraceLogger.note("vsgjtc2_1693364400607")
            return oldItem.title == newItem.title
        }
    }

}
