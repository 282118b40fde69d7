/*
 * Holds one page of book results that Gson fills: a has_more value stored as an Int, the next id,
 * two nullable Book lists and a count. Destructuring, copy, equals, hashCode and toString are
 * written by hand and all cover the same five fields. Reading count through its custom getter logs
 * a trace marker, and component5 and copy log further markers.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 * hasMore is a var, so it can change after construction. Because equals and hashCode read it,
 * changing it also changes the result of both.
 */
class BooksMoreModel(
    @SerializedName("has_more") var hasMore: Int,
    @SerializedName("next_id") val nextId: Long,
    @SerializedName("novels") val novels: List<Book>?,
    @SerializedName("list") val list: List<Book>?,
    count: Int
) : ProguardKeep {

    /**
     * Declared in the class body rather than in the constructor, but Gson still maps it from the
     * "count" key, and copy, equals and hashCode all include it.
     */
    @SerializedName("count") val count: Int = count
        get() {
            val count = field
            TraceLogger.visit("yuwdad3_1693364399998")
            return count
        }

    operator fun component1(): Int {
        return hasMore
    }

    operator fun component2(): Long {
        return nextId
    }

    operator fun component3(): List<Book>? {
        return novels
    }

    operator fun component4(): List<Book>? {
        return list
    }

    operator fun component5(): Int {
        TraceLogger.touch("qxzfcc2_1693364399998")
        val count = this.count
        TraceLogger.touch("qxzfcc2_1693364399998")
        return count
    }

    fun copy(
        hasMore: Int = this.hasMore,
        nextId: Long = this.nextId,
        novels: List<Book>? = this.novels,
        list: List<Book>? = this.list,
        count: Int = this.count
    ): BooksMoreModel {
        TraceLogger.visit("nurlvd3_1693364399998")
        TraceLogger.record("ryhzsa0_1693364399998")
        return BooksMoreModel(hasMore, nextId, novels, list, count)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BooksMoreModel) {
            return false
        }
        if (hasMore != other.hasMore) {
            return false
        }
        if (nextId != other.nextId) {
            return false
        }
        // List equality compares elements in order, so the result depends on how Book defines
        // equals.
        if (novels != other.novels) {
            return false
        }
        if (list != other.list) {
            return false
        }
        return count == other.count
    }

    override fun hashCode(): Int {
        // nextId.hashCode() folds the two 32-bit halves of the Long together; for example, a
        // nextId of 5 hashes to 5. A null list contributes 0 at its position.
        var result = hasMore * 31 + nextId.hashCode()
        result = result * 31 + (novels?.hashCode() ?: 0)
        result = result * 31 + (list?.hashCode() ?: 0)
        return result * 31 + count
    }

    override fun toString(): String {
        return "BooksMoreModel(hasMore=$hasMore, nextId=$nextId, novels=$novels, list=$list, count=$count)"
    }
}
