/*
 * Declares a non-real-time Click tracking event for the mall page popup; as a data class it
 * compares and prints by its three ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Click, md_eid = "readom_app_mallpage_popup_click", isRealTime = false)
data class MallPageClickEvent(val mall_id: String, val content_id: String, val novel_id: String): ProguardKeep
