package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @Description 浮窗点击
 */
@Track(isRealTime = false, md_eid = "readom_app_float_rec_click", md_etype = LogType.Click)
data class AppFloatRecClick(val page: String?, val button: String?, val skip_url: String?, val mall_id: String?, val novel_id: String?, val content_id: String?) : ProguardKeep
