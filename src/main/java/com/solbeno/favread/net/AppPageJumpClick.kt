/*
 * Describes one click on the "me" page that carries the module name, declared through @Track as a
 * Click event with isRealTime set to false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_me_page_click",
    md_etype = LogType.Click,
    isRealTime = false)
data class AppPageJumpClick @JvmOverloads constructor(
    val module: String
): ProguardKeep
