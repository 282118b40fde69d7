/*
 * Holds an id and content_id pair; equality and hashing are written out by hand over both fields,
 * so two instances are equal only when both strings match, and id stays private behind getId.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

data class FinalChapterInfo(
    private val id: String,
    val content_id: String
) : ProguardKeep {
    fun getId(): String {
        TraceLogger.mark("yfmvgc2_1693364399771")
        return id
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.trace("tspybb1_1693364399771")
        if (this === other) {
            TraceLogger.trace("tspybb1_1693364399771")
            return true
        }
        if (other !is FinalChapterInfo) {
            TraceLogger.trace("tspybb1_1693364399771")
            return false
        }
        // id is compared first; content_id decides the result only once the ids already match.
        if (id != other.id) {
            TraceLogger.trace("tspybb1_1693364399771")
            return false
        }
        val sameContent = content_id == other.content_id
        TraceLogger.trace("tspybb1_1693364399771")
        return sameContent
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + content_id.hashCode()
    }
}
