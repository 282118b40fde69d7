/*
 * Carries one reading-page record for a Visit event. Every field, including the start and end
 * timestamps, is a nullable String.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_readingpage_cal",
    md_etype = LogType.Visit,
    isRealTime = false)
/**
 * This is not a data class, so equals compares identity rather than field values.
 */
class AppReadingPageCal(
    val novel_id: String?,
    val chapter_id: String?,
    val start_ts: String?,
    val end_ts: String?,
    val font_style: String?,
    val font_size: String?,
    val page_size: String?
): ProguardKeep
