/*
 * Request body for unlocking chapters: a buy count, novel and chapter ids, a from code and four
 * optional last_book_* context strings.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * The four last_book_* strings are nullable. With a default Gson setup, null fields are left out
 * of the JSON rather than sent as null.
 */
class PayUnlockParams(
    @SerializedName("buy_num")
    val buyNum: Long,
    @SerializedName("novel_id")
    val novelId: Long,
    @SerializedName("chapter_id")
    val chapterId: Long,
    @SerializedName("from")
    val from: Int,
    @SerializedName("last_book_page_name")
    val lastBookPageName: String?,
    @SerializedName("last_book_tabid")
    val lastBookTabId: String?,
    @SerializedName("last_book_mallid")
    val lastBookMallId: String?,
    @SerializedName("last_book_tabname")
    val lastBookTabName: String?
) : ProguardKeep
