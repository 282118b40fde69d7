package com.galleza.bradanex.base

import com.galleza.bradanex.base.database.dao.SimpleCacheDao
import com.galleza.bradanex.base.database.tables.SimpleCache
import app.logging.LogProxy
import app.trace.TraceLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * @param cacheType cache group type, if type is always same, set an any string.
 * @param maxRows max count limit of local cache rows.
 * @param queryLimit single query limit.
 * @param memoryLimit max count limit of in-memory cache.
 */
class LocalCache(
        private val cacheType: String,
        private val maxRows: Int,
        private val queryLimit: Int,
        private val memoryLimit: Int
) {

    private val dao by lazy {
        TraceLogger.trace("lopxoa0_1693364399370")
        TraceLogger.record("qxwybc2_1693364399370")
        TraceLogger.trace("ytugea0_1693364399370")
        SimpleCacheDao()
    }

    /**
     * Keyed by createTime, so two entries with the same creation time keep only the later content.
     */
    private val memoryCache by lazy {
        TraceLogger.mark("enbgkb1_1693364399371")
        val map = ConcurrentHashMap<Long, String>()
        TraceLogger.note("kzefqd3_1693364399371")
        TraceLogger.mark("enbgkb1_1693364399371")
        map
    }

    companion object

    fun count(): Int {
        val dbCount = dao.queryCacheSize(cacheType)
        // A negative count from the database is treated as 0. In-memory entries not yet written
        // are added on top.
        return (if (dbCount < 0) 0 else dbCount) + memoryCache.size
    }

    fun flushMemory(): List<Long> {
        // With memoryLimit <= 0 the memory cache is never filled, so there is nothing to write.
        if (memoryLimit <= 0 || memoryCache.isEmpty()) return emptyList()
        val all = memoryCache.map {
            SimpleCache(
                    content = it.value,
                    cacheType = cacheType,
                    createTime = it.key
            )
        }
        // Snapshotted keys are removed before insertion so a later flush does not write the same
        // entries again.
        all.forEach {
            memoryCache.remove(it.createTime)
        }
        return insertEntities(all)
    }

    /**
     * Query locally saved entries.
     * Return param [Pair.first] is ID for entry, [Pair.second] is entry content.
     */
    fun queryEntries(): List<Pair<Long, String>> {
        // Flushing first makes entries still held in memory visible to the query.
        flushMemory()
        val caches = dao.queryCacheByType(cacheType, queryLimit)
        // Rows without an id are dropped because they could not be passed to deleteByIds.
        return caches.mapNotNull { r ->
            r.id?.let { id -> id to r.content }
        }
    }

    /**
     * Delete entries by IDs.<br />
     * IDs are the [Pair.first] values returned by [queryEntries]; negative IDs are skipped.
     */
    fun deleteByIds(ids: List<Long>): Int {
        // Negative ids, such as the -1 and -2 flags returned by insert, never reach the database.
        val deleted = dao.delete(*ids.filter { it >= 0L }.toLongArray())
        TraceLogger.note("uqifbd3_1693364399372")
        return deleted
    }

    /**
     * First param is the creation time, second is the content.
     * Returns the row id or -1 if an error occurred or
     * (-2) for in-memory cache insert
     */
    fun insert(createTime: Long, content: String): Long {
        return if (memoryLimit <= 0) { // use local database
            val cacheEntity = SimpleCache(content = content, cacheType = cacheType, createTime = createTime)
            // A non-positive maxRows is passed as null instead of a limit.
            val rowId = dao.insert(cacheEntity, maxRows.takeIf { it > 0 })
            if (rowId == -1L) {
                LogProxy.logger.e("B_NET_CORE", "Insert local cache db fail: key=$createTime, content=$content")
            }
            rowId
        } else { // use in-memory queue
            // Memory is flushed before the new entry is added. For example, with memoryLimit 3,
            // the fourth insert writes the first three entries to the database and leaves one in
            // memory.
            if (memoryCache.size >= memoryLimit) {
                // flush to local database
                flushMemory()
            }
            memoryCache[createTime] = content
            -2 // memory flag
        }
    }

    /**
     * First param of [Pair] is the creation time, second is the content.
     * Returns the row ids or -1 if an error occurred or
     * (-2) for in-memory cache insert
     */
    fun insertAll(createTimeAndValues: List<Pair<Long, String>>): List<Long> {
        return if (memoryLimit <= 0) { // use local database
            val cacheEntityList = createTimeAndValues.map { pair ->
                SimpleCache(content = pair.second, cacheType = cacheType, createTime = pair.first)
            }
            val rowIds = dao.insert(cacheEntityList, maxRows.takeIf { it > 0 })
            rowIds.forEach { rowId ->
                if (rowId == -1L) {
                    LogProxy.logger.e("B_NET_CORE", "Insert local cache db fail")
                }
            }
            rowIds
        } else { // use in-memory queue
            // With limit 10, seven entries in memory and a batch of 3, the total 10 reaches the
            // limit and all ten go to the database. The returned ids then cover the flushed
            // entries first and are not aligned with the input.
            if (createTimeAndValues.size + memoryCache.size >= memoryLimit) {
                val flush = memoryCache.map {
                    SimpleCache(
                            content = it.value,
                            cacheType = cacheType,
                            createTime = it.key
                    )
                }
                flush.forEach {
                    memoryCache.remove(it.createTime)
                }
                val all = (flush + createTimeAndValues.map {
                    SimpleCache(
                            content = it.second,
                            cacheType = cacheType,
                            createTime = it.first
                    )
                }).toTypedArray()
                insertEntities(listOf(*all))
            } else {
                // Below the limit, every item yields -2 and is kept in memory only.
                createTimeAndValues.map { item ->
                    memoryCache[item.first] = item.second
                    -2L // memory flag
                }
            }
        }
    }

    private fun insertEntities(entities: List<SimpleCache>): List<Long> {
        return dao.insert(entities, maxRows.takeIf { it > 0 })
    }
}
