/*
 * Click-type event readom_app_remove_book whose infos list holds RemoveNovelIdInfo entries, so one
 * event can carry several novel ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_remove_book",
    md_etype = LogType.Click,
    isRealTime = false,
)
data class RemoveFromShelfEvent(
    val infos: List<RemoveNovelIdInfo>
) : ProguardKeep
