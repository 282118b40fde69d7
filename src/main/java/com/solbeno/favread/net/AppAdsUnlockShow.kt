/*
 * Holds nullable novel and chapter ids for the ads unlock visit event named in its Track
 * annotation.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_ads_unlock_show", md_etype = LogType.Visit)
data class AppAdsUnlockShow(
    val novel_id: Long?,
    val chapter_id: Long?,
) : ProguardKeep {
}
