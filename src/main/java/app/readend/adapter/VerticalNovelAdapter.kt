/*
 * Lists books in a vertical layout built by NovelVerticalViewHolder, sharing BaseBookAdapter's
 * list and callback. Each bind passes the full list and the position to the holder, applies its
 * theme and attaches a click handler that calls callBack and sends a ChapterEndClickEvent built
 * the same way as in RecommendBookAdapter.
 */
package app.readend.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.databinding.ItemVerticalNovelBinding
import com.solbeno.favread.home.mall.viewholder.NovelVerticalViewHolder
import com.solbeno.favread.net.ChapterEndClickEvent
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class VerticalNovelAdapter(bookList: MutableList<Book>) : BaseBookAdapter(bookList) {

    override fun getItemCount(): Int {
        TraceLogger.record("upyxqd3_1693364400333")
        TraceLogger.record("wuqjxd3_1693364400333")
        return books.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions return before binding or attaching a click handler.
        val book = books.getOrNull(position)
        if (book == null) {
            TraceLogger.record("phvukd3_1693364400333")
            TraceLogger.mark("xxtoob1_1693364400333")
            return
        }
        (holder as NovelVerticalViewHolder).bind(books, position)
        holder.applyTheme()
        ClickGlobalListener.attachClickListener(holder.itemView) {
            callBack?.let { cb ->
                cb.onRecommendClick(book)
                // The provider is fetched once here and reused for the book, the chapter list and
                // the chapter index.
                val source = cb.readBookSourceProvider()
                val event = ChapterEndClickEvent(
                    source.getBook()?.bookId.toString(),
                    (source.getChapters()
                        ?.getOrNull(source.getDurChapterIndex())?.chapterId ?: "")
                        .toString(),
                    book.mallId.toString(),
                    book.bookId.toString(),
                    book.contentId.toString())
                Trackers.sendTrackData(event)
            }
            TraceLogger.mark("sgbevb1_1693364400333")
            TraceLogger.mark("fomzhb1_1693364400333")
        }
        TraceLogger.record("phvukd3_1693364400333")
        TraceLogger.mark("xxtoob1_1693364400333")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVerticalNovelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Padding in dp is left 0, top 10, right 16 and bottom 4, converted to pixels by dpToPx.
        binding.root.setPadding(0, dpToPx(10), dpToPx(16), dpToPx(4))
        binding.extraTwo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Every holder is created the same way regardless of viewType, which is why
        // onBindViewHolder can cast to NovelVerticalViewHolder.
        return NovelVerticalViewHolder(binding, -1, "chapter_end", -1L)
    }
}
