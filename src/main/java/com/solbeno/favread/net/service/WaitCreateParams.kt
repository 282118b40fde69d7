/*
 * Request body with novel and chapter ids and titles, serialized under snake_case keys. Three
 * getters trace on read, but Gson reads fields directly, so serialization skips those calls.
 * chapterTitle has a plain getter.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class WaitCreateParams(
    novelId: Long,
    novelTitle: String,
    chapterTitle: String,
    chapterId: Long
) : ProguardKeep {

    @SerializedName("novel_id")
    val novelId: Long = novelId
        get() {
            val value = field
            TraceLogger.record("pcjuga0_1693364399911")
            TraceLogger.track("webfpd3_1693364399911")
            return value
        }

    @SerializedName("novel_title")
    val novelTitle: String = novelTitle
        get() {
            TraceLogger.record("taqfma0_1693364399911")
            return field
        }

    @SerializedName("chapter_title")
    val chapterTitle: String = chapterTitle

    @SerializedName("chapter_id")
    val chapterId: Long = chapterId
        get() {
            TraceLogger.record("esrsja0_1693364399911")
            return field
        }
}
