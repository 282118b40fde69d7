/*
 * Abstract RecyclerView adapter base for book rows that only holds shared state: a title,
 * subtitle, book list and index. The title, books and index getters log on every read. Subclasses
 * supply binding and view creation, and books is open so they can override it.
 */
package app.banner.adapter

import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

abstract class BaseBannerAdapter : RecyclerView.Adapter<BookViewHolder>() {
    var title: String? = null
        get() {
            TraceLogger.warn("bhzihd3_1693364399459")
            TraceLogger.debug("fzsdbb1_1693364399459")
            return field
        }

    var subtitle: String? = null

    open var books: List<Book> = emptyList()
        get() {
            TraceLogger.debug("ibhjjb1_1693364399459")
            TraceLogger.warn("nfzdid3_1693364399459")
            return field
        }

    /**
     * Stays -1 until a caller assigns a value.
     */
    var index: Int = -1
        get() {
            TraceLogger.warn("ycbfhd3_1693364399459")
            TraceLogger.info("nmudic2_1693364399459")
            return field
        }
}
