/*
 * Tracker payload for a displayed message's id, type and source.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * Same nullable fields as InboxClick, different event id.
 */
@Track(isRealTime = false, md_eid = "readom_app_msg_show", md_etype = LogType.Visit)
data class InboxShow(
    val msg_id: String?,
    val msg_type: String?,
    val msg_source: String?
) : ProguardKeep
