/*
 * Tracker event, logged as a Visit, for the book detail page, carrying the novel id plus last-book
 * page, tab and mall fields.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_detail",
    md_etype = LogType.Visit,
    isRealTime = false
)
/**
 * Only novelid is required; most optional fields default to empty strings or zero, but
 * last_book_mallid and infos default to null.
 */
data class BookDetailEvent(
    val novelid: String,
    val last_book_page_name:String? = "",
    val last_book_tabid:String? = "",
    val last_book_mallid:String? = null,
    val book_complete_status: Int = 0, // 图书完结状态
    val book_pay_status: Long = 0, // 图书计费属性
    val last_book_tabName:String? = "",  // 具体tab名字
    val infos: HashMap<String, String>? = null
): ProguardKeep
