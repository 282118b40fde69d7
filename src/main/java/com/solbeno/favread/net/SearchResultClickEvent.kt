/*
 * Click-type search result event with the same novel_id and rank fields as SearchResult, declared
 * separately.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_searchlist_click",
    md_etype = LogType.Click,
    isRealTime = false,
)
data class SearchResultClickEvent(
    val novel_id: String,
    val rank: Int
) : ProguardKeep
