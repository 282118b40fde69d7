package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 关键章节点击
 */
@Track(isRealTime = false, md_eid = "readom_app_finalchapter_click", md_etype = LogType.Click)
data class FinalChapterClickEvent(
    val mall_id: String, //来源id
    val novel_id: String,// 小说id,
    val content_id: String,// 待推荐小说内容id
    val id: String, //: 内容id,
) : ProguardKeep
