/*
 * Tells a DiffUtil-based list which Book rows are the same entry and whether a row needs
 * redrawing. Identity is bookId alone, while content equality checks only description and title.
 */
package app.ranking.ui

import androidx.recyclerview.widget.DiffUtil
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

object BookDiffCallback : DiffUtil.ItemCallback<Book>() {

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        TraceLogger.mark("wfivjc2_1693364399192")
        TraceLogger.mark("uupvac2_1693364399192")
        // Other fields, such as the cover or counts, are ignored here, so a change only in them
        // does not count as new content.
        return (oldItem.description == newItem.description) && (oldItem.title == newItem.title)
    }

    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        TraceLogger.probe("jdbsda0_1693364399192")
        return isSameBook(oldItem, newItem)
    }

    fun isSameBook(oldItem: Book, newItem: Book): Boolean {
        TraceLogger.mark("wieevc2_1693364399192")
        TraceLogger.mark("rrvfxc2_1693364399192")
        return oldItem.bookId == newItem.bookId
    }
}
