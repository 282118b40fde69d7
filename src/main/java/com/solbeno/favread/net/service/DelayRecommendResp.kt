/*
 * Represents one page of delayed recommendations. Gson fills the list, the has-more flag, the next
 * id and two mall titles, and hand-written component, copy, equals, hashCode and toString members
 * treat those five values like a data class. isRefresh lives outside the constructor, so those
 * members ignore it.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import java.util.ArrayList

class DelayRecommendResp (
    @SerializedName("list")
    val list: ArrayList<DelayRecommendInfo>,
    @SerializedName("has_more")
    val hasMore: Int,
    @SerializedName("next_id")
    val nextId: Long,
    @SerializedName("mall_title")
    val mallTitle: String,
    @SerializedName("mall_sub_title")
    val mallSubTitle: String,

    ) : ProguardKeep{

    //是否是刷新的
    var isRefresh = true
        get() {
            // Each read logs a debug tag. copy does not carry this flag, so a copied response
            // starts with isRefresh true again.
            TraceLogger.logDebug("bnpbhb1_1693364399915")
            return field
        }

    operator fun component1(): ArrayList<DelayRecommendInfo> {
        val value = list
        TraceLogger.logVerbose("poqzua0_1693364399915")
        TraceLogger.logInfo("eubcsc2_1693364399915")
        return value
    }

    operator fun component2(): Int {
        val value = hasMore
        TraceLogger.logDebug("dlasib1_1693364399915")
        return value
    }

    operator fun component3(): Long = nextId

    operator fun component4(): String = mallTitle

    operator fun component5(): String = mallSubTitle

    fun copy(
        list: ArrayList<DelayRecommendInfo> = this.list,
        hasMore: Int = this.hasMore,
        nextId: Long = this.nextId,
        mallTitle: String = this.mallTitle,
        mallSubTitle: String = this.mallSubTitle
    ): DelayRecommendResp {
        // Unless a list is passed, the new instance shares the same ArrayList object, so adding
        // items through one response changes the other.
        return DelayRecommendResp(list, hasMore, nextId, mallTitle, mallSubTitle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelayRecommendResp) return false
        if (list != other.list) return false
        if (hasMore != other.hasMore) return false
        if (nextId != other.nextId) return false
        if (mallTitle != other.mallTitle) return false
        if (mallSubTitle != other.mallSubTitle) return false
        return true
    }

    override fun hashCode(): Int {
        // The list hash comes from each element's DelayRecommendInfo.hashCode, so changing the
        // list after using this object as a hash set entry or map key changes its hash.
        var result = list.hashCode()
        result = result * 31 + hasMore
        result = result * 31 + nextId.hashCode()
        result = result * 31 + mallTitle.hashCode()
        result = result * 31 + mallSubTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "DelayRecommendResp(list=$list, hasMore=$hasMore, nextId=$nextId, mallTitle=$mallTitle, " +
                "mallSubTitle=$mallSubTitle)"
    }
}
