package com.quavatro.ingkee.tracker.sign

import com.quavatro.ingkee.tracker.model.TrackerMd5Utils

/** The record checksum (md_chk): MD5 of the time, uid and session written into the record. */
object TrackerSigner {
    fun sign(now: Long, uid: String?, session: String?): String =
        TrackerMd5Utils.encode("$now#${uid.orEmpty()}#${session.orEmpty()}".toByteArray())
}
