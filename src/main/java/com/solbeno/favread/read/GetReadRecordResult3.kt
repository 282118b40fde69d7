/*
 * Failure handler bound to one book: the book is held only so its bookId can go into the log line
 * with the response's dm_error and error_msg, and null is returned in place of a record.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadRecordModel
import com.solbeno.favread.readbooklib.data.entities.Book

// 阅读记录
class GetReadRecordResult3(private val book: Book) : (BaseModel<ReadRecordModel>) -> BaseModel<ReadRecordModel>? {
  override fun invoke(it: BaseModel<ReadRecordModel>): BaseModel<ReadRecordModel>? {
    EldaLix.de("Reading-VM", "book:${book.bookId} getReadRecord failed, ${it.dm_error}, ${it.error_msg}")
    return null
  }
}
