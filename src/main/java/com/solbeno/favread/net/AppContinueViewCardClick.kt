/*
 * Tracked event for a button on the continue-view card, logged under the visit type as a plain
 * class without data-class equality.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_continue_view_card_click", md_etype = LogType.Visit)
class AppContinueViewCardClick(val button:String) : ProguardKeep
