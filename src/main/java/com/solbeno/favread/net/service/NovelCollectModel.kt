/*
 * Holds one page of shelf items with a next_id cursor and a has_more flag kept as an Int. It
 * provides the same hand-written value methods as the other models, and nextId reads, copy and
 * toString write traces.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class NovelCollectModel(
    nextId: Long,
    @SerializedName("has_more") val hasMore: Int,
    @SerializedName("list") val list: ArrayList<ShelfItem>?
) : ProguardKeep {

    /**
     * Every read logs the same warn trace twice around fetching the field.
     */
    @SerializedName("next_id") val nextId: Long = nextId
        get() {
            TraceLogger.warn("eclbpd3_1693364399912")
            val nextId = field
            TraceLogger.warn("eclbpd3_1693364399912")
            return nextId
        }

    operator fun component1(): Long = nextId

    operator fun component2(): Int = hasMore

    operator fun component3(): ArrayList<ShelfItem>? = list

    /**
     * The new instance shares the same ArrayList, so adding to one model's list shows up in the
     * other.
     */
    fun copy(
        nextId: Long = this.nextId,
        hasMore: Int = this.hasMore,
        list: ArrayList<ShelfItem>? = this.list
    ): NovelCollectModel {
        TraceLogger.verbose("ftwbha0_1693364399912")
        return NovelCollectModel(nextId, hasMore, list)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NovelCollectModel) return false
        if (nextId != other.nextId) return false
        if (hasMore != other.hasMore) return false
        if (list != other.list) return false
        return true
    }

    /**
     * For nextId 5, hasMore 0 and a null list, the result is (5 × 31 + 0) × 31 = 4805.
     */
    override fun hashCode(): Int {
        val result = (nextId.hashCode() * 31 + hasMore) * 31
        return result + (list?.hashCode() ?: 0)
    }

    /**
     * Logs a debug trace, then builds the string; nextId is read through its getter here, which
     * adds two more warn traces.
     */
    override fun toString(): String {
        TraceLogger.debug("srzplb1_1693364399912")
        return "NovelCollectModel(nextId=" + nextId + ", hasMore=" + hasMore + ", list=" + list + ")"
    }
}
