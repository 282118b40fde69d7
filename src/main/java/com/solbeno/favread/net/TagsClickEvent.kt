/*
 * Logs a tag click as a Click event that @Track flags as not real-time, carrying mall_id and
 * tag_id as strings.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Click,
    md_eid = "readom_app_tags_click",
    isRealTime = false,
)
data class TagsClickEvent(
    val mall_id: String,
    val tag_id: String,
): ProguardKeep
