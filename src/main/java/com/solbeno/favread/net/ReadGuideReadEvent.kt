/*
 * Click event for reading from the read guide, with the same three non-null ids as the expose
 * event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_readguide_read", md_etype = LogType.Click, isRealTime = false)
data class ReadGuideReadEvent(
    val mall_id: String,
    val content_id: String,
    val novel_id: String,
) : ProguardKeep
