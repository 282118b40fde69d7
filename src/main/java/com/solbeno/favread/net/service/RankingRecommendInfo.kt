/*
 * Holds one page of ranking recommendations for a mall: has_more and next_id paging values, an
 * index, an algorithm flag and a nullable list of RankingInfo tabs. Through IndexData it reports
 * size, dataIndex and a mutable type. The hand-written data-class members cover the seven
 * constructor values but not type.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

class RankingRecommendInfo(
    /**
     * 	是否存在下一页
     */
    @SerializedName("has_more") val hasMore: Int,

    @SerializedName("index") val index: Int,

    /**
     * 是否算法
     */
    @SerializedName("is_algo") val isAlgo: Int,

    @SerializedName("list") val list: MutableList<RankingInfo>?,

    mallId: Int,

    @SerializedName("mall_title") var mallTitle: String,

    @SerializedName("next_id") var nextId: Int

) : IndexData {

    /**
     * Only later assignments reach this setter. The constructor value is written straight to the
     * backing field.
     */
    @SerializedName("mall_id")
    var mallId: Int = mallId
        set(value) {
            field = value
            TraceLogger.note("jdjopd3_1693364400014")
        }

    /**
     * A null list reports size 0, the same as an empty list.
     */
    override val size get() = list?.size ?: 0
    override val dataIndex get() = index
    /**
     * type is set after construction and starts at 0. It has no constructor parameter, so it is
     * not part of copy, equals, hashCode or toString.
     */
    override var type = 0

    operator fun component1(): Int = hasMore

    operator fun component2(): Int {
        val value = index
        TraceLogger.note("svzypd3_1693364400014")
        TraceLogger.mark("ncherb1_1693364400014")
        return value
    }

    operator fun component3(): Int = isAlgo

    operator fun component4(): MutableList<RankingInfo>? = list

    operator fun component5(): Int = mallId

    operator fun component6(): String = mallTitle

    operator fun component7(): Int = nextId

    /**
     * The copy's type is back at 0 whatever this object's type is, and list is shared by
     * reference.
     */
    fun copy(
        hasMore: Int = this.hasMore,
        index: Int = this.index,
        isAlgo: Int = this.isAlgo,
        list: MutableList<RankingInfo>? = this.list,
        mallId: Int = this.mallId,
        mallTitle: String = this.mallTitle,
        nextId: Int = this.nextId
    ): RankingRecommendInfo = RankingRecommendInfo(hasMore, index, isAlgo, list, mallId, mallTitle, nextId)

    /**
     * Objects that differ only in type are equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingRecommendInfo) return false
        if (hasMore != other.hasMore) return false
        if (index != other.index) return false
        if (isAlgo != other.isAlgo) return false
        if (list != other.list) return false
        if (mallId != other.mallId) return false
        if (mallTitle != other.mallTitle) return false
        return nextId == other.nextId
    }

    /**
     * Each step multiplies by 31 and adds the next value in constructor order. For example,
     * hasMore 1, index 0, isAlgo 0 give ((1*31+0)*31+0)*31 = 29791 before the list hash is added.
     */
    override fun hashCode(): Int {
        TraceLogger.mark("csngfb1_1693364400014")
        TraceLogger.record("hifgtc2_1693364400014")
        val result = ((hasMore * 31 + index) * 31 + isAlgo) * 31
        return (((result + (list?.hashCode() ?: 0)) * 31 + mallId) * 31 + mallTitle.hashCode()) * 31 + nextId
    }

    override fun toString(): String =
        "RankingRecommendInfo(hasMore=$hasMore, index=$index, isAlgo=$isAlgo, list=$list, mallId=$mallId, mallTitle=$mallTitle, nextId=$nextId)"

}
