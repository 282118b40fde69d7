/*
 * Visit event for reading a chapter, carrying novel and chapter ids, the sharer's uid and source,
 * tab and mall values.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * Only from, tabId, tabName and mallId may be null; the other three fields must always be given.
 */
@Track(md_eid = "readom_app_reading", md_etype = LogType.Visit, isRealTime = false)
data class ReadingEvent(
    val novelid: String,
    val chapterid: String,
    val from: String?,
    val share_uid:String,
    val tabId:String?,
    val tabName:String?,
    val mallId:String?
) : ProguardKeep
