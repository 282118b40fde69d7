/*
 * Defines a tracked Visit event, flagged as not real-time, that pairs a source id with a mutable
 * list of FinalChapterInfo entries.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_finalchapter_rec", md_etype = LogType.Visit)
data class FinalChapterEvent(
    val mall_id: String, //来源id
    val infos: MutableList<FinalChapterInfo>,
) : ProguardKeep
