/*
 * Describes one titled section from JSON: its position, titles, mall id and a nullable list of
 * icon items, plus a nested IconItem class of mutable fields. As an IndexData it reports dataIndex
 * from index, size from the list length, and a writable type that starts at 0, so callers can
 * treat it like other indexed items. The private mallTitle is read through getMallTitle or
 * component4, and both add TraceLogger calls.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 金刚位模型
 */
class KingKongData(
    @SerializedName("index")
    val index: Int,
    @SerializedName("mall_sub_title")
    val mallSubTitle: String,
    @SerializedName("mall_id")
    val mallId: Int,
    @SerializedName("mall_title")
    private val mallTitle: String,
    @SerializedName("list")
    val list: List<com.solbeno.favread.net.service.IconItem>?
) : IndexData {
    /**
     * Has no constructor parameter; it starts at 0 and any holder of an IndexData reference can
     * reassign it.
     */
    override var type = 0

    /**
     * Always mirrors index, so it changes only if a copy is made with a new index.
     */
    override val dataIndex: Int
        get() = index

    /**
     * Counts icons: a null list gives 0, an empty list gives 0, and three icons give 3.
     */
    override val size: Int
        get() = list?.size ?: 0

    /**
     * Java-style access to the private title; it returns the same value as component4.
     */
    fun getMallTitle(): String {
        val mallTitle = this.mallTitle
        TraceLogger.track("mcudgd3_1693364400102")
        TraceLogger.track("ldhsjd3_1693364400102")
        return mallTitle
    }

    operator fun component1(): Int {
        val index = this.index
        TraceLogger.mark("zftsfa0_1693364400102")
        TraceLogger.track("stqved3_1693364400102")
        return index
    }

    operator fun component2(): String {
        return mallSubTitle
    }

    operator fun component3(): Int {
        return mallId
    }

    operator fun component4(): String {
        TraceLogger.record("ytcfnc2_1693364400102")
        TraceLogger.track("ubmcsd3_1693364400102")
        return mallTitle
    }

    operator fun component5(): List<com.solbeno.favread.net.service.IconItem>? {
        return list
    }

    /**
     * Every parameter defaults to the current value, so copy(mallId = 7) changes only mallId and
     * shares the same list instance. type is not a parameter, so the copy starts again at 0.
     */
    fun copy(
        index: Int = this.index,
        mallSubTitle: String = this.mallSubTitle,
        mallId: Int = this.mallId,
        mallTitle: String = this.mallTitle,
        list: List<com.solbeno.favread.net.service.IconItem>? = this.list
    ): KingKongData {
        return KingKongData(index, mallSubTitle, mallId, mallTitle, list)
    }

    /**
     * type is left out of equality, so two sections that differ only in type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KingKongData) {
            return false
        }
        if (index != other.index) {
            return false
        }
        if (mallSubTitle != other.mallSubTitle) {
            return false
        }
        if (mallId != other.mallId) {
            return false
        }
        if (mallTitle != other.mallTitle) {
            return false
        }
        if (list != other.list) {
            return false
        }
        return true
    }

    /**
     * Uses the same multiply-by-31 fold as the other models, with index and mallId added as plain
     * Ints and type excluded. For index=2, the first step is 2*31 plus the subtitle's hash. A null
     * list adds 0.
     */
    override fun hashCode(): Int {
        val result = (((index * 31 + mallSubTitle.hashCode()) * 31 + mallId) * 31 + mallTitle.hashCode()) * 31
        return result + (list?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "KingKongData(index=$index, mallSubTitle=$mallSubTitle, mallId=$mallId, mallTitle=$mallTitle, list=$list)"
    }

    /**
     * Mutable holder for one icon's JSON fields. Every key maps to a var String except is_svip,
     * which is an Int. It has no value methods, so equals and hashCode fall back to object
     * identity.
     */
    class IconItem(
        @SerializedName("is_svip")
        var isSvip: Int,
        @SerializedName("mall_title")
        var mallTitle: String,
        @SerializedName("mall_title_svip")
        var mallTitleSvip: String,
        @SerializedName("mall_sub_title")
        var mallSubTitle: String,
        @SerializedName("mall_arrow")
        var mallArrow: String,
        @SerializedName("mall_link")
        var mallLink: String,
        @SerializedName("mall_foreign")
        var mallForeign: String,
        @SerializedName("bg_color")
        var bgColor: String,
        @SerializedName("icon")
        var icon: String,
        @SerializedName("icon_svip")
        var iconSvip: String,
        @SerializedName("tag_text")
        var tagText: String,
        @SerializedName("tag_color")
        var tagColor: String,
        @SerializedName("tag_text_color")
        var tagTextColor: String,
        @SerializedName("tag_info")
        var tagInfo: String
    ) : ProguardKeep {

    }
}
