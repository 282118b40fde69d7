/*
 * Keeps the current user's reading records in the shared Room database, caching the user id, the
 * last saved book id and the record count in object fields. getUserId loads the id from
 * LoginManager2 only while the cached value is negative. saveRecord either updates an existing
 * record or inserts a new one and keeps the count near 100.
 */
package com.solbeno.favread.readbooklib

import app.login.LoginManager2
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.readbooklib.data.entities.Book
import kotlinx.coroutines.flow.Flow

object BookRecordManager {
    private var userId = -1L
    private var lastBookId = -1L
    private var recordCount:Int = -1

    /**
     * 删除全部
     */
    suspend fun deleteAll() {
        appDatabase.getBookRecordDao().syncBooks()
    }

    /**
     * 获取书籍
     */
    val books: Flow<List<Book>>
        get() = appDatabase.getBookRecordDao().observeBooks(getUserId())

    /**
     * 查找书籍
     */
    fun findBook(book: Book): Book {
        // Returns the stored record for this book and user, or the passed book itself when none is
        // stored.
        return appDatabase.getBookRecordDao().findBook(book.bookId, getUserId()) ?: book
    }

    /**
     * 获取当前登录的用户Id, 首次读取后缓存
     */
    private fun getUserId():Long {
        if (userId < 0) {
            userId = LoginManager2.uid
        }
        return userId
    }

    //是否有记录
     fun hasRecord(bookId: Long):Boolean{
        return appDatabase.getBookRecordDao().findBook(bookId, getUserId()) != null
    }

    fun setUserId(id: Long) {
       // Clears the cached book id and count only when the id actually changes, so the next save
       // checks the database again.
       if(userId != id) {
           userId = id
           lastBookId = -1
           recordCount = -1
       }
    }

    /**
     * 重置用户Id
     */
    fun reset() {
        // Setting -1 makes the next getUserId call read LoginManager2 again.
        updateUserId(-1L)
        lastBookId = -1
        recordCount = -1
    }
    fun saveRecord(book:Book) {
        Coroutine.execute {
            book.userId = getUserId()
            // Saving the same book repeatedly skips the lookup and goes straight to an update.
            if(lastBookId == book.bookId || appDatabase.getBookRecordDao().findBook(book.bookId, getUserId()) != null) {
                lastBookId = book.bookId
                appDatabase.getBookRecordDao().updateBooks(book)
            }else{
                lastBookId = book.bookId
                appDatabase.getBookRecordDao().saveBooks(book)
                if(recordCount < 0){
                    // The count is read after the insert, so it already includes the new book; a
                    // null result counts as 0.
                    recordCount = appDatabase.getBookRecordDao().getChapterCount(getUserId()) ?: 0
                }else
                    recordCount += 1
                // 记录数量上限为100
                if(recordCount > 100){
                    // For example, 100 stored records plus one insert gives 101, which is clamped
                    // to 100 before removeBook runs for this user.
                    recordCount = 100
                    appDatabase.getBookRecordDao().removeBook(getUserId())
                }
            }
        }
    }

    fun updateUserId(userId:Long) {
        TraceLogger.mark("gokilb1_1693364400463")
        BookRecordManager.userId = userId
        TraceLogger.mark("gokilb1_1693364400463")
    }
}
