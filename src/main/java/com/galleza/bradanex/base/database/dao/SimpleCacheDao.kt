/*
 * Stores and reads cache rows in the simple_cache table, grouped by cache_type and ordered by
 * create_time. Every public method fetches a handle through databaseGetter on each call and
 * returns a fallback (0, -1 or an empty list) when no handle or result comes back. Size caps keep
 * only the newest rows of a type, so inserts trim first and then add rows.
 */
package com.galleza.bradanex.base.database.dao

import android.database.sqlite.SQLiteDatabase
import com.galleza.bradanex.base.database.BradaNexDatabase
import com.galleza.bradanex.base.database.tables.SimpleCache
import app.database.queryList
import app.database.safeExecute
import app.database.toContentValues
import app.database.toContentValuesList
import app.database.transactionSafe

/**
 * The getter is called once per operation, not cached, so each method sees whatever handle the
 * getter returns at that moment.
 */
class SimpleCacheDao(
    val databaseGetter: () -> SQLiteDatabase? = {
        BradaNexDatabase.openDatabase()
    }
) {

    companion object {
        /**
         * Reads every row of all types, with the oldest create_time first.
         */
        private object QueryAllCaches : (SQLiteDatabase) -> List<SimpleCache> {

            override fun invoke(database: SQLiteDatabase): List<SimpleCache>  {
                return database.query("simple_cache", null, null, null, null, null,
                    "create_time", null).use {
                    it.queryList(SimpleCache::class.java)
                }
            }
        }

        /**
         * Overwrites all mapped columns of the row with this id and returns the number of rows
         * changed.
         */
        private class UpdateCacheById(private val cache: SimpleCache, private val id: Long)
            : (SQLiteDatabase) -> Int {

            override fun invoke(database: SQLiteDatabase): Int {
                return database.update("simple_cache", cache.toContentValues(SimpleCache::class.java), "id=?",
                    arrayOf(id.toString()))
            }
        }

        private class QueryCacheById(private val id: Long)
            : (SQLiteDatabase) -> SimpleCache? {

            /**
             * Matches by id and takes only the first mapped row, or null when none match.
             */
            override fun invoke(database: SQLiteDatabase): SimpleCache? {
                database.query("simple_cache", null, "id=?", arrayOf(id.toString()), null,
                    null, null).use {
                    return it.queryList(SimpleCache::class.java)
                        .getOrNull(0)
                }
            }
        }
    }

    fun delete(vararg ids: Long): Int {
        val database = getDatabase()
        return if (database != null) {
            database.safeExecute {
                // The ids are joined straight into the IN list, for example ids 3 and 7 give "id
                // IN (3, 7)".
                delete("simple_cache", "id IN (${ids.joinToString(", ")})", arrayOf())
            } ?: 0

        } else {
             0
        }
    }

    fun deleteByMaxSize(maxSize: Int, type: String) {
        getDatabase()?.safeExecute {
            // A cap of zero or below clears the whole type instead of keeping zero newest rows.
            if (maxSize <= 0) {
                cleanByCacheType(type)
            } else if (queryCacheSize(type) > maxSize) {
                // Keeps rows whose create_time is among the newest maxSize, so with 5 rows and
                // maxSize 3 the 2 oldest go. Older rows that share a create_time with a kept row
                // are kept too.
                execSQL("DELETE FROM simple_cache WHERE cache_type=? " +
                        "AND create_time NOT IN " +
                        "(SELECT create_time FROM simple_cache WHERE cache_type=? " +
                        "ORDER BY create_time DESC LIMIT ?)", arrayOf(type, type, maxSize.toString()))
            }
        }
    }

    fun cleanByCacheType(cacheType: String) {
        getDatabase()?.safeExecute {
            execSQL("DELETE FROM simple_cache WHERE cache_type=?", arrayOf(cacheType))
        }
    }

    fun queryCacheByType(type: String, limit: Int?): List<SimpleCache> {
        return getDatabase()?.safeExecute {
            // Ascending create_time means a limit returns the oldest rows of the type, and a null
            // limit returns them all.
            query("simple_cache", null, "cache_type=?", arrayOf(type),
                null, null, "create_time", limit?.toString()).use {cursor ->
                cursor.queryList(SimpleCache::class.java)
            }
        } ?: listOf()
    }

    // Returns -1 when no count could be read.
    fun queryCacheSize(cacheType: String): Int {
        return getDatabase()?.safeExecute {
            // GROUP BY yields no row for a type with no entries, so that case falls to null and
            // then -1 rather than 0.
            this.rawQuery("SELECT COUNT(*) AS cache_size FROM simple_cache " +
                    "WHERE cache_type = ? GROUP BY cache_type", arrayOf(cacheType))
                .use {
                    if (it.moveToNext()) {
                        val columnIndex = it.getColumnIndex("cache_size")
                        if (it.isNull(columnIndex)) {
                            null
                        } else {
                            it.getInt(columnIndex)
                        }
                    } else {
                        null
                    }
                }
        } ?: -1
    }

    fun insert(cache: SimpleCache, maxCache: Int?): Long {
        return getDatabase()?.safeExecute {
            if (maxCache != null && maxCache > 0) {
                transactionSafe {
                    // Trimming to one below the cap leaves room for the new row, so maxCache 1
                    // clears the type before the insert.
                    deleteByMaxSize(maxCache - 1, cache.cacheType)
                    insert("simple_cache", null, cache.toContentValues(SimpleCache::class.java))
                }
            } else {
                insert("simple_cache", null, cache.toContentValues(SimpleCache::class.java))
            }
        } ?: -1
    }

    fun insert(caches: List<SimpleCache>, maxCache: Int?): List<Long> {
        if (caches.isEmpty()) return listOf()

        val cacheSize = caches.size
        val fixedCaches = if (maxCache != null && maxCache > 0) {
            // Makes room for the whole batch, so with cap 10 and 3 new rows the 7 newest stay. A
            // batch at or above the cap gives a size of zero or below and clears the type. The
            // type of the first row is used for the whole list, and this trim runs outside the
            // insert transaction.
            deleteByMaxSize(maxCache - cacheSize, caches[0].cacheType)
            if (maxCache < cacheSize) {
                caches.take(maxCache)
            } else {
                caches
            }
        } else {
            caches
        }

        return getDatabase()?.transactionSafe {
            fixedCaches.toContentValuesList(SimpleCache::class.java).run {
                val idList = ArrayList<Long>(this.size)
                this.forEach {
                    // Each id is the value returned by SQLiteDatabase.insert, which is -1 for a
                    // row that failed.
                    idList.add(insert("simple_cache", null, it))
                }
                idList
            }
        } ?: listOf()
    }

    fun getDatabase(): SQLiteDatabase? {
        return databaseGetter()
    }
}
