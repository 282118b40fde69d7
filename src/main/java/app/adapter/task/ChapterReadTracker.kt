/*
 * Turns page-display and pause events into per-chapter reading reports. onPageDisplayed fires
 * readStartCall while status.startTime is still 0. On a chapter's first page, or when no page is
 * recorded yet, it fires chapterFirstCall and resets the status. It then records the page index
 * and, on the last page, decides whether completion and chapter-switch callbacks fire.
 * reportReadDuring stamps the pause start and sends the time since the last restart to Trackers.
 * recordPause then closes that pause into pauseTimeArray and makes its end the new restart time.
 */
package app.adapter.task

import android.util.Log
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.ChapterChangeDuring
import com.solbeno.favread.storage.ReadomConfig
import app.read.page.TextPage
import app.trace.TraceLogger

/*
* 1. 页面 textPage → chapterIndex
* 2. 章节 chapterIndex → bookChapter
* 3. 本次阅读 textPage ,textPage.chapterIndex  → 本次阅读对象，生存周期跟页面一样
*       1. 状态变化：
               startTime 调查阅读开始时间
               endTime 调查阅读结束时间
               endTime - startTime > 60s : 判定为阅读了 结束
       1. 第一页：
               打点：第一页没有阅读时间，进入章节就开始计时，阅读完成。
       2. 倒数两页：
               打点：记录倒数第二和第一页的阅读情况打点
       3. 阅读完成：
               打点：记录进入章节-阅读时长-阅读页数-关联的阅读章节列表
               生成遗留数据：需要阅读完成的页数 认为阅读能够完成的标准

*
*
* */
class ChapterReadTracker() {
    /**
     * A fresh status has startTime 0 and no pages, so the next onPageDisplayed fires both
     * readStartCall and chapterFirstCall and then resets it.
     */
    var status = ChapterReadStatus()

    /**
     * 页面数据
     * 连续阅读一章： 启动 ，阅读中 ，退出，
     * 退出重启： 启动，阅读中，退出，重启，第一页， 阅读中
     * 连续阅读两章： 启动 ，阅读中 ，最后两页，（联通退出），第一页， 阅读中
     *
     * */
    fun onPageDisplayed(
        textPage: TextPage, duringTimeStandard: Long,
        readFinishCall: (TextPage) -> Unit,
        readStartCall: (TextPage) -> Unit,
        chapterLastCall: (TextPage, ChapterReadStatus) -> Unit,
        chapterFirstCall: (TextPage, ChapterReadStatus) -> Unit
    ) {
        TraceLogger.trace("vakwaa0_1693364400736")
        //trigger ,判断循环开始,执行第一页

        TraceLogger.trace("qedlla0_1693364400736")
        /*判断循环开始 pagePosition=0的第一页*/
        if (status.startTime == 0L) {
            //这里是第一次初始化开启阅读的信息
            status.let {
                // startTime is 0 only until the first resetForChapter, which runs in this same
                // call, so this fires on the first page shown after the status is created.
                readStartCall(textPage)
            }
        }
        /*章节的第一页或者切换回来的第一页，统计每一页的阅读数据 -- 数据初始化*/
        if (textPage.isFirstPage || status.readPages.isEmpty()) {
            status.let {
                // chapterFirstCall receives the status before resetForChapter clears it, so it
                // still holds the previous chapter's pages and pauses.
                chapterFirstCall(textPage, it)
            }
            /*初始化 初始化阅读状态 */
            status.resetForChapter(textPage.textChapter.chapter.chapterId)

        }
        /*阅读中 每一页的实时统计数据*/
        status.readPages.add(textPage.pageIndex)

        /*阅读结束*/
        if (textPage.isLastPage) {
            /*阅读完成*/
            val readLongEnough = status.getReadDuration() >= duringTimeStandard * 1000
            // duringTimeStandard is multiplied by 1000, so it is taken in seconds: 60 requires at
            // least 60000 ms of reading after pauses are subtracted.
            val allPagesShown =
                status.readPages.size >= textPage.pageCount
            // readPages is a set of page indexes, so revisiting a page counts once: a chapter with
            // pageCount 12 needs 12 distinct indexes shown since the last reset.
            if (readLongEnough && allPagesShown) {
                readFinishCall(textPage)
            }
            /*阅读切换*/
            if (status.getReadDuration() > 1000L) {
                // This is checked separately from completion, so it fires on every display of the
                // last page once more than 1000 ms of pause-adjusted reading has passed.
                chapterLastCall(textPage, status)
            }
        }
    }

    fun reportReadDuring(
        source: String, pageIndex: Long, pageOffset: Long, type: String
    ) {
        TraceLogger.mark("tvosxb1_1693364400736")
        // This pause start is what recordPause later pairs with the new restart time.
        status.appLastPauseTime = System.currentTimeMillis()
        val readomConfig = ReadomConfig
        /*阅读章节持续进*/
        val chapterChangeDuring = ChapterChangeDuring(
            source, "$pageIndex", "$pageOffset", status.getElapsedSinceRestart(),
            status.appRestartTime, System.currentTimeMillis(),
            if (readomConfig.isNightTheme) "夜间模式" else "日渐模式", readomConfig.themeName, type
        )
        // The reported duration runs from appRestartTime to now, so it covers only the time since
        // the last recordPause or chapter reset.
        Trackers.sendTrackData(chapterChangeDuring)
        Log.d("tasktrackers  ", "chapterReadDuring---onPause --" + chapterChangeDuring)
        TraceLogger.mark("tvosxb1_1693364400736")
    }

    fun recordPause() {
        // The restart time is set first because it is both the end of this pause interval and the
        // new base for getElapsedSinceRestart.
        status.updateAppRestartTime(System.currentTimeMillis())
        // 没有暂停开始时间时，以重新开始的时间为准
        if (status.appLastPauseTime == 0L) {
            // With no pause start recorded, both ends equal the restart time, so a zero-length
            // interval is stored.
            status.appLastPauseTime = status.appRestartTime
        }
        status.pauseTimeArray.add(status.appLastPauseTime to status.appRestartTime)
        TraceLogger.record("pkqtmd3_1693364400736")
    }
}
