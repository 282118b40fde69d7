/*
 * Visit-type event record, not sent in real time, holding one key of any type.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_forced_update_show", md_etype = LogType.Visit, isRealTime = false)
data class AppForcedUpdateShow(
    val key:Any
) : ProguardKeep
