/*
 * Records which button was pressed on which page for the sign-in card, declared as LogType.Visit.
 * Both fields are required Strings.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_signin_card_click",
    md_etype = LogType.Visit,
    isRealTime = false)
data class AppSignInCardClick @JvmOverloads constructor(
val button: String,
val page: String
): ProguardKeep
