/*
 * Holds the ranking screen's tab setup: a nullable type_list, a nullable tab_list and an is_algo
 * flag. The componentN, copy, equals, hashCode and toString members follow data-class rules over
 * these three values in constructor order.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RankingTabModel(
    @SerializedName("type_list") val typeList: MutableList<TypeListItem>?,
    tabList: MutableList<TabListItem>?,
    @SerializedName("is_algo") var isAlgo: Int
) : ProguardKeep {

    /**
     * The getter and the setter both pass the value through unchanged, and the log calls around
     * them add no other effect.
     */
    @SerializedName("tab_list")
    var tabList: MutableList<TabListItem>? = tabList
        get() {
            val value = field
            TraceLogger.record("fxoxcc2_1693364399990")
            TraceLogger.mark("snqzmb1_1693364399990")
            return value
        }
        set(value) {
            TraceLogger.mark("wrcgxb1_1693364399990")
            field = value
            TraceLogger.mark("wrcgxb1_1693364399990")
        }

    operator fun component1(): MutableList<TypeListItem>? = typeList

    operator fun component2(): MutableList<TabListItem>? = tabList

    operator fun component3(): Int = isAlgo

    /**
     * Both lists are passed by reference, so the copy and the original share them.
     */
    fun copy(
        typeList: MutableList<TypeListItem>? = this.typeList,
        tabList: MutableList<TabListItem>? = this.tabList,
        isAlgo: Int = this.isAlgo
    ): RankingTabModel = RankingTabModel(typeList, tabList, isAlgo)

    /**
     * Lists are compared element by element, and two null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingTabModel) return false
        if (typeList != other.typeList) return false
        if (tabList != other.tabList) return false
        return isAlgo == other.isAlgo
    }

    /**
     * With both lists null and isAlgo 1, the hash is (0*31+0)*31+1 = 1. Changing either list's
     * contents changes the hash.
     */
    override fun hashCode(): Int {
        TraceLogger.trace("ntthva0_1693364399990")
        val result = (typeList?.hashCode() ?: 0) * 31
        return (result + (tabList?.hashCode() ?: 0)) * 31 + isAlgo
    }

    override fun toString(): String =
        "RankingTabModel(typeList=$typeList, tabList=$tabList, isAlgo=$isAlgo)"
}
