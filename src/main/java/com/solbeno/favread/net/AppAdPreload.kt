/*
 * Holds the position, request and status strings for the ad preload visit event; code defaults to
 * -1 and desc to null when a caller leaves them out.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_ad_preload", md_etype = LogType.Visit)
class AppAdPreload(
    val pos: String?,
    val request: String?,
    val status: String?,
    val code: Int = -1,
    val desc: String? = null,
) : ProguardKeep {
}
