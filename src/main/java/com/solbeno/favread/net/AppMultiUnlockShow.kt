/*
 * Visit event for the multi-unlock view being shown, with a non-null from and a nullable novel_id,
 * neither of which has a default.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_multi_unlock_show", md_etype = LogType.Visit, isRealTime = false)
data class AppMultiUnlockShow(
    val from: String,
    val novel_id: String?
) : ProguardKeep
