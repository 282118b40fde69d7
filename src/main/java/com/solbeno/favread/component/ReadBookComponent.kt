/*
 * Keeps the reading library's per-user state in step with the login session. On login, the uid
 * goes to both BookRecordManager.setUserId and BookDiskHelp.setBookId. On logout, the records are
 * reset, the chapter producer is cleared and BookDiskHelp gets -1 in place of the uid.
 */
package com.solbeno.favread.component

import com.wellara.ikstartup.IKStartupTask
import com.solbeno.favread.readbooklib.BookRecordManager
import com.solbeno.favread.readbooklib.pipeline.BookDiskHelp
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import app.login.LoginInfo
import app.startup.StartupTask
import app.startup2.ComponentBase
import app.trace.TraceLogger

class ReadBookComponent : ComponentBase() {
    /**
     * The lambda captures loginInfo, so the uid it uses comes from the LoginInfo this task was
     * built with, not from any later login.
     */
    override fun createLoginTask(loginInfo: LoginInfo): StartupTask<Unit>? {
        TraceLogger.trace("jwieyb1_1693364401020")
        return IKStartupTask.create<Unit>(
            ReadBookComponent::class.java.canonicalName + ":login",
            run = {
                TraceLogger.enter("rnxvfd3_1693364401032")
                TraceLogger.enter("vpdlid3_1693364401032")

                BookRecordManager.setUserId(loginInfo.uid)
                BookDiskHelp.setBookId(loginInfo.uid)
            })
    }

    override fun createLogoutTask(): StartupTask<Unit>? {
        TraceLogger.checkpoint("qxdaqc2_1693364401020")
        return IKStartupTask.create<Unit>(
            ReadBookComponent::class.java.canonicalName + ":logout",
            run = {
                TraceLogger.trace("pygdhb1_1693364401041")
                BookRecordManager.reset()
                ChapterDataFetcher.clearProducer()
                BookDiskHelp.setBookId(-1)
                TraceLogger.trace("pygdhb1_1693364401041")
                TraceLogger.exit("kdfgva0_1693364401041")
            })
    }
}
