/*
 * Holds one mall page response from the server, with each section as a nullable list that Gson
 * maps from the JSON key named in its @SerializedName. The class gives data-class value behaviour
 * by hand: destructuring components in constructor order, copy, equals and hashCode over all
 * twenty lists, and toString. Three properties (banners, crosswiseWithDesc, singleCard) are
 * declared in the body with getters that call TraceLogger. Any read of those three therefore logs,
 * including the reads made inside equals, hashCode, toString, copy and the matching componentN
 * functions.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * The constructor parameter order fixes the numbering of component1 to component20 and the
 * positional order that copy passes back in. banners, singleCard and crosswiseWithDesc are plain
 * parameters here because their properties are declared below with custom getters.
 */
class MallData(
    banners: List<BannerData>?,
    @SerializedName("classifies") val classifies: List<BannerData>?,
    @SerializedName("launches") val launches: List<BannerData>?,
    @SerializedName("crosswise") val crosswise: List<NovelRecommendData>?,
    @SerializedName("one_with_three") val oneWithThree: List<NovelRecommendData>?,
    @SerializedName("three_rows") val threeRows: List<NovelRecommendData>?,
    @SerializedName("verticals") val verticals: List<NovelRecommendData>?,
    @SerializedName("chapter_tail") val chapterTail: List<NovelRecommendData>?,
    @SerializedName("popup_ads") val popupAds: List<BannerData>?,
    @SerializedName("tags") val tags: List<TagData>?,
    @SerializedName("two_rows") val twoRows: List<NovelRecommendData>?,
    @SerializedName("read_popup") val readPopup: List<ReadPopupData>?,
    @SerializedName("little_banner") val littleBanner: List<BannerData>?,
    @SerializedName("verticals_new") val verticalsNew: List<NovelRecommendData>?,
    @SerializedName("multi_card") val multiCard: List<NovelRecommendData>?,
    singleCard: List<NovelRecommendData>?,
    @SerializedName("king_kong_area") val kingKongData: List<KingKongData>?,
    @SerializedName("update_notice") val updateNotice: List<NovelRecommendData>?,
    @SerializedName("novel_rank") val novelRank: List<RankingRecommendInfo>?,
    crosswiseWithDesc: List<NovelRecommendData>?
) : ProguardKeep {

    /**
     * The annotation sits on the backing field, so Gson still matches the JSON key "banners" to
     * it. Each read through the getter writes one debug trace before returning the stored list.
     */
    @SerializedName("banners") val banners: List<BannerData>? = banners
        get() {
            TraceLogger.debug("axmcpb1_1693364399964")
            return field
        }

    /**
     * Each read logs one info trace, so equals runs this getter twice per call (this and other)
     * and logs twice.
     */
    @SerializedName("crosswise_with_desc") val crosswiseWithDesc: List<NovelRecommendData>? = crosswiseWithDesc
        get() {
            TraceLogger.info("asigec2_1693364399964")
            return field
        }

    /**
     * Each read emits two info traces; the local copy only holds the field while the logs are
     * written.
     */
    @SerializedName("single_card") val singleCard: List<NovelRecommendData>? = singleCard
        get() {
            val singleCard = field
            TraceLogger.info("lncyhc2_1693364399964")
            TraceLogger.info("rsysxc2_1693364399964")
            return singleCard
        }

    /**
     * Components follow constructor order, so val (banners, classifies, launches) = data yields
     * the first three sections, and reordering the constructor would silently change every
     * destructuring site.
     */
    operator fun component1(): List<BannerData>? = banners

    operator fun component2(): List<BannerData>? = classifies

    operator fun component3(): List<BannerData>? = launches

    operator fun component4(): List<NovelRecommendData>? = crosswise

    operator fun component5(): List<NovelRecommendData>? = oneWithThree

    operator fun component6(): List<NovelRecommendData>? = threeRows

    operator fun component7(): List<NovelRecommendData>? = verticals

    operator fun component8(): List<NovelRecommendData>? = chapterTail

    operator fun component9(): List<BannerData>? = popupAds

    operator fun component10(): List<TagData>? = tags

    operator fun component11(): List<NovelRecommendData>? = twoRows

    operator fun component12(): List<ReadPopupData>? = readPopup

    operator fun component13(): List<BannerData>? = littleBanner

    operator fun component14(): List<NovelRecommendData>? = verticalsNew

    operator fun component15(): List<NovelRecommendData>? = multiCard

    /**
     * Goes through the logging singleCard getter, so destructuring sixteen or more components
     * produces trace output.
     */
    operator fun component16(): List<NovelRecommendData>? = singleCard

    operator fun component17(): List<KingKongData>? = kingKongData

    operator fun component18(): List<NovelRecommendData>? = updateNotice

    operator fun component19(): List<RankingRecommendInfo>? = novelRank

    /**
     * The last component reads through the logging getter, so destructuring all twenty components
     * also logs.
     */
    operator fun component20(): List<NovelRecommendData>? = crosswiseWithDesc

    /**
     * Every parameter defaults to the current value, so copy(tags = newTags) changes only tags.
     * Other lists are passed by reference, so the new instance shares the same list objects.
     */
    fun copy(
        banners: List<BannerData>? = this.banners,
        classifies: List<BannerData>? = this.classifies,
        launches: List<BannerData>? = this.launches,
        crosswise: List<NovelRecommendData>? = this.crosswise,
        oneWithThree: List<NovelRecommendData>? = this.oneWithThree,
        threeRows: List<NovelRecommendData>? = this.threeRows,
        verticals: List<NovelRecommendData>? = this.verticals,
        chapterTail: List<NovelRecommendData>? = this.chapterTail,
        popupAds: List<BannerData>? = this.popupAds,
        tags: List<TagData>? = this.tags,
        twoRows: List<NovelRecommendData>? = this.twoRows,
        readPopup: List<ReadPopupData>? = this.readPopup,
        littleBanner: List<BannerData>? = this.littleBanner,
        verticalsNew: List<NovelRecommendData>? = this.verticalsNew,
        multiCard: List<NovelRecommendData>? = this.multiCard,
        singleCard: List<NovelRecommendData>? = this.singleCard,
        kingKongData: List<KingKongData>? = this.kingKongData,
        updateNotice: List<NovelRecommendData>? = this.updateNotice,
        novelRank: List<RankingRecommendInfo>? = this.novelRank,
        crosswiseWithDesc: List<NovelRecommendData>? = this.crosswiseWithDesc
    ): MallData = MallData(
        banners, classifies, launches, crosswise, oneWithThree, threeRows, verticals, chapterTail,
        popupAds, tags, twoRows, readPopup, littleBanner, verticalsNew, multiCard, singleCard, kingKongData,
        updateNotice, novelRank, crosswiseWithDesc
    )

    /**
     * Compares section by section with List equality, which checks elements in order; two null
     * sections are equal, but null and an empty list are not. MallData is not open, so the is
     * check only accepts MallData itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MallData) return false
        if (banners != other.banners) return false
        if (classifies != other.classifies) return false
        if (launches != other.launches) return false
        if (crosswise != other.crosswise) return false
        if (oneWithThree != other.oneWithThree) return false
        if (threeRows != other.threeRows) return false
        if (verticals != other.verticals) return false
        if (chapterTail != other.chapterTail) return false
        if (popupAds != other.popupAds) return false
        if (tags != other.tags) return false
        if (twoRows != other.twoRows) return false
        if (readPopup != other.readPopup) return false
        if (littleBanner != other.littleBanner) return false
        if (verticalsNew != other.verticalsNew) return false
        if (multiCard != other.multiCard) return false
        if (singleCard != other.singleCard) return false
        if (kingKongData != other.kingKongData) return false
        if (updateNotice != other.updateNotice) return false
        if (novelRank != other.novelRank) return false
        if (crosswiseWithDesc != other.crosswiseWithDesc) return false
        return true
    }

    /**
     * Folds the twenty section hashes in constructor order with a factor of 31, counting a null
     * section as 0; Int overflow wraps silently. With only banners non-null and hashing to h, the
     * result is h times 31 to the nineteenth power, wrapped to 32 bits, and all-null yields 0.
     */
    override fun hashCode(): Int {
        var result = banners?.hashCode() ?: 0
        result = result * 31 + (classifies?.hashCode() ?: 0)
        result = result * 31 + (launches?.hashCode() ?: 0)
        result = result * 31 + (crosswise?.hashCode() ?: 0)
        result = result * 31 + (oneWithThree?.hashCode() ?: 0)
        result = result * 31 + (threeRows?.hashCode() ?: 0)
        result = result * 31 + (verticals?.hashCode() ?: 0)
        result = result * 31 + (chapterTail?.hashCode() ?: 0)
        result = result * 31 + (popupAds?.hashCode() ?: 0)
        result = result * 31 + (tags?.hashCode() ?: 0)
        result = result * 31 + (twoRows?.hashCode() ?: 0)
        result = result * 31 + (readPopup?.hashCode() ?: 0)
        result = result * 31 + (littleBanner?.hashCode() ?: 0)
        result = result * 31 + (verticalsNew?.hashCode() ?: 0)
        result = result * 31 + (multiCard?.hashCode() ?: 0)
        result = result * 31 + (singleCard?.hashCode() ?: 0)
        result = result * 31 + (kingKongData?.hashCode() ?: 0)
        result = result * 31 + (updateNotice?.hashCode() ?: 0)
        result = result * 31 + (novelRank?.hashCode() ?: 0)
        // crosswiseWithDesc is read through its logging getter, as banners and singleCard are
        // above, so every hashCode call logs.
        result = result * 31 + (crosswiseWithDesc?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists print through their own toString and null sections print as "null", which makes this
     * string grow with the full contents of every section.
     */
    override fun toString(): String =
        "MallData(banners=" + banners + ", classifies=" + classifies + ", launches=" + launches + ", crosswise=" +
            crosswise + ", oneWithThree=" + oneWithThree + ", threeRows=" + threeRows + ", verticals=" + verticals +
            ", chapterTail=" + chapterTail + ", popupAds=" + popupAds + ", tags=" + tags + ", twoRows=" + twoRows +
            ", readPopup=" + readPopup + ", littleBanner=" + littleBanner + ", verticalsNew=" + verticalsNew +
            ", multiCard=" + multiCard + ", singleCard=" + singleCard + ", kingKongData=" + kingKongData +
            ", updateNotice=" + updateNotice + ", novelRank=" + novelRank + ", crosswiseWithDesc=" +
            crosswiseWithDesc + ")"
}
