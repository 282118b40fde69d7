/*
 * Describes a tap that opens a novel's chapter list, for the tracker to log as a Click event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * The from field is a plain string for the entry point.
 */
@Track(md_eid = "readom_app_chapterlist_click", md_etype = LogType.Click, isRealTime = false)
data class ChapterListClickEvent(val novelid: String, val from: String) : ProguardKeep
