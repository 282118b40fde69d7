/*
 * Records one chapter request as a tracked event; the novel id, chapter id and source may be null,
 * but both timestamps must be given.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_chapter_request", md_etype = LogType.Click)
class AppChapterRequest(val novel_id: String?, val chapter_id: String?, val start_ts: String, val end_ts: String, val source_from: String?) : ProguardKeep
