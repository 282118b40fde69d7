/*
 * Tags a Visit event under the id given in @Track, and the only data it carries is a Long uid.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Visit,
    md_eid = "readom_app_turnpage",
    isRealTime = false
)
data class ShowBeAuthorEvent(
    val uid: Long
): ProguardKeep
