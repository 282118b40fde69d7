/*
 * Describes a tracked click on an author's name, carrying the name, the uid and the page where the
 * click happened.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_author_name_click", md_etype = LogType.Click)
data class AppAuthorNameClick(val name: String, val uid: String, val page: String) : ProguardKeep
