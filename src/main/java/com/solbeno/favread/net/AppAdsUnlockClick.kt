/*
 * Holds nullable novel and chapter ids for the ads unlock click event named in its Track
 * annotation.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_ads_unlock_click", md_etype = LogType.Click)
data class AppAdsUnlockClick(
    val novel_id: Long?,
    val chapter_id: Long?,
) : ProguardKeep {
}
