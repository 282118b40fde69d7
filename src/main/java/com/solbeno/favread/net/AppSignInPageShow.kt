/*
 * Tracker event, logged as a Visit, for the sign-in page being shown.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_signin_page_show",
    md_etype = LogType.Visit,
    isRealTime = false
)
/**
 * from has no default, so every instance must supply it.
 */
data class AppSignInPageShow(
    val from: String
): ProguardKeep
