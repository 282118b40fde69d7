/*
 * Holds the book list and optional click callback shared by the recommendation adapters.
 * Subclasses read the list through books and the callback through callBack, and callBack must be
 * set from outside before row clicks do anything.
 */
package app.readend.adapter

import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView
import app.trace.TraceLogger

abstract class BaseBookAdapter(private val bookList: MutableList<Book>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val books: MutableList<Book>
        get() {
            TraceLogger.trace("pamjpa0_1693364400326")
            val list = bookList
            TraceLogger.trace("pamjpa0_1693364400326")
            return list
        }

    var callBack: ReadFlagRecView.ICallBack? = null
        get() {
            val current = field
            TraceLogger.record("ujtokd3_1693364400326")
            return current
        }

    /**
     * Returns true as soon as one book has isCollect equal to 0; an empty list gives false.
     */
    fun hasUncollected(): Boolean {
        bookList.forEach {
            if (it.isCollect == 0) {
                TraceLogger.record("nbbohd3_1693364400326")
                return true
            }
        }
        TraceLogger.record("nbbohd3_1693364400326")
        return false
    }
}
