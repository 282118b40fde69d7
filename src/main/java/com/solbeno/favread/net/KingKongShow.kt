/*
 * Tracker payload for showing a jg content item, logged as a Visit.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    isRealTime = false,
    md_eid = "readom_app_jingang_show",
    md_etype = LogType.Visit
)
/**
 * Fields mirror KingKongClick exactly; only the annotation's event id differs.
 */
data class KingKongShow(
    val page_pos: String?,
    val tab_id: String?,
    val tab_name: String?,
    val mall_id: String?,
    val jg_content_id: String,
    val jg_content_name: String,
    val sort: Int,
    val jump_url: String
) : ProguardKeep
