/*
 * Describes a visit to a novel's chapter list, for the tracker to log as a Visit event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * The infos field holds one ChapterInfo per chapter id, as a list.
 */
@Track(md_eid = "readom_app_chapterlist", md_etype = LogType.Visit, isRealTime = false)
data class ChapterListOpenEvent(val novelid: String, val from: String, val infos: List<ChapterInfo>) : ProguardKeep
