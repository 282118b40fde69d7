/*
 * Carries the novel id, an int status and the source for the add-book click event named in its
 * Track annotation.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_add_book", md_etype = LogType.Click)
data class AddToShelfEvent(val novelid: String, val status: Int, val from: String) : ProguardKeep
