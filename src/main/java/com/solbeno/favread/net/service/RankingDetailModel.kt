/*
 * Holds one page of ranking books: a next_id cursor, a has_more flag, an is_algo flag and a
 * nullable mutable items list. The componentN, copy, equals, hashCode and toString members are
 * written by hand with data-class behaviour over these four values, so any new field has to be
 * added to each of them to keep them consistent.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RankingDetailModel(
    nextId: Int,
    hasMore: Int,
    @SerializedName("is_algo") var isAlgo: Int,
    @SerializedName("items") var items: MutableList<Book>?
) : ProguardKeep {

    @SerializedName("next_id")
    val nextId: Int = nextId
        get() {
            TraceLogger.record("iprjsc2_1693364400006")
            val value = field
            TraceLogger.record("iprjsc2_1693364400006")
            return value
        }

    @SerializedName("has_more")
    var hasMore: Int = hasMore
        set(value) {
            field = value
            TraceLogger.record("exidnc2_1693364400006")
        }

    operator fun component1(): Int = nextId

    operator fun component2(): Int = hasMore

    operator fun component3(): Int = isAlgo

    operator fun component4(): MutableList<Book>? = items

    /**
     * The copy receives the same items list reference, so a later change to that list is visible
     * through both objects.
     */
    fun copy(
        nextId: Int = this.nextId,
        hasMore: Int = this.hasMore,
        isAlgo: Int = this.isAlgo,
        items: MutableList<Book>? = this.items
    ): RankingDetailModel = RankingDetailModel(nextId, hasMore, isAlgo, items)

    /**
     * items is compared with List equality, element by element, and two null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingDetailModel) return false
        if (nextId != other.nextId) return false
        if (hasMore != other.hasMore) return false
        if (isAlgo != other.isAlgo) return false
        if (items != other.items) return false
        return true
    }

    /**
     * The hash depends on the contents of items, so mutating the list changes the hash of an
     * object already stored in a hash-based collection. For example, nextId 1, hasMore 0, isAlgo 0
     * and items null give ((1*31+0)*31+0)*31+0 = 29791.
     */
    override fun hashCode(): Int {
        TraceLogger.trace("zhsofa0_1693364400006")
        val result = ((nextId * 31 + hasMore) * 31 + isAlgo) * 31 + (items?.hashCode() ?: 0)
        TraceLogger.trace("zhsofa0_1693364400006")
        return result
    }

    override fun toString(): String =
        "RankingDetailModel(nextId=$nextId, hasMore=$hasMore, isAlgo=$isAlgo, items=$items)"
}
