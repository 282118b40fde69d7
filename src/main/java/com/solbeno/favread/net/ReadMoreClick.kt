/*
 * Click event for the read-more action on a novel's detail page, keyed only by novel id.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_detail_readmore_click", md_etype = LogType.Click, isRealTime = false)
data class ReadMoreClick(
    val novel_id: String,
) : ProguardKeep
