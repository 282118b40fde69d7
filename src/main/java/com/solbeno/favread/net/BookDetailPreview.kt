/*
 * Tracker event, logged as a Visit, for the book detail preview being shown.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * novel_id is required and cannot be null.
 */
@Track(md_eid = "readom_app_detail_preview_show", md_etype = LogType.Visit, isRealTime = false)
data class BookDetailPreview(
    val novel_id:String
): ProguardKeep
