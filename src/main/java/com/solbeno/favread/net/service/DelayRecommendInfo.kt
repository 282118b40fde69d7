/*
 * Models one recommended novel in a delayed recommendation list and rebuilds data class behaviour
 * by hand. Gson fills the fourteen constructor fields, and the componentN functions return them in
 * constructor order. copy rebuilds an instance from them, and equals, hashCode and toString all
 * cover the same fourteen values, with type read from the private typeValue. A field added to the
 * constructor has to be added to each of these members to keep them consistent.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class DelayRecommendInfo (
    @SerializedName("novel_id")
    val novelId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("cover_url")
    val cover_url: String,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    private val typeValue: Int,
    @SerializedName("uv")
    val uv: Int,
    @SerializedName("pen_name")
    val penName: String,
    @SerializedName("is_collect")
    val isCollect: Int,
    @SerializedName("is_wait_free")
    val isWaitFree: Int,
    @SerializedName("wait_time")
    val waitTime: Long,
    @SerializedName("is_free")
    val isFree: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("free_time")//book's free time
    val freeTime: Long
) : ProguardKeep{

    val type: Int
        get() {
            TraceLogger.logDebug("koxwdb1_1693364399883")
            return typeValue
        }

    /**
     * Destructuring follows constructor order, so val (a, b, c) = info binds novelId, title and
     * cover_url, and component6 yields the private type value.
     */
    operator fun component1(): Long = novelId

    operator fun component2(): String = title

    operator fun component3(): String = cover_url

    operator fun component4(): String = tags

    operator fun component5(): String = description

    operator fun component6(): Int = typeValue

    operator fun component7(): Int = uv

    operator fun component8(): String = penName

    operator fun component9(): Int = isCollect

    /**
     * This is the only component that writes a debug trace entry before returning isWaitFree.
     */
    operator fun component10(): Int {
        TraceLogger.logDebug("mfyusb1_1693364399883")
        return isWaitFree
    }

    operator fun component11(): Long = waitTime

    operator fun component12(): Int = isFree

    operator fun component13(): Long = id

    operator fun component14(): Long = freeTime

    /**
     * Each parameter defaults to this instance's value, so copy(isCollect = 1) changes only that
     * flag, and the type argument goes into the private typeValue slot.
     */
    fun copy(
        novelId: Long = this.novelId,
        title: String = this.title,
        cover_url: String = this.cover_url,
        tags: String = this.tags,
        description: String = this.description,
        type: Int = typeValue,
        uv: Int = this.uv,
        penName: String = this.penName,
        isCollect: Int = this.isCollect,
        isWaitFree: Int = this.isWaitFree,
        waitTime: Long = this.waitTime,
        isFree: Int = this.isFree,
        id: Long = this.id,
        freeTime: Long = this.freeTime
    ): DelayRecommendInfo {
        // The arguments must stay in constructor order, because adjacent Int and Long parameters
        // would accept a swapped value without a compile error.
        return DelayRecommendInfo(
            novelId, title, cover_url, tags, description, type, uv, penName, isCollect,
            isWaitFree, waitTime, isFree, id, freeTime
        )
    }

    /**
     * Compares every field with ==, so two instances are equal only when all fourteen values
     * match, including both novelId and id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelayRecommendInfo) return false
        if (novelId != other.novelId) return false
        if (title != other.title) return false
        if (cover_url != other.cover_url) return false
        if (tags != other.tags) return false
        if (description != other.description) return false
        if (typeValue != other.typeValue) return false
        if (uv != other.uv) return false
        if (penName != other.penName) return false
        if (isCollect != other.isCollect) return false
        if (isWaitFree != other.isWaitFree) return false
        if (waitTime != other.waitTime) return false
        if (isFree != other.isFree) return false
        if (id != other.id) return false
        return freeTime == other.freeTime
    }

    override fun hashCode(): Int {
        // Folds each field into the running result as result * 31 + hash, in the same field order
        // as equals. Long fields use their hashCode, which mixes the high and low halves, and Int
        // overflow wraps silently.
        var result = novelId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + cover_url.hashCode()
        result = result * 31 + tags.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + typeValue
        result = result * 31 + uv
        result = result * 31 + penName.hashCode()
        result = result * 31 + isCollect
        result = result * 31 + isWaitFree
        result = result * 31 + waitTime.hashCode()
        result = result * 31 + isFree
        result = result * 31 + id.hashCode()
        result = result * 31 + freeTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Writes the same verbose tag before and after building the string, so printing a list of
        // these logs twice per item.
        TraceLogger.logVerbose("ajsgca0_1693364399883")
        val text = "DelayRecommendInfo(novelId=$novelId, title=$title, cover_url=$cover_url, tags=$tags, " +
                "description=$description, type=$typeValue, uv=$uv, penName=$penName, isCollect=$isCollect, " +
                "isWaitFree=$isWaitFree, waitTime=$waitTime, isFree=$isFree, id=$id, freeTime=$freeTime)"
        TraceLogger.logVerbose("ajsgca0_1693364399883")
        return text
    }
}
