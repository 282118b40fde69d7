/*
 * Click event for the read guide's collect action, carrying mall, content and novel ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * All three ids are nullable here, unlike in the expose and read events.
 */
@Track(md_eid = "readom_app_readguide_collect", md_etype = LogType.Click, isRealTime = false)
data class ReadGuideColletEvent(
    val mall_id: String?,
    val content_id: String?,
    val novel_id: String?,
) : ProguardKeep
