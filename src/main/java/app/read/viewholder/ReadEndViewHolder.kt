/*
 * Holds the end-of-book page; bindEnd passes the current book from ReadBookSource to the end view,
 * and that book may be null.
 */
package app.read.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.ui.widget.BaseReadEndView
import app.trace.TraceLogger

class ReadEndViewHolder(
    private val endView: BaseReadEndView,
    private val readBookSource: ReadBookSource
) : RecyclerView.ViewHolder(endView) {

    fun bindEnd() {
        TraceLogger.markLevel3("mluevd3_1693364400376")
        endView.setEnd(readBookSource.getBook())
    }
}
