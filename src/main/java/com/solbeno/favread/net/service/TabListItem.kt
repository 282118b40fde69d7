/*
 * Describes one tab in a tab list (id, name, sort order, show type, rule and image) and
 * hand-writes the data-class members: positional components for destructuring, copy, value
 * equality, a matching hash and a readable string. equals and hashCode use the same six properties
 * in the same order, which keeps equal items hashing alike. Every property is var, so reassigning
 * one after an item is stored in a hash-based collection changes its hash.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import java.io.Serializable

/**
 * Tab entry whose six mutable properties map to JSON keys through the annotations; it is
 * Serializable, so it can be passed whole where Java serialization is used.
 */
class TabListItem(@SerializedName(value = "tab_id") var tabId :Int,
                       @SerializedName(value = "tab_name") var tabName : String,
                       @SerializedName(value = "tab_sort") var tabSort : Int,
                       @SerializedName(value = "show_type") var showType : Int,
                       @SerializedName(value = "tab_rule") var tabRule : Int,
                       @SerializedName(value = "image") var image : String):ProguardKeep, Serializable {

    /**
     * Components follow constructor order, so `val (id, name) = item` yields tabId and tabName.
     */
    operator fun component1(): Int = tabId

    operator fun component2(): String = tabName

    operator fun component3(): Int = tabSort

    operator fun component4(): Int = showType

    operator fun component5(): Int = tabRule

    operator fun component6(): String = image

    /**
     * Arguments left out take this item's current values, so `item.copy(tabSort = 2)` changes only
     * the sort order.
     */
    fun copy(
        tabId: Int = this.tabId,
        tabName: String = this.tabName,
        tabSort: Int = this.tabSort,
        showType: Int = this.showType,
        tabRule: Int = this.tabRule,
        image: String = this.image
    ): TabListItem {
        TraceLogger.record("vbqorc2_1693364399910")
        return TabListItem(tabId, tabName, tabSort, showType, tabRule, image)
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; a
     * non-TabListItem or null argument is never equal.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("jnqmeb1_1693364399910")
        if (this === other) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return true
        }
        if (other !is TabListItem) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        if (tabId != other.tabId) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        if (tabName != other.tabName) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        if (tabSort != other.tabSort) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        if (showType != other.showType) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        if (tabRule != other.tabRule) {
            TraceLogger.mark("jnqmeb1_1693364399910")
            return false
        }
        // String == compares content, not identity.
        val sameImage = image == other.image
        TraceLogger.mark("jnqmeb1_1693364399910")
        return sameImage
    }

    /**
     * Folds each field into the running total with multiplier 31; Int overflow wraps silently,
     * which is harmless for hashing.
     */
    override fun hashCode(): Int {
        TraceLogger.note("rxeoud3_1693364399910")
        return ((((tabId * 31 + tabName.hashCode()) * 31 + tabSort) * 31 + showType) * 31 + tabRule) * 31 +
                image.hashCode()
    }

    /**
     * Interpolates current values, so the output reflects any reassignment made after
     * construction.
     */
    override fun toString(): String {
        return "TabListItem(tabId=$tabId, tabName=$tabName, tabSort=$tabSort, showType=$showType, tabRule=$tabRule, image=$image)"
    }
}
