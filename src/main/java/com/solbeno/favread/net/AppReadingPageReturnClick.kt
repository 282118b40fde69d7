/*
 * Records a page-turn Click event for a novel that pairs turn_way with last_turn_way. All three
 * fields are required and non-null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_reading_pageturn_click",
    md_etype = LogType.Click,
    isRealTime = false)
data class AppReadingPageReturnClick @JvmOverloads constructor(
    val novel_id : Long,
    val turn_way: String,
    val last_turn_way: String
): ProguardKeep
