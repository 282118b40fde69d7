/*
 * Tracked visit event for the continue-view card being shown; it carries no fields of its own to
 * report.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_continue_view_card_show", md_etype = LogType.Visit)
class AppContinueViewCardShow: ProguardKeep
