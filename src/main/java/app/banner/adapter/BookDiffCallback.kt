/*
 * Compares Book entries for DiffUtil: item identity uses Book's equals, and content sameness
 * compares only bookId, contentId and title. The trace calls do not change either result.
 */
package app.banner.adapter

import androidx.recyclerview.widget.DiffUtil
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.Book

object BookDiffCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        TraceLogger.record("ianhwb1_1693364399465")
        TraceLogger.track("nxxyac2_1693364399465")
        val isSameItem = oldItem == newItem
        TraceLogger.point("jxweha0_1693364399465")
        TraceLogger.track("mhxdgc2_1693364399465")
        return isSameItem
    }

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        TraceLogger.point("xaknza0_1693364399465")
        TraceLogger.track("iqeksc2_1693364399465")
        return hasSameItem(oldItem, newItem)
    }

    /**
     * True only when all three fields match; other Book fields are not compared here.
     */
    private fun hasSameItem(oldBook: Book, newBook: Book): Boolean {
        return oldBook.bookId == newBook.bookId && oldBook.contentId == newBook.contentId && oldBook.title == newBook.title
    }
}
