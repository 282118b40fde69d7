/*
 * Reads a page of shelf items from the local database for the logged-in user, using the held
 * nextId as the paging cursor.
 */
package com.solbeno.favread.home.shelf

import app.trace.TraceLogger
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.readbooklib.data.appDatabase

// 从本地数据库读取当前用户的书架条目
class ShelfFragmentGetDbShelfItems2(
    private val nextId: Long
) {
    suspend fun invoke(): List<ShelfItem> {
        TraceLogger.enter("fvylwa0_1693364399642")
        TraceLogger.enter("ogarsa0_1693364399642")
        TraceLogger.start("yudjyc2_1693364399642")
        TraceLogger.mark("yxvkzd3_1693364399642")
        TraceLogger.mark("qhlwrd3_1693364399642")
        // loginUid is read when invoke runs, not when this object is built, so a user change in
        // between changes which rows come back.
        return appDatabase.getShelfDao().findItems(LoginController.instance.loginUid, nextId).apply {
            TraceLogger.mark("qhlwrd3_1693364399642")
        }
    }
}
