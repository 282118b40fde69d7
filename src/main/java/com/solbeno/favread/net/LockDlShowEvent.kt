/*
 * Declares a non-real-time Visit tracking event for a download display, recording only a position
 * string.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Visit, md_eid = "readom_app_download_show", isRealTime = false)
class LockDlShowEvent(val pos: String): ProguardKeep
