/*
 * Exception handler bound to one book: it logs the bookId and the exception through EldaLix.de
 * under Reading-VM, then returns null so no read record is passed on.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadRecordModel
import com.solbeno.favread.readbooklib.data.entities.Book

internal class GetReadRecordResult4(private val book: Book) : (Exception) -> BaseModel<ReadRecordModel>? {
  override fun invoke(it: Exception): BaseModel<ReadRecordModel>? {
    EldaLix.de("Reading-VM", "book:${book.bookId} getReadRecord error, $it")
    return null
  }
}
