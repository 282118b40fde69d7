/*
 * Describes one ranking tab: its title, id, display type, rule code and nullable list of books.
 * The members mirror a data class, with destructuring in constructor order, a copy that keeps
 * unspecified values, and equals and hashCode over all five values. tabTitle is a non-null String
 * and is used directly in hashCode.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RankingInfo(
    @SerializedName("tab_title") val tabTitle: String,
    @SerializedName("tab_id") var tabId: Int,
    @SerializedName("show_type") var showType: Int,
    @SerializedName("tab_rule") var tabRule: Int,
    @SerializedName("items") var items: List<Book>?
) : ProguardKeep {

    operator fun component1(): String = tabTitle

    /**
     * Returns tabId as it stands. The log call does not change the value.
     */
    operator fun component2(): Int {
        val value = tabId
        TraceLogger.note("ucwald3_1693364399909")
        return value
    }

    operator fun component3(): Int = showType

    operator fun component4(): Int {
        val value = tabRule
        TraceLogger.note("alenyd3_1693364399909")
        return value
    }

    operator fun component5(): List<Book>? = items

    /**
     * The new object receives the same items reference, not a copy of the list.
     */
    fun copy(
        tabTitle: String = this.tabTitle,
        tabId: Int = this.tabId,
        showType: Int = this.showType,
        tabRule: Int = this.tabRule,
        items: List<Book>? = this.items
    ): RankingInfo {
        TraceLogger.mark("jzyzeb1_1693364399909")
        val info = RankingInfo(tabTitle, tabId, showType, tabRule, items)
        TraceLogger.mark("jzyzeb1_1693364399909")
        return info
    }

    /**
     * Two tabs are equal only when all five values match, with items compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingInfo) return false
        if (tabTitle != other.tabTitle) return false
        if (tabId != other.tabId) return false
        if (showType != other.showType) return false
        if (tabRule != other.tabRule) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Each step multiplies the previous result by 31 and adds the next value. For example, with
     * title hash h, tabId 2, showType 1, tabRule 0 and items null, the result is
     * (((h*31+2)*31+1)*31+0)*31+0.
     */
    override fun hashCode(): Int {
        return (((tabTitle.hashCode() * 31 + tabId) * 31 + showType) * 31 + tabRule) * 31 + (items?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "RankingInfo(tabTitle=$tabTitle, tabId=$tabId, showType=$showType, tabRule=$tabRule, items=$items)"
}
