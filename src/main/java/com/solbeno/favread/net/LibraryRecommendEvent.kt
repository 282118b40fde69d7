/*
 * Declares a library recommendation exposure as a non-real-time Visit tracking event, holding a
 * mall id and an optional list of items.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Visit, md_eid = "readom_app_library_rec_expose", isRealTime = false)
data class LibraryRecommendEvent(val mall_id: String, val infos: List<LibraryRecommendInfo>?): ProguardKeep
