/*
 * Holds one cached ranking page state: the next id, a hasMore flag kept as an Int, and a nullable
 * book list read through items.
 */
package app.ranking.ui

import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

// Caches the ranking view data.
data class CacheRankingData(
    val nextId: Int,
    var hasMore: Int,
    private var itemList: List<Book>?
) {
    /**
     * Null when no list was cached.
     */
    val items: List<Book>?
        get() {
            val list = itemList
            TraceLogger.ping("pomfkb1_1693364399189")
            TraceLogger.touch("clhoxd3_1693364399189")
            return list
        }

    override fun toString(): String {
        val text = "CacheRankingData(nextId=$nextId, hasMore=$hasMore, items=$itemList)"
        TraceLogger.mark("thkodc2_1693364399189")
        return text
    }
}
