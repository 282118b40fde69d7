/*
 * Records a click on the order-detail page with an optional button label. The getter returns the
 * stored value unchanged around a TraceLogger call.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_orderdetail_click",
	isRealTime = false,
	md_etype = LogType.Click
)
class OrderDetailClick(button: String?): ProguardKeep {
	val button: String? = button
		get() {
			TraceLogger.tick("krbkfd3_1693364399734")
			return field
		}
}
