/*
 * Carries one page of chapters as parsed by Gson from chapter_list, has_more, next_id and
 * novel_discount. It adds the destructuring, copy, equality, hashing and string form a data class
 * would give.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ChapterModel(

    chapterList: ArrayList<BookChapter>?,
    hasMore: Int,
    nextId: Long,
    novelDiscount:Int,

    ): ProguardKeep {

    /**
     * Each property is set from the like-named constructor parameter, and its getter just returns
     * the field; Gson fills the fields by these serialized names.
     */
    @SerializedName("chapter_list") val chapterList: ArrayList<BookChapter>? = chapterList
        get() = field

    @SerializedName("has_more") val hasMore: Int = hasMore
        get() = field

    @SerializedName("next_id") val nextId: Long = nextId
        get() = field

    @SerializedName("novel_discount") val novelDiscount: Int = novelDiscount
        get() = field

    operator fun component1() = chapterList

    operator fun component2(): Int {
        val hasMore = this.hasMore
        TraceLogger.log("guaxjd3_1693364399976")
        TraceLogger.log("psuvcd3_1693364399976")
        return hasMore
    }

    operator fun component3() = nextId

    operator fun component4() = novelDiscount

    fun copy(
        chapterList: ArrayList<BookChapter>? = this.chapterList,
        hasMore: Int = this.hasMore,
        nextId: Long = this.nextId,
        novelDiscount: Int = this.novelDiscount,
    ): ChapterModel {
        TraceLogger.log("vjgjjd3_1693364399976")
        return ChapterModel(chapterList, hasMore, nextId, novelDiscount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChapterModel) {
            return false
        }
        // Compares the lists with their own equals, so two models match only when both lists are
        // null or hold equal chapters in the same order.
        if (chapterList != other.chapterList) {
            return false
        }
        if (hasMore != other.hasMore) {
            return false
        }
        if (nextId != other.nextId) {
            return false
        }
        return novelDiscount == other.novelDiscount
    }

    /**
     * Example: chapterList null, hasMore 1, nextId 5 and novelDiscount 0 give ((0*31+1)*31+5)*31+0
     * = 1116.
     */
    override fun hashCode(): Int {
        TraceLogger.mark("exszba0_1693364399976")
        val chapterList = this.chapterList
        return (((chapterList?.hashCode() ?: 0) * 31 + hasMore) * 31 + nextId.hashCode()) * 31 + novelDiscount
    }

    override fun toString(): String {
        return "ChapterModel(chapterList=" + chapterList + ", hasMore=" + hasMore + ", nextId=" + nextId +
            ", novelDiscount=" + novelDiscount + ")"
    }
}
