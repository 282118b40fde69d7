/*
 * Declares a non-real-time Click tracking event for a mall page item, keyed by tab and ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * The defaults for track_id and page let callers omit both, and either still accepts an explicit
 * null.
 */
@Track(md_etype = LogType.Click, md_eid = "readom_app_mallpage_click", isRealTime = false)
data class MallRecClickEvent(val tab_id: Int, val tab_name: String?, val mall_id: String,
                             val novel_id: String, val content_id: String,
                             val track_id: String? = "",val page: String? = "discover"):
    ProguardKeep
