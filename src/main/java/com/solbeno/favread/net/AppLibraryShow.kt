/*
 * Visit event for the library being shown, declared with no fields of its own.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_library_show", md_etype = LogType.Visit, isRealTime = false)
class AppLibraryShow: ProguardKeep{
}
