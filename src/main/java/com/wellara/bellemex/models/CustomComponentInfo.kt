/*
 * Holds timing and click data for one component, identified by name and linked to rootId, with
 * data-class behaviour written out by hand: destructuring, copy, equality, hashing and text form.
 * Moshi generates its JSON adapter from the @JsonClass annotation, and @Keep stops shrinking from
 * removing or renaming the class. Only name, createTime and rootId have no default. The three
 * times default to -1, visibleDuration to 0, clickInfos to an empty list and extraInfo to null.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
class CustomComponentInfo(
        val name: String,

        createTime: Long,

        val destroyTime: Long = -1,

        val resumeUpTime: Long = -1,

        val pauseUpTime: Long = -1,

        val visibleDuration: Long = 0,

        val clickInfos: List<ClickInfo> = emptyList(),

        val rootId : Long,

        val extraInfo : String? = null) {

    /**
     * createTime is a plain constructor parameter copied into this property so the getter can make
     * TraceLogger calls before it returns the stored value; every read goes through that getter,
     * including those in equals, hashCode, copy and toString.
     */
    val createTime: Long = createTime
        get() {
            val createTime = field
            TraceLogger.mark("axqdrb1_1693364400106")
            TraceLogger.note("owkecd3_1693364400106")
            return createTime
        }

    /**
     * component1 to component9 follow constructor order, so val (name, createTime) = info
     * destructures the first two fields.
     */
    operator fun component1(): String = name

    operator fun component2(): Long = createTime

    operator fun component3(): Long = destroyTime

    operator fun component4(): Long = resumeUpTime

    operator fun component5(): Long = pauseUpTime

    operator fun component6(): Long = visibleDuration

    operator fun component7(): List<ClickInfo> {
        TraceLogger.record("tmnsda0_1693364400106")
        return clickInfos
    }

    operator fun component8(): Long = rootId

    operator fun component9(): String? {
        TraceLogger.touch("ozssrc2_1693364400106")
        val extraInfo = this.extraInfo
        TraceLogger.touch("ozssrc2_1693364400106")
        return extraInfo
    }

    /**
     * Each parameter defaults to the current value, so copy(destroyTime = 500) changes only
     * destroyTime; clickInfos is passed on as the same list reference.
     */
    fun copy(name: String = this.name, createTime: Long = this.createTime, destroyTime: Long = this.destroyTime,
             resumeUpTime: Long = this.resumeUpTime, pauseUpTime: Long = this.pauseUpTime,
             visibleDuration: Long = this.visibleDuration, clickInfos: List<ClickInfo> = this.clickInfos,
             rootId: Long = this.rootId, extraInfo: String? = this.extraInfo): CustomComponentInfo {
        return CustomComponentInfo(name, createTime, destroyTime, resumeUpTime, pauseUpTime, visibleDuration,
                clickInfos, rootId, extraInfo)
    }

    /**
     * Compares all nine fields in constructor order; clickInfos uses list equality, which compares
     * elements with ClickInfo.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomComponentInfo) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (destroyTime != other.destroyTime) {
            return false
        }
        if (resumeUpTime != other.resumeUpTime) {
            return false
        }
        if (pauseUpTime != other.pauseUpTime) {
            return false
        }
        if (visibleDuration != other.visibleDuration) {
            return false
        }
        if (clickInfos != other.clickInfos) {
            return false
        }
        if (rootId != other.rootId) {
            return false
        }
        if (extraInfo != other.extraInfo) {
            return false
        }
        return true
    }

    /**
     * Combines the fields by multiplying by 31, in the same order as equals, so equal objects give
     * equal hashes; a null extraInfo adds 0.
     */
    override fun hashCode(): Int {
        val result = (((((((name.hashCode() * 31 + createTime.hashCode()) * 31 + destroyTime.hashCode()) * 31
                + resumeUpTime.hashCode()) * 31 + pauseUpTime.hashCode()) * 31 + visibleDuration.hashCode())
                * 31 + clickInfos.hashCode()) * 31 + rootId.hashCode()) * 31
        val extraInfo = this.extraInfo
        return result + (extraInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CustomComponentInfo(name=$name, createTime=$createTime, destroyTime=$destroyTime" +
                ", resumeUpTime=$resumeUpTime, pauseUpTime=$pauseUpTime, visibleDuration=" +
                "$visibleDuration, clickInfos=$clickInfos, rootId=$rootId, extraInfo=$extraInfo" +
                ")"
    }
}
