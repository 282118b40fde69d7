/*
 * Declares the book data operations: syncing, observing a user's books as a Flow, lookup, saving,
 * updating, removal, latest id and chapter counts.
 */
package app.book.dao

import com.solbeno.favread.readbooklib.data.entities.Book
import kotlinx.coroutines.flow.Flow

interface BookRepository {
    suspend fun syncBooks()
    fun getCurrentBook(): Book?
    fun observeBooks(userId: Long): Flow<List<Book>>
    fun findBook(bookId: Long, userId: Long): Book?
    fun saveBooks(vararg books: Book)
    fun updateBooks(vararg books: Book)
    fun removeBook(userId: Long)
    fun getLatestBookId(): Long?
    fun getChapterCount(userId: Long): Int?
}
