/*
 * Action-type event keyed by a config id; as a plain class it gets no generated equals, hashCode
 * or toString.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_reading_card_accord_detail", md_etype = LogType.Action, isRealTime = false)
class ReadingCardEvent(val config_id: Long) : ProguardKeep
