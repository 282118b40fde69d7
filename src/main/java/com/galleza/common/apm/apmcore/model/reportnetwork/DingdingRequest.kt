/*
 * Holds an outgoing request made of a message type and a TextContent body. The message type
 * defaults to "text" and is serialized under the key msgtype. Component, copy, equals, hashCode
 * and toString members are written out explicitly. Reading the public text property logs a trace
 * mark, while the other members read textValue directly and log nothing for that access.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * 请求结构体
 */
@Keep
@JsonClass(generateAdapter = true)
class DingdingRequest(
    @Json(name = "msgtype") val msgType: String = "text",
    text: TextContent
) {
    // Read directly by the members below, which bypass the traced getter
    private val textValue: TextContent = text

    val text: TextContent
        get() {
            TraceLogger.mark("hjbkva0_1693364399592")
            return textValue
        }

    operator fun component1(): String = msgType

    operator fun component2(): TextContent = textValue

    /**
     * Each argument defaults to the current value, so a call changes only what it names.
     */
    fun copy(@Json(name = "msgtype") msgType: String = this.msgType, text: TextContent = this.textValue): DingdingRequest {
        TraceLogger.track("ygpcrb1_1693364399592")
        val request = DingdingRequest(msgType, text)
        TraceLogger.track("ygpcrb1_1693364399592")
        return request
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DingdingRequest) {
            return false
        }
        if (msgType != other.msgType) {
            return false
        }
        if (textValue != other.textValue) {
            return false
        }
        return true
    }

    /**
     * Combines exactly the two fields that equals compares, so equal requests get equal hashes as
     * long as TextContent keeps that contract.
     */
    override fun hashCode(): Int = msgType.hashCode() * 31 + textValue.hashCode()

    override fun toString(): String {
        val description = "DingdingRequest(msgType=$msgType, text=$textValue)"
        TraceLogger.mark("gbbswa0_1693364399592")
        return description
    }
}
