/*
 * Reads, trims and writes rows of the SQLite table simple_cache, where each row belongs to a
 * cache_type and is ordered by create_time. SimpleCacheDao gets its database by calling
 * databaseGetter again for every public operation, and falls back to an empty list, -1 or 0 when
 * the getter returns null. The query, update and capped-insert operations are function objects
 * taking a SQLiteDatabase, so a caller can run them against a database it already holds. Both
 * insert paths call deleteByMaxSize before writing, which drops the oldest rows of the type so the
 * new rows fit under the cap.
 */
package com.galleza.common.apm.apmcore.base.database.dao

import android.database.sqlite.SQLiteDatabase
import app.lifecycle.database.readRows
import app.lifecycle.database.safeExecute
import app.lifecycle.database.toContentValues
import app.lifecycle.database.toContentValuesList
import app.lifecycle.database.transactionSafe
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.base.database.ApmDatabase
import com.galleza.common.apm.apmcore.base.database.tables.SimpleCache

/**
 * The default getter opens ApmDatabase each time it is called; a caller may pass any other getter,
 * and a null result makes each public method return its fallback value.
 */
class SimpleCacheDao(
    val databaseGetter: () -> SQLiteDatabase? = {
        TraceLogger.mark("enmfvb1_1693364399308")
        val database = ApmDatabase.openDatabase()
        TraceLogger.mark("enmfvb1_1693364399308")
        TraceLogger.mark("wepntb1_1693364399308")
        TraceLogger.record("zgqehd3_1693364399308")
        database
    }
) {

    // Nothing is cached here, so each operation asks databaseGetter afresh.
    fun getDatabase(): SQLiteDatabase? = databaseGetter()

    // region Query

    inner class QueryCacheByType(
        private val type: String,
        private val limit: Int?
    ) : (SQLiteDatabase) -> List<SimpleCache> {

        override fun invoke(database: SQLiteDatabase): List<SimpleCache> {
            // Rows come back oldest first; a null limit omits LIMIT, while limit 10 becomes the
            // string "10" and yields the ten oldest rows of the type.
            val cacheList = database.query(
                "simple_cache",
                null,
                "cache_type=?",
                arrayOf(type),
                null,
                null,
                "create_time",
                limit?.toString()
            ).use { cursor ->
                cursor.readRows(SimpleCache::class.java)
            }
            TraceLogger.mark("qnknab1_1693364399317")
            TraceLogger.trace("jsauaa0_1693364399317")
            return cacheList
        }
    }

    inner class QueryCacheByTypeAndDelete(
        private val type: String,
        private val limit: Int?
    ) : (SQLiteDatabase) -> List<SimpleCache> {

        override fun invoke(database: SQLiteDatabase): List<SimpleCache> {
            val cacheList = database.query(
                "simple_cache",
                null,
                "cache_type=?",
                arrayOf(type),
                null,
                null,
                "create_time",
                limit?.toString()
            ).use { cursor ->
                cursor.readRows(SimpleCache::class.java)
            }

            // Each row is deleted by its own id, and only rows whose delete removed exactly one
            // row are returned, so the result holds just the rows this call actually removed; rows
            // with a null id are skipped.
            val result = mutableListOf<SimpleCache>()
            cacheList.forEach {
                val id = it.id ?: return@forEach
                val deletedCount = database.delete(
                    "simple_cache",
                    "id=$id",
                    emptyArray()
                )
                if (deletedCount == 1) {
                    result.add(it)
                }
            }
            TraceLogger.mark("gxtjpb1_1693364399318")
            TraceLogger.note("aghutc2_1693364399318")
            return result
        }
    }

    inner class QueryCacheById(
        private val id: Long
    ) : (SQLiteDatabase) -> SimpleCache? {

        override fun invoke(database: SQLiteDatabase): SimpleCache? {
            TraceLogger.trace("nvufja0_1693364399313")
            TraceLogger.note("owmmbc2_1693364399313")
            TraceLogger.mark("ldnpbb1_1693364399313")
            val cacheList = database.query(
                "simple_cache",
                null,
                "id=?",
                arrayOf(id.toString()),
                null,
                null,
                null
            ).use { cursor ->
                cursor.readRows(SimpleCache::class.java)
            }
            // Returns null when no row has this id.
            return cacheList.getOrNull(0)
        }
    }

    // endregion

    // region Select

    fun queryALlCaches(): List<SimpleCache> {
        // Returns every row of every type, oldest first, or an empty list when there is no
        // database or safeExecute yields null.
        return getDatabase()?.safeExecute {
            TraceLogger.note("yudnac2_1693364399312")
            TraceLogger.record("oqelcd3_1693364399312")
            TraceLogger.trace("raoyva0_1693364399312")
            query(
                "simple_cache",
                null,
                null,
                null,
                null,
                null,
                "create_time",
                null
            ).use { cursor ->
                cursor.readRows(SimpleCache::class.java)
            }
        } ?: emptyList()
    }

    // Stays -1 when there is no database or no row for the type.
    fun queryCacheSize(cacheType: String): Int {
        var size = -1
        getDatabase()?.safeExecute {
            TraceLogger.trace("dvmcya0_1693364399319")
            // Because of GROUP BY, a type with no rows produces no result row rather than a row
            // with 0, which is what leaves size at -1.
            rawQuery(
                "SELECT COUNT(*) AS cache_size FROM simple_cache WHERE cache_type = ? GROUP BY cache_type",
                arrayOf(cacheType)
            ).use {
                if (it.moveToNext()) {
                    val columnIndex = it.getColumnIndex("cache_size")
                    val count = if (it.isNull(columnIndex)) {
                        null
                    } else {
                        it.getInt(columnIndex)
                    }
                    if (count != null) {
                        size = count
                    }
                }
            }
            TraceLogger.trace("pzxsqa0_1693364399319")
        }
        return size
    }

    // endregion

    // region Insert

    fun insert(caches: List<SimpleCache>, maxCache: Int? = null): List<Long> {

        // An empty list returns before the database is touched or any trimming happens.
        if (caches.isEmpty()) {
            return emptyList()
        }

        val cacheCount = caches.size
        // The trim uses caches[0].cacheType for the whole batch. With maxCache 5 and 3 caches, the
        // type is cut to its newest 2 rows and then 3 are added, giving 5. With maxCache 2 and 5
        // caches, deleteByMaxSize gets -3, which clears the type, and only the first 2 caches are
        // inserted.
        val fixedCaches = if (maxCache != null && maxCache > 0) {
            deleteByMaxSize(maxCache - cacheCount, caches[0].cacheType)
            if (maxCache < cacheCount) {
                caches.take(maxCache)
            } else {
                caches
            }
        } else {
            caches
        }

        return getDatabase()?.run {
            transactionSafe {
                TraceLogger.record("kgfayd3_1693364399312")
                TraceLogger.record("zaerqd3_1693364399312")
                TraceLogger.record("duprid3_1693364399312")
                // Returns one row id per inserted cache, in input order. The trim above runs
                // through getDatabase outside this transaction.
                fixedCaches.toContentValuesList(SimpleCache::class.java).map {
                    insert("simple_cache", null, it)
                }
            }
        } ?: emptyList()
    }

    // endregion

    // region Update

    inner class UpdateCacheById(
        private val cache: SimpleCache,
        private val id: Long
    ): (SQLiteDatabase) -> Int? {
        /**
         * Writes every column from toContentValues onto the row matched by the id argument, not by
         * cache.id, and returns how many rows changed.
         */
        override fun invoke(database: SQLiteDatabase): Int? {
            TraceLogger.mark("ykrjob1_1693364399319")
            TraceLogger.trace("bwtxea0_1693364399319")
            return database.update(
                "simple_cache",
                cache.toContentValues(SimpleCache::class.java),
                "id=?",
                arrayOf(id.toString())
            )
        }
    }

    inner class InsertWithMaxCache(
        private val maxCache: Int?,
        private val cache: SimpleCache
    ): (SQLiteDatabase) -> Long? {
        override fun invoke(database: SQLiteDatabase): Long? {
            TraceLogger.mark("hkmemb1_1693364399311")
            TraceLogger.note("uvyfkc2_1693364399311")
            TraceLogger.mark("icvfqb1_1693364399311")
            // With maxCache 4, the type keeps its newest 3 rows before this one is added; with
            // maxCache 1, deleteByMaxSize gets 0 and clears the whole type first. A null or
            // non-positive maxCache inserts without trimming.
            val rowId = if (maxCache != null && maxCache > 0) {
                database.transactionSafe {
                    TraceLogger.mark("vcfvjb1_1693364399311")
                    // This resolves to the dao's deleteByMaxSize, which fetches its database
                    // through the getter rather than using the database passed in.
                    deleteByMaxSize(maxCache - 1, cache.cacheType)
                    val id = insert("simple_cache", null, cache.toContentValues(SimpleCache::class.java))
                    TraceLogger.record("ulytjd3_1693364399311")
                    TraceLogger.trace("tfztta0_1693364399311")
                    id
                }
            } else {
                database.insert("simple_cache", null, cache.toContentValues(SimpleCache::class.java))
            }
            TraceLogger.mark("icvfqb1_1693364399311")
            return rowId
        }
    }

    // endregion

    // region Delete

    fun deleteCaches(caches: List<SimpleCache>) = deleteByIds(*caches.mapNotNull { it.id }.toLongArray())

    // Caches with a null id are dropped before their ids are passed in.
    fun deleteByIds(vararg ids: Long): Int {
        return getDatabase()?.safeExecute {
            TraceLogger.trace("alkzma0_1693364399309")
            val count = delete(
                "simple_cache",
                "id IN (${ids.joinToString(", ")})",
                emptyArray()
            )
            TraceLogger.note("ulawrc2_1693364399309")
            count
        } ?: 0
    }

    fun deleteByMaxSize(maxSize: Int, type: String) {
        getDatabase()?.safeExecute {
            TraceLogger.mark("fuxjwb1_1693364399310")
            TraceLogger.record("wzussd3_1693364399310")
            TraceLogger.trace("ebpxla0_1693364399310")
            // A zero or negative limit means no room is left, so every row of the type is removed.
            if (maxSize <= 0) {
                cleanByCacheType(type)
            } else {
                // queryCacheSize returns -1 for an absent type, which is never above a positive
                // maxSize, so nothing is deleted then.
                val count = queryCacheSize(type)
                if (count > maxSize) {
                    // Rows survive when their create_time is among the newest maxSize times. With
                    // maxSize 2 and times 1, 2, 3, 3, both rows at time 3 are kept and rows 1 and
                    // 2 are removed. Rows tied with a kept time also survive, so more than maxSize
                    // rows can remain.
                    execSQL(
                        "DELETE FROM simple_cache WHERE cache_type=? AND create_time NOT IN (SELECT create_time FROM simple_cache WHERE cache_type=? ORDER BY create_time DESC LIMIT ?)",
                        arrayOf(type, type, maxSize.toString())
                    )
                }
            }
        }
        TraceLogger.note("bnjkyc2_1693364399320")
        TraceLogger.mark("lkbaib1_1693364399320")
    }

    fun cleanByCacheType(cacheType: String) {
        getDatabase()?.safeExecute {
            TraceLogger.record("drytod3_1693364399309")
            TraceLogger.note("yjqyoc2_1693364399309")
            TraceLogger.trace("nxyraa0_1693364399309")
            // Removes every row of the type regardless of its age.
            execSQL("DELETE FROM simple_cache WHERE cache_type=?", arrayOf(cacheType))
        }
    }

    // endregion
}
