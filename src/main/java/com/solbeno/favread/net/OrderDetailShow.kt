/*
 * Marks a visit to the order-detail page. The event carries no fields, only the annotation's id
 * and type.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
	md_eid = "readom_app_orderdetail_show",
	isRealTime = false,
	md_etype = LogType.Visit
)
class OrderDetailShow: ProguardKeep
