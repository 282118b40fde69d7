/*
 * Requests the read record for one book, converting its bookId with toLong and returning the
 * getReadRecord response unchanged.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadRecordModel
import com.solbeno.favread.readbooklib.data.entities.Book

suspend fun NovelMallApi.getReadRecordResult1(book: Book): BaseModel<ReadRecordModel>{
 return getReadRecord(book.bookId.toLong())
}
