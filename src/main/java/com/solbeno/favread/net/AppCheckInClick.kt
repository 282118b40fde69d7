/*
 * Tracked click on the check-in popup; its single required field records which button was pressed.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_checkin_popup_click", md_etype = LogType.Click)
data class AppCheckInClick(val button:String) : ProguardKeep
