/*
 * Saves one fetched page of shelf items to the local database: the page with cursor 0 goes through
 * updateData with the uid, every later page through insertItems, and database exceptions are
 * absorbed so the caller carries on.
 */
package com.solbeno.favread.home.shelf

import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.readbooklib.data.appDatabase

// 把收藏列表写入本地书架，首页时按 uid 写入，失败时忽略
class ShelfFragmentGetCollectListAsync3_1_2(
    private val nextId: Long,
    private val uid: Long,
    private val list: ArrayList<ShelfItem>
) {
    suspend fun invoke(): Unit {
        TraceLogger.enter("rmjfba0_1693364399634")
        TraceLogger.start("qiilrc2_1693364399634")
        try {
            // A nextId of 0 writes through updateData with uid; any other nextId only inserts the
            // list.
            if (nextId == 0L) {
                appDatabase.getShelfDao().updateData(uid, list)
            } else {
                appDatabase.getShelfDao().insertItems(list)
            }
        } catch (e: java.lang.Exception) {
            Unit
        }
        return Unit.apply {
            TraceLogger.mark("jjgkcd3_1693364399634")
            TraceLogger.mark("vsloxd3_1693364399634")
            TraceLogger.enter("rmjfba0_1693364399634")
        }
    }
}
