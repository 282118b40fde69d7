/*
 * Click-type search event whose from field is "home" when no value is passed; isRealTime is false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_search_click", md_etype = LogType.Click, isRealTime = false)
data class SearchEnterEvent(
    val from: String = "home"
) : ProguardKeep
