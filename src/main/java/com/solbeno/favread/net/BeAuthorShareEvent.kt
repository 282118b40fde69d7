package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

// 转为作者分享点击
@Track(md_eid = "readom_app_turnpage_share_click", md_etype = LogType.Click, isRealTime = false)
data class BeAuthorShareEvent(
    val uid: Long,
    ) : ProguardKeep
