/*
 * Holds one entry of a ReadBackEvent, with content, novel and track ids as non-null strings.
 * novel_id is a var and can be reassigned after construction. Because equals and hashCode both
 * read it, reassigning it changes how the instance compares and hashes, including inside any
 * hash-based collection that already holds it.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ReadBackInfo(
    val content_id:String,
    var novel_id:String,
    val track_id:String
):ProguardKeep {

    operator fun component1(): String = content_id

    operator fun component2(): String = novel_id

    operator fun component3(): String = track_id

    /**
     * Always builds a new instance, so calling it with no arguments gives an object that is equal
     * to this one but not the same object.
     */
    fun copy(
        content_id:String = this.content_id,
        novel_id:String = this.novel_id,
        track_id:String = this.track_id
    ): ReadBackInfo {
        val info = ReadBackInfo(content_id, novel_id, track_id)
        TraceLogger.probe("wsswpd3_1693364399859")
        TraceLogger.trace("caxhha0_1693364399859")
        return info
    }

    /**
     * The marker is logged once on entry and once more on whichever branch returns, so every
     * comparison logs it twice.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.note("npmqxc2_1693364399859")
        if (this === other) {
            TraceLogger.note("npmqxc2_1693364399859")
            return true
        }
        if (other !is ReadBackInfo) {
            TraceLogger.note("npmqxc2_1693364399859")
            return false
        }
        if (content_id != other.content_id) {
            TraceLogger.note("npmqxc2_1693364399859")
            return false
        }
        if (novel_id != other.novel_id) {
            TraceLogger.note("npmqxc2_1693364399859")
            return false
        }
        val same = track_id == other.track_id
        TraceLogger.note("npmqxc2_1693364399859")
        if (!same) return false
        return true
    }

    override fun hashCode(): Int = (content_id.hashCode() * 31 + novel_id.hashCode()) * 31 + track_id.hashCode()

    override fun toString(): String {
        val text = "ReadBackInfo(content_id=$content_id, novel_id=$novel_id, track_id=$track_id)"
        TraceLogger.record("ymtehb1_1693364399859")
        TraceLogger.trace("whikma0_1693364399859")
        return text
    }
}
