package com.quavatro.ingkee.tracker.annotation

import com.quavatro.ingkee.tracker.model.LogType

/**
 * Marks a class as a tracking event: md_eid is the event id, md_etype its type. isRealTime sends
 * the event at once instead of with the next batch; isStorage keeps it in TrackStorage until sent.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Track(
    val md_eid: String,
    val md_etype: LogType,
    val isRealTime: Boolean = false,
    val isStorage: Boolean = false
)
