/*
 * Lists recommended books under a single layout, reading its data from the list and callback kept
 * by BaseBookAdapter. onCreateViewHolder delegates to createHolder, and onBindViewHolder hands
 * each book to RecommendViewHolder.bind, which colors and fills the row by the current theme. A
 * row click forwards the book to callBack and then sends a ChapterEndClickEvent that pairs the
 * book being read with the one clicked.
 */
package app.readend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemReadFlagRecommendBookBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.ChapterEndClickEvent
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

class RecommendBookAdapter(bookList: MutableList<Book>) : BaseBookAdapter(bookList) {

    override fun getItemCount(): Int {
        val size = books.size
        TraceLogger.record("mnssyd3_1693364400329")
        return size
    }

    class RecommendViewHolder(val binding: ItemReadFlagRecommendBookBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colors are looked up from ReadomConfig on every call, so rebinding after a theme change
         * recolors the row.
         */
        fun bind(book: Book) {
            TraceLogger.trace("mygpda0_1693364400329")
            TraceLogger.trace("tfetua0_1693364400329")
            val context = binding.root.context
            val titleColor: Int
            val hintColor: Int
            // A themeModel of 0 selects the day colors, 1 the nb colors, and every other value the
            // night colors.
            when (ReadomConfig.instance.themeModel) {
                0 -> {
                    titleColor = ContextCompat.getColor(context, R.color.timo_read_flag_title_day)
                    hintColor = ContextCompat.getColor(context, R.color.timo_read_flag_hint_day)
                }

                1 -> {
                    titleColor = ContextCompat.getColor(context, R.color.timo_read_flag_title_nb)
                    hintColor = ContextCompat.getColor(context, R.color.timo_read_flag_hint_nb)
                }

                else -> {
                    titleColor = ContextCompat.getColor(context, R.color.timo_read_flag_title_night)
                    hintColor = ContextCompat.getColor(context, R.color.timo_read_flag_hint_night)
                }
            }
            binding.titleText.setTextColor(titleColor)
            binding.scoreText.setTextColor(hintColor)

            binding.titleText.text = book.title
            binding.coverImage.setImageURI(book.coverUrl)
            binding.tagView.setTagView(book)
            if (book.discount > 0) {
                binding.tvDiscountLabel.visibility = View.VISIBLE
                binding.tvDiscountLabel.text = binding.tvDiscountLabel.context.getString(R.string.ftyc_read_flag_discount, book.discount)
            } else {
                binding.tvDiscountLabel.visibility = View.GONE
            }

            // scoreText shows the book's type name and is hidden when TypeManager returns null for
            // book.type.
            val type = TypeManager.instance.getTypeName(book.type)
            if (type == null) {
                binding.scoreText.visibility = View.GONE
            } else {
                binding.scoreText.visibility = View.VISIBLE
                binding.scoreText.text = type
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = books.getOrNull(position) ?: return
        (holder as RecommendViewHolder).bind(book)
        ClickGlobalListener.attachClickListener(holder.itemView) {
            // With no callBack set, the click does nothing, not even tracking.
            callBack?.let { cb ->
                cb.onRecommendClick(book)
                // Fields in order: the open book's id (the text "null" when getBook returns null),
                // the current chapter id or an empty string when the chapter list is null or the
                // index is out of range, then the clicked book's mallId, bookId and contentId.
                val event = ChapterEndClickEvent(
                    cb.readBookSourceProvider().getBook()?.bookId.toString(),
                    (cb.readBookSourceProvider().getChapters()
                        ?.getOrNull(cb.readBookSourceProvider().getDurChapterIndex())?.chapterId ?: "")
                        .toString(),
                    book.mallId.toString(),
                    book.bookId.toString(),
                    book.contentId.toString())
                Trackers.sendTrackData(event)
            }
        }
    }

    /**
     * viewType is ignored because the adapter has only one layout.
     */
    fun createHolder(group: ViewGroup, viewType: Int): RecommendViewHolder {
        TraceLogger.log("upapkc2_1693364400329")
        val binding = ItemReadFlagRecommendBookBinding.inflate(LayoutInflater.from(group.context), group, false)
        return RecommendViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TraceLogger.log("vaondc2_1693364400329")
        val holder = createHolder(parent, viewType)
        TraceLogger.log("vaondc2_1693364400329")
        return holder
    }
}
