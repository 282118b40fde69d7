/*
 * Reports the reading position to the mall API by wrapping the book's id and the chapter id into
 * ReadRecordParams.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadRecordParams
import com.solbeno.favread.readbooklib.data.entities.Book

suspend fun NovelMallApi.saveRecord(book: Book, chapterId: Long): BaseModel<*> {
    val params = ReadRecordParams(book.bookId, chapterId)
    return reportReadRecord(params)
}
