/*
 * Tracker event, logged as a Visit, for the sign-in card being shown.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_signin_card_show",
    md_etype = LogType.Visit,
    isRealTime = false
)
/**
 * page defaults to an empty string, so callers may omit it.
 */
data class AppSignInCardShow(
    val page: String = ""
) : ProguardKeep
