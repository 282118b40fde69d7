/*
 * Visit-type sign-in reminder event with no fields of its own; isRealTime is false, as in its
 * click counterpart.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_signin_remind_show",
    md_etype = LogType.Visit,
    isRealTime = false,
)
class RegisterExpireShow: ProguardKeep
