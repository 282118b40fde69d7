/*
 * Visit-type search list event recording from, search_word and a list of SearchResult entries,
 * each with one novel id and rank; all three fields are required.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_searchlist",
    md_etype = LogType.Visit,
    isRealTime = false,
)
data class SearchResultEvent(
    val from: String,
    val search_word: String,
    val infos: List<SearchResult>
) : ProguardKeep
