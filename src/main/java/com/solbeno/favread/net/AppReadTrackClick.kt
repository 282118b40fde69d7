/*
 * Describes a read-track Click event keyed by mall, detail and reader ids. All three are nullable,
 * and readerId is a Long while the other two are Strings.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_read_track_click",
    md_etype = LogType.Click,
    isRealTime = false)
data class AppReadTrackClick @JvmOverloads constructor(
    val mallId: String?,
    val detailId: String?,
    val readerId: Long?
): ProguardKeep
