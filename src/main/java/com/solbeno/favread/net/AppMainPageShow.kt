/*
 * Visit event for a main page, naming the page and an optional source that defaults to null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_main_page_show", md_etype = LogType.Visit, isRealTime = false)
data class AppMainPageShow(
    val page_name: String?,
    val from: String? = null
) : ProguardKeep
