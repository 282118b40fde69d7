/*
 * Holds one block of tag entries for a mall section, plus its title and position, and exposes them
 * through IndexData as a data index and an item count. It hand-writes destructuring components,
 * copy, equals, hashCode and toString over the four constructor values. The IndexData type
 * property is left out of all of these, so two blocks with different types still compare and hash
 * as equal.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

/**
 * mallTitle defaults to the literal shown here for Kotlin callers that omit it, but it is nullable
 * and may still be null.
 */
class TagData(
    @field:SerializedName("mall_id") val mallId: Int,
    @field:SerializedName("list") val list: List<TagListData>?,
    @field:SerializedName("mall_title") val mallTitle: String ?="",
    @field:SerializedName("index") val index: Int
) : IndexData{
    /**
     * Mutable and set outside the constructor; copy does not carry it over, so a copied block
     * starts at 0.
     */
    override var type: Int = 0

    /**
     * Reports the position the server sent under "index".
     */
    override val dataIndex: Int
        get() {
        return index
    }

    /**
     * A null list counts as zero items, so callers can use size without a null check.
     */
    override val size: Int
        get() {
        TraceLogger.record("vqgmrc2_1693364400008")
        return list?.size ?: 0
    }

    operator fun component1(): Int = mallId

    operator fun component2(): List<TagListData>? = list

    operator fun component3(): String? = mallTitle

    operator fun component4(): Int {
        TraceLogger.log("luacsa0_1693364400008")
        TraceLogger.log("iodoba0_1693364400008")
        return index
    }

    fun copy(
        mallId: Int = this.mallId,
        list: List<TagListData>? = this.list,
        mallTitle: String? = this.mallTitle,
        index: Int = this.index
    ): TagData {
        return TagData(mallId, list, mallTitle, index)
    }

    /**
     * Compares mallId, list, mallTitle and index; list equality is element-wise and relies on
     * TagListData.equals.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.note("snwlud3_1693364400008")
        if (this === other) {
            return true
        }
        if (other !is TagData) {
            return false
        }
        if (mallId != other.mallId) {
            return false
        }
        if (list != other.list) {
            return false
        }
        if (mallTitle != other.mallTitle) {
            return false
        }
        return index == other.index
    }

    /**
     * A null list or title contributes 0 to the hash, matching equals, which treats two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        return ((mallId * 31 + (list?.hashCode() ?: 0)) * 31 + (mallTitle?.hashCode() ?: 0)) * 31 + index
    }

    override fun toString(): String {
        return "TagData(mallId=$mallId, list=$list, mallTitle=$mallTitle, index=$index)"
    }
}
