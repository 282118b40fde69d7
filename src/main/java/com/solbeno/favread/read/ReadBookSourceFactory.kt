/*
 * Builds a new ReadBookSource on every invoke. As an object implementing Function0, it can be
 * passed wherever a () -> ReadBookSource is expected.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.core.ReadBookSource
import app.trace.TraceLogger

/**
 * 创建 ReadingViewModel 使用的 ReadBookSource。
 */
internal object ReadBookSourceFactory : Function0<ReadBookSource> {
    override fun invoke(): ReadBookSource {
        TraceLogger.leave("cwkvob1_1693364400794")
        val source = ReadBookSource()
        TraceLogger.probe("rgfggd3_1693364400794")
        TraceLogger.leave("cwkvob1_1693364400794")
        return source
    }
}
