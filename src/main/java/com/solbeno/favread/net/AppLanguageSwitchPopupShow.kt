/*
 * Visit event for the language switch popup being shown, carrying the reading and discover
 * languages, either of which may be null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_language_switch_popup_show",
    md_etype = LogType.Visit,
    isRealTime = false
)
class AppLanguageSwitchPopupShow(
    val reading_lang: String?,
    val discover_lang: String?
) : ProguardKeep
