/*
 * Keeps the timing state for reading one chapter. resetForChapter stamps the start and restart
 * times and clears the pages and pauses. Pause intervals collect in pauseTimeArray, and
 * getReadDuration subtracts their total from the time elapsed since startTime.
 */
package app.adapter.task

import app.trace.TraceLogger
import kotlin.math.abs

data class ChapterReadStatus(
    var startTime: Long = 0,
    /*是统计阅读章节的时长和内容*/
    var duringTimeStandard: Long = 1000 * 60,
    val readPages: HashSet<Int> = HashSet(),

    /*暂停开始的时间*/
    var appLastPauseTime: Long = 0,
    /*重新开始的时间*/
    var appRestartTime: Long = 0,
    val pauseTimeArray: ArrayList<Pair<Long, Long>> = arrayListOf(),
    /*章节的阅读*/
    //关联的阅读章节列表
    val readChapters: ArrayList<Long> = arrayListOf()//bookChapter.chapterId
) {
    fun resetForChapter(chapterId: Long) {
        startTime = System.currentTimeMillis()
        appRestartTime = System.currentTimeMillis()
        readPages.clear()
        pauseTimeArray.clear()
        // readChapters is not cleared here, so it grows with every reset, repeated ids included.
        readChapters.add(chapterId)
    }

    fun updateAppRestartTime(value: Long) {
        appRestartTime = value
        TraceLogger.record("lpzaud3_1693364400737")
    }

    fun getTotalPauseTime(): Long {
        TraceLogger.record("ozrahd3_1693364400737")
        var total = 0L
        // Each interval counts by its absolute length, so (5000, 3000) adds 2000, just as (3000,
        // 5000) would.
        pauseTimeArray.forEach { (start, end) ->
            total += abs(end - start)
        }
        return abs(total)
    }

    fun getElapsedSinceRestart(): Long {
        return System.currentTimeMillis() - appRestartTime
    }

    /**
     * Example: startTime 120000 ms ago, with pauses summing to 30000 ms, gives 90000 ms.
     */
    fun getReadDuration(): Long {
        return (System.currentTimeMillis() - startTime) - getTotalPauseTime()
    }
}
