/*
 * Declares a non-real-time Click tracking event for the sign-in page, where both platform and
 * source may be null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_etype = LogType.Click, md_eid = "readom_app_signin_page_click", isRealTime = false)
class LoginPageClick(val platform: String?, val from: String?): ProguardKeep
