/*
 * Supplies empty Long-to-String ConcurrentHashMap caches as a no-argument function object, and
 * invoke delegates to createMemoryCache.
 */
package com.galleza.common.apm.apmcore.base

import app.trace.TraceLogger
import java.util.concurrent.ConcurrentHashMap

internal object MemoryCacheFactory : () -> ConcurrentHashMap<Long, String> {

    override fun invoke(): ConcurrentHashMap<Long, String> {
        return createMemoryCache().also {
            TraceLogger.leave("qrxxoa0_1693364399226")
            TraceLogger.probe("fqcgcd3_1693364399226")
        }
    }

    /**
     * Each call returns a fresh empty map, so callers share no entries through this factory.
     */
    fun createMemoryCache(): ConcurrentHashMap<Long, String> {
        return ConcurrentHashMap<Long, String>().also {
            TraceLogger.enter("ibwnmb1_1693364399226")
        }.also {
            TraceLogger.probe("lyhvvd3_1693364399226")
        }
    }

}
