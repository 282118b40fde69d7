/*
 * Declares the real-time Basic event "readom_app_heartbeat" through its Track annotation;
 * instances carry no data of their own.
 */
package com.quavatro.ingkee.tracker

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = true, md_eid = "readom_app_heartbeat", md_etype = LogType.Basic)
class AppHeartBeat : ProguardKeep
