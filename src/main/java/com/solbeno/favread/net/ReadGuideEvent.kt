/*
 * Visit-type event for the read guide being shown, carrying non-null mall, content and novel ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * isRealTime is false here, as it is in every event class in these files.
 */
@Track(md_eid = "readom_app_readguide_expose", md_etype = LogType.Visit, isRealTime = false)
data class ReadGuideEvent(
    val mall_id: String,
    val content_id: String,
    val novel_id: String,
) : ProguardKeep
