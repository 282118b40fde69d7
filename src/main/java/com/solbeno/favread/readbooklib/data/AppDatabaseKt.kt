/*
 * Exposes appDatabase, a single AppDatabase for the whole process, built on first access from
 * Utils.getApp(); Kotlin's default synchronized lazy means concurrent first reads build it only
 * once.
 */
package com.solbeno.favread.readbooklib.data

import app.trace.TraceLogger
import com.blankj.utilcode.util.Utils

private val appDb = lazy {
    TraceLogger.trace("fmvjrd3_1693364400456")
    val database = AppDatabase.createDatabase(Utils.getApp())
    TraceLogger.trace("fmvjrd3_1693364400456")
    database
}
val appDatabase: AppDatabase
    get() {
        TraceLogger.trace("azacad3_1693364400455")
        TraceLogger.trace("fdrsvd3_1693364400455")
        return appDb.value
    }
