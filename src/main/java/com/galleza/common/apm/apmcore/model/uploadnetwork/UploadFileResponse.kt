/*
 * Holds the upload result decoded from JSON, made of an int dm_error, an error_msg string and a
 * url, with the JSON names given by @Json. The class writes out by hand the members a data class
 * would have: componentN, copy, equals, hashCode and toString, all over the same three fields.
 * dmError is private and is exposed only through getDmError.
 */
package com.galleza.common.apm.apmcore.model.uploadnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class UploadFileResponse(
    @Json(name = "dm_error") private val dmError: Int,
    @Json(name = "error_msg") val errorMsg: String,
    val url: String
) {
    // Only this accessor is traced; the other members read the field directly.
    fun getDmError(): Int {
        TraceLogger.begin("qdddtc2_1693364399737")
        TraceLogger.begin("vcsikc2_1693364399737")
        return dmError
    }

    /**
     * These allow destructuring in constructor order, for example val (code, msg, link) =
     * response.
     */
    operator fun component1(): Int = dmError

    operator fun component2(): String = errorMsg

    operator fun component3(): String = url

    /**
     * Each parameter defaults to the current value, so copy(url = other) keeps dmError and
     * errorMsg.
     */
    fun copy(
        @Json(name = "dm_error") dmError: Int = this.dmError,
        @Json(name = "error_msg") errorMsg: String = this.errorMsg,
        url: String = this.url
    ): UploadFileResponse = UploadFileResponse(dmError, errorMsg, url)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFileResponse) return false
        if (dmError != other.dmError) return false
        if (errorMsg != other.errorMsg) return false
        if (url != other.url) return false
        return true
    }

    /**
     * For dmError 1, an errorMsg hash of 2 and a url hash of 3, this gives (31 + 2) * 31 + 3 =
     * 1026. It uses the same fields as equals, so equal objects hash the same.
     */
    override fun hashCode(): Int = (dmError * 31 + errorMsg.hashCode()) * 31 + url.hashCode()

    override fun toString(): String = "UploadFileResponse(dmError=$dmError, errorMsg=$errorMsg, url=$url)" .apply { TraceLogger.end("jyncbb1_1693364399737");TraceLogger.check("sbofma0_1693364399737") }
}
