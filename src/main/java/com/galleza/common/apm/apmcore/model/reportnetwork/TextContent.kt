/*
 * Holds one string for JSON transfer, with data-class-style members (component1, copy, equals,
 * hashCode, toString) written out by hand. Only the public content getter goes through its
 * TraceLogger calls; the other members read the private backing value directly, although equals
 * and hashCode make TraceLogger calls of their own.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class TextContent(
    content: String
) {
    // Backing value read directly by the members that bypass the getter's tracing.
    private val _content: String = content

    val content: String
        get() {
            val content = _content
            TraceLogger.mark("mwrreb1_1693364399669")
            TraceLogger.record("xyhxwc2_1693364399669")
            return content
        }

    operator fun component1(): String = _content

    fun copy(content: String = _content): TextContent = TextContent(content)

    /**
     * Equality depends only on the string, so two instances with equal content are equal and,
     * through hashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.record("cslpyc2_1693364399669")
            TraceLogger.trace("vwxfua0_1693364399669")
            return true
        }
        if (other !is TextContent) {
            TraceLogger.record("cslpyc2_1693364399669")
            TraceLogger.trace("vwxfua0_1693364399669")
            return false
        }
        val same = _content == other._content
        TraceLogger.record("cslpyc2_1693364399669")
        TraceLogger.trace("vwxfua0_1693364399669")
        return same
    }

    override fun hashCode(): Int {
        TraceLogger.trace("lmavba0_1693364399669")
        return _content.hashCode()
    }

    override fun toString(): String = "TextContent(content=$_content)"
}
