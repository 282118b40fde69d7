/*
 * Click event for the language switch popup; switch_to_lang defaults to reading_lang, but because
 * button comes after it with no default, leaving switch_to_lang out needs named arguments.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_language_switch_popup_click",
    md_etype = LogType.Visit,
    isRealTime = false
)
class AppLanguageSwitchPopupClick(
    val reading_lang: String?,
    val discover_lang: String?,
    val switch_to_lang: String? = reading_lang,
    val button: String?
) : ProguardKeep
