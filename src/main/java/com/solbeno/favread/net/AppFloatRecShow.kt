package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @Description 浮窗曝光
 */
@Track(isRealTime = false, md_eid = "readom_app_float_rec_show", md_etype = LogType.Visit)
data class AppFloatRecShow(val page: String?, val skip_url: String?, val mall_id: String?, val novel_id: String?, val content_id: String?) : ProguardKeep
