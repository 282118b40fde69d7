package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读记录
 */
data class ReadRecordParams(
    @SerializedName("novel_id")
    val novelId: Long,
    @SerializedName("chapter_id")
    val chapterId: Long,
    @SerializedName("last_book_page_name")
    val last_book_page_name: String? = null,
    @SerializedName("last_book_tabid")
    val last_book_tabid: String? = null,
    @SerializedName("last_book_mallid")
    val last_book_mallid: String? = null

 ): ProguardKeep
