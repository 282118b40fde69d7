/*
 * Declares the Visit counterpart of MallPageClickEvent for the mall page popup exposure, with the
 * same three non-null id fields.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Visit, md_eid = "readom_app_mallpage_popup_expose", isRealTime = false)
data class MallPageEvent(val mall_id: String, val content_id: String, val novel_id: String): ProguardKeep
