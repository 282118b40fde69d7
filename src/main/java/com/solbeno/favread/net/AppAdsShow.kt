/*
 * Holds an int status and the page for the ad show visit event; code defaults to -1, and desc and
 * novel_id default to null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_ad_show", md_etype = LogType.Visit)
data class AppAdsShow(
    val status: Int,
    val page: String,
    val code: Int = -1,
    val desc: String? = null,
    val novel_id: String? = null,
) : ProguardKeep {
}
