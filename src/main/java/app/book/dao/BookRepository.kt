package app.book.dao

import com.solbeno.favread.readbooklib.data.entities.Book
import kotlinx.coroutines.flow.Flow

/**
 * Book storage. Nullable results mean nothing may be found, so callers must check for null.
 */
interface BookRepository {
    suspend fun syncBooks()
    fun getCurrentBook(): Book?
    fun observeBooks(bookId: Long): Flow<List<Book>>
    fun findBook(bookId: Long, chapterId: Long): Book?
    fun saveBooks(vararg books: Book)
    fun updateBooks(vararg books: Book)
    fun removeBook(bookId: Long)
    fun getLatestBookId(): Long?
    fun getChapterCount(bookId: Long): Int?
}
