/*
 * Converts Book entities into NovelItemUiModel rows. Each book gets one combined tag list built in
 * a fixed order: type name, then age rating, then each resolved tag name.
 */
package app.author

import app.trace.TraceLogger
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.readbooklib.data.entities.Book

object BookItemMapper {
    fun toBookItems(books: List<Book>): List<NovelItemUiModel> {
        val mappedList = books.map { book ->
            val typeName = TypeManager.getTypeName(book.type)
            // A null tags field adds no extra tags. Tags that TypeManager.getTagName resolves to
            // null are dropped.
            val tags = book.tags?.split(",")
            val allTags = mutableListOf<String>()

            // A null or blank type name is left out of the list.
            if (!typeName.isNullOrBlank()) {
                allTags.add(typeName)
            }

            // Ratings 1 to 4 map to labels; for example, rating 3 adds "16+", while 0 or 5 add
            // nothing.
            val ratingTag = when (book.rating) {
                1 -> "4+"
                2 -> "12+"
                3 -> "16+"
                4 -> "18+"
                else -> null
            }
            ratingTag?.let { allTags.add(it) }

            tags?.forEach { tag ->
                TypeManager.getTagName(tag)?.let { allTags.add(it) }
            }

            // contentId holds the book's contentId as a string, e.g. 3 becomes "3".
            NovelItemUiModel(
                bookId = book.bookId,
                coverUrl = book.coverUrl,
                title = book.title,
                description = book.description,
                isFree = book.isFree,
                isAdFree = book.isAdFree,
                isWaitFree = book.isWaitFree,
                discount = book.discount,
                tags = allTags,
                isCompleted = book.isCompleted(),
                contentId = book.contentId.toString(),
            )
        }
        TraceLogger.note("wdckvc2_1693364400569")
        return mappedList
    }
}
