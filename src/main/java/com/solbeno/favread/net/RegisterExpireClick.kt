/*
 * Click-type sign-in reminder event with two required strings; unlike the data-class events here,
 * it is a plain class.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_signin_remind_click",
    md_etype = LogType.Click,
    isRealTime = false,
)
class RegisterExpireClick(
    val button: String,
    val platform: String
) : ProguardKeep
