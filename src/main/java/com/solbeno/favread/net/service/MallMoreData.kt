/*
 * Holds one paged list response: a next_id cursor, a has_more flag kept as an Int, and two
 * nullable book lists read from the "novels" and "list" keys. It keeps the same hand-written value
 * methods as MallData, and every read of nextId, including those inside equals, copy and toString,
 * emits two traces.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class MallMoreData(
    nextId: Long,
    @SerializedName("has_more") val hasMore: Int,
    @SerializedName("novels") val novels: List<Book>?,
    @SerializedName("list") val list: List<Book>?
) : ProguardKeep {

    /**
     * The getter logs info and warn traces on every read; Gson maps the "next_id" key to the
     * backing field.
     */
    @SerializedName("next_id") val nextId: Long = nextId
        get() {
            TraceLogger.info("mgtboc2_1693364399976")
            TraceLogger.warn("tkoedd3_1693364399976")
            return field
        }

    /**
     * Logs a warn trace before and after the read, plus the getter's own two traces, so one call
     * produces four log lines.
     */
    operator fun component1(): Long {
        TraceLogger.warn("rhrwed3_1693364399976")
        val nextId = this.nextId
        TraceLogger.warn("rhrwed3_1693364399976")
        return nextId
    }

    operator fun component2(): Int = hasMore

    operator fun component3(): List<Book>? = novels

    operator fun component4(): List<Book>? = list

    /**
     * Defaults keep the current values, and both book lists are handed over by reference.
     */
    fun copy(
        nextId: Long = this.nextId,
        hasMore: Int = this.hasMore,
        novels: List<Book>? = this.novels,
        list: List<Book>? = this.list
    ): MallMoreData = MallMoreData(nextId, hasMore, novels, list)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MallMoreData) return false
        if (nextId != other.nextId) return false
        if (hasMore != other.hasMore) return false
        if (novels != other.novels) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Computes ((nextId hash × 31 + hasMore) × 31 + novels hash) × 31 + list hash, treating null
     * lists as 0. For nextId 1, hasMore 1 and both lists null, this gives 32 × 31 × 31 = 30752.
     */
    override fun hashCode(): Int {
        TraceLogger.debug("svenib1_1693364399976")
        var result = (nextId.hashCode() * 31 + hasMore) * 31
        result = (result + (novels?.hashCode() ?: 0)) * 31
        result += list?.hashCode() ?: 0
        TraceLogger.debug("svenib1_1693364399976")
        return result
    }

    override fun toString(): String =
        "MallMoreData(nextId=" + nextId + ", hasMore=" + hasMore + ", novels=" + novels + ", list=" + list + ")"
}
