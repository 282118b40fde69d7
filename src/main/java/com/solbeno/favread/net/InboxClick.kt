/*
 * Tracker payload with a message's id, type and source.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * Logged as a non-real-time Visit; all fields nullable.
 */
@Track(isRealTime = false, md_eid = "readom_app_msg_click", md_etype = LogType.Visit)
data class InboxClick(
    val msg_id: String?,
    val msg_type: String?,
    val msg_source: String?
) : ProguardKeep
