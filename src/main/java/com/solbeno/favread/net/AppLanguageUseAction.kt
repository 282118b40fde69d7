/*
 * Action-type event recording a language in use, with is_first_launch set to 0 when the caller
 * passes nothing.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_language_use",
    md_etype = LogType.Action,
    isRealTime = false
)
data class AppLanguageUseAction(
    val language: String?,
    val is_first_launch: Int = 0
) : ProguardKeep
