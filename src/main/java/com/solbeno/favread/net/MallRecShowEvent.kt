/*
 * Declares a non-real-time Visit event for recommendations shown on a mall tab, where infos
 * defaults to null and page to discover.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Visit, md_eid = "readom_app_mallpage_rec", isRealTime = false)
data class MallRecShowEvent(val tab_id: Int, val tab_name: String?, val mall_id: String,
                            val infos: List<MallRecShowInfo>? = null, val page: String? = "discover"): ProguardKeep
