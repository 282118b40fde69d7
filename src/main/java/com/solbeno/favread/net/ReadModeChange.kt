/*
 * Click event for a reading-mode change, holding the novel id, the new mode and the mode before it
 * in last_mode.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_reading_mode_click", md_etype = LogType.Click, isRealTime = false)
data class ReadModeChange(
    val novel_id: String,
    val mode: String,
    val last_mode: String,
) : ProguardKeep
