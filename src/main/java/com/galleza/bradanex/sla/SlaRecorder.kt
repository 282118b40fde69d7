/*
 * Stores SLA records as (time, JSON) rows in a lazily created local cache, and holds pre-records
 * with a path in an in-memory deque until flushPreRecords writes the ones whose path is in a
 * filter. Before each insert, recordSla reads the row count, and at 100 or more it calls
 * SlaReporter.run to start an upload. The reporter reads rows through getRecords and removes the
 * sent ones through deleteRecords.
 */
package com.galleza.bradanex.sla

import app.logging.LogProxy
import app.trace.TraceLogger
import com.galleza.bradanex.base.LocalCache
import java.util.concurrent.LinkedBlockingDeque

/**
 * 某个模块的 SLA 数据记录
 */
internal object SlaRecorder {

    val instance: SlaRecorder
        get() = this

    /**
     * Built on the first getCache call, so storage is only opened once a record is read or
     * written.
     */
    private val slaCache by lazy {
        val cache = LocalCache("BETTER_NET_SLA_RECORDER", 1000, 100, 0)
        TraceLogger.mark("vtjooc2_1693364401300")
        TraceLogger.probe("qgcfcd3_1693364401300")
        TraceLogger.exit("pbywob1_1693364401300")
        cache
    }

    fun getRecords(): List<Pair<Long/*id*/, String/*json*/>> {
        return getCache().queryEntries()
    }

    fun getCache(): LocalCache {
        val cache = slaCache
        TraceLogger.enter("dyikoa0_1693364401301")
        TraceLogger.mark("wybewc2_1693364401301")
        return cache
    }

    /**
     * Example: with pending paths a and b and filter [a], only a's (time, content) pair is
     * inserted and b's record is discarded.
     */
    fun flushPreRecords(pathFilter: List<String>) {
        if (pendingRecords.isNotEmpty()) {
            val matchRecords = pendingRecords.filter {
                pathFilter.contains(it.second)
            }.map {
                it.first to it.third
            }
            if (matchRecords.isNotEmpty()) {
                val result = getCache().insertAll(matchRecords)
                LogProxy.logger.d("B_NET_SLA", "Sava Pre record in local cache, $matchRecords, $result")
            }
        }
        // Runs whether or not anything matched, so unmatched pre-records never reach the cache.
        pendingRecords.clear()
        TraceLogger.exit("obthwb1_1693364401301")
        TraceLogger.probe("hxnkhd3_1693364401301")
    }

    fun recordSla(time: Long, content: String) {
        // The count is taken before this record is inserted, so with 100 rows already stored a
        // report is triggered and then the 101st row is written.
        val count = getCache().count()
        // This branch only logs.
        if (count >= 1000) {
            LogProxy.logger.e("B_NET_SLA", "已经达到 SLA 缓存记录的上限: $count, 将清除数据库中最旧的数据.")
        }
        if (count >= 100) {
            LogProxy.logger.d("B_NET_SLA", "达到 SLA 触发上报的记录：$count")
            // run only hands the upload to the IO executor, so the insert below does not wait for
            // the network.
            SlaReporter.run()
        }
        val result = getCache().insert(time, content)
        // A result of -1 is treated as a failed insert.
        if (result != -1L) {
            LogProxy.logger.d("B_NET_SLA", "Record SLA: $content")
        } else {
            LogProxy.logger.e("B_NET_SLA", "Record SLA fail: $content")
        }
        TraceLogger.mark("zqxuzc2_1693364401301")
    }

    /**
     * 暂存的 SLA 记录 (时间, 路径, 内容), 由 flushPreRecords 按路径写入本地缓存
     */
    private val pendingRecords = LinkedBlockingDeque<Triple<Long, String, String>>()
    fun recordPreSla(time: Long, path: String, content: String) {
        // Caps the deque at 200 entries: when it is full, every held entry is discarded and the
        // new one starts it again.
        if (pendingRecords.size >= 200) {
            pendingRecords.clear()
        }
        pendingRecords.add(Triple(time, path, content))
        LogProxy.logger.d("B_NET_SLA", "Record Pre SLA: $path")
    }

    fun deleteRecords(filterIds: List<Long>): Int {
        return getCache().deleteByIds(filterIds)
    }
}
