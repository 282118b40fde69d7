/*
 * Visit-type event readom_app_search_default carrying the required key_words string, with
 * isRealTime set to false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_search_default",
    md_etype = LogType.Visit,
    isRealTime = false,
)
data class SearchEmptyEvent(
    val key_words: String
) : ProguardKeep
