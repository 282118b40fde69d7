/*
 * Visit-type tracking event for a shown recommended novel, with isRealTime set to false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_rec_novel_show",
    md_etype = LogType.Visit,
    isRealTime = false,
)
/**
 * page, novel_id and content_id have no defaults and must be passed; track_id defaults to an empty
 * string, not null.
 */
data class RecNovelShow(
    // 商城 id
    val mall_id: String? = null,
    val page: String?,
    val tab_id: String? = null,
    val tab_name: String? = null,
    val novel_id: String,
    val content_id: String,
    val track_id: String? = "",

    val infos: HashMap<String, String>? = null,
) : ProguardKeep
