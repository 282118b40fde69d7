/*
 * Describes a click on a recommended novel, sent as a Click event with isRealTime set to false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_rec_novel_click",
    md_etype = LogType.Click,
    isRealTime = false)
/**
 * Only page and novel_id have no default, so callers pass them and may name and skip the rest.
 * infos must be a HashMap, not just any Map.
 */
data class AppRecNovelClick(
    val mall_id: String? = null, // 商城id
    val page: String,
    val tab_id: String? = null, // 小说tab_id或者专题id
    val tab_name: String? = null, // 小说标签名称或者专题名称
    val novel_id: String, // 小说id
    val content_id: String? = null, // 曝光的内容id
    val infos: HashMap<String, String>? = null // 其他数据参数
): ProguardKeep
