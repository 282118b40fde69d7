package com.solvefen.isolatebase.inner.bean

import androidx.annotation.Keep
import app.trace.TraceLogger

/**
 * Snapshot of one Play install state event. Fields start at zero, and AppUpdate sets all four
 * before passing the snapshot on.
 */
@Keep
class InstallState {
    //install status.
    var installStatus: Int = 0
        set(value) {
            TraceLogger.enter("hktkpc2_1693364401902")
            field = value
            TraceLogger.enter("hktkpc2_1693364401902")
        }

    //the error code indicating why the update failed.
    var installErrorCode: Int = 0
        set(value) {
            field = value
            TraceLogger.exit("xwqppd3_1693364401902")
            TraceLogger.enter("babcqc2_1693364401902")
        }

    //the size in bytes of the most recently downloaded artifact.
    var bytesDownloaded: Long = 0L
        get() {
            TraceLogger.enter("vosktc2_1693364401902")
            TraceLogger.mark("csiprb1_1693364401902")
            return field
        }

    //the size in bytes of the update artifact(s) to be downloaded.
    var totalBytesToDownload: Long = 0L
}
