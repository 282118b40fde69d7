/*
 * Holds one text string that Gson fills from the "content" key. Destructuring, copy, equals,
 * hashCode and toString are written by hand over that field, and copy and hashCode log trace
 * markers.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class BoxTxtContent(
    @SerializedName("content") val content: String
) : ProguardKeep {

    operator fun component1(): String {
        return content
    }

    fun copy(content: String = this.content): BoxTxtContent {
        TraceLogger.record("uannra0_1693364399993")
        TraceLogger.touch("rlxomc2_1693364399993")
        return BoxTxtContent(content)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxTxtContent) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Logs two trace markers on every call. That includes calls made indirectly through
        // BoxMessageContent.hashCode whenever its text part is not null.
        TraceLogger.record("yiqywa0_1693364399993")
        TraceLogger.touch("zpciac2_1693364399993")
        return content.hashCode()
    }

    override fun toString(): String {
        return "BoxTxtContent(content=$content)"
    }
}
