/*
 * Click event for multi-unlock; from must not be null while novel_id may be, and neither has a
 * default.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_multi_unlock_click", md_etype = LogType.Click, isRealTime = false)
data class AppMultiUnlockClick(
    val from: String,
    val novel_id: String?
)  : ProguardKeep
