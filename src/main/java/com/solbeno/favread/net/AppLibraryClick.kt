/*
 * Click event for the library, with an optional novel id that is null when omitted.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_library_click", md_etype = LogType.Click, isRealTime = false)
data class AppLibraryClick(
    val novel_id: Long? = null
) : ProguardKeep
