/*
 * Records a button press on a sign-in popup with button and platform strings. Both getters return
 * the stored values, and the TraceLogger calls around them leave the results unchanged.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_owo_reading_signin_popup_click",
	isRealTime = false,
	md_etype = LogType.Visit
)
class OwORegisterClick(button: String, platform: String): ProguardKeep {
	val button: String = button
		get() {
			TraceLogger.touch("tvuffc2_1693364399810")
			val button: String = field
			TraceLogger.touch("tvuffc2_1693364399810")
			return button
		}
	
	val platform: String = platform
		get() {
			val platform: String = field
			TraceLogger.note("srkctb1_1693364399810")
			return platform
		}
}
