/*
 * Carries the page name for the visit event named in its Track annotation, which is flagged as not
 * real-time.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_unlimited_reading_recharge_show", md_etype = LogType.Visit)
class AllFreeShow(val page: String) : ProguardKeep {
}
