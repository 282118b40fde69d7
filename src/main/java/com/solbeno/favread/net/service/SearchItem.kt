/*
 * Gson model of one search result: ids, type name, title, description, cover URL, three integer
 * flags (is_free, is_ad_free, is_wait_free) and a discount. The flags are Int rather than Boolean,
 * so callers must compare them with numbers. The JSON carries novelId separately from id.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SearchItem constructor(
    @SerializedName("id") val id: Long,
    @SerializedName("type_name") val typeName: String,
    novelId: Long,
    @SerializedName("title") val title: String,
    description: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("is_free") val isFree: Int,
    @SerializedName("is_ad_free") val isAdFree: Int,
    isWaitFree: Int,
    @SerializedName("discount") val discount: Int
) : ProguardKeep {

    /**
     * This comes from "novel_id" and is kept apart from the entry's own "id" above.
     */
    @SerializedName("novel_id")
    val novelId: Long = novelId
        get() {
            val novelId = field
            TraceLogger.mark("nmgura0_1693364399977")
            return novelId
        }

    @SerializedName("description")
    val description: String = description
        get() {
            val description = field
            TraceLogger.mark("yibjfa0_1693364399977")
            return description
        }

    /**
     * isWaitFree is an integer flag like isFree and isAdFree, and the code does not limit its
     * value.
     */
    @SerializedName("is_wait_free")
    val isWaitFree: Int = isWaitFree
        get() {
            TraceLogger.mark("qlfiqa0_1693364399977")
            val isWaitFree = field
            TraceLogger.mark("qlfiqa0_1693364399977")
            return isWaitFree
        }
}
