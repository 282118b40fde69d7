/*
 * Marks a show of the popup whose clicks OwORegisterClick records. It has no fields, only the
 * annotation's id and Visit type.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
	md_eid = "readom_app_owo_reading_signin_popup_show",
	isRealTime = false,
	md_etype = LogType.Visit
)
class OwORegisterShow: ProguardKeep
