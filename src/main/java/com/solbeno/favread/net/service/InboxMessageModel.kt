/*
 * Holds one page of inbox messages from JSON: nextId is the cursor for the next page, hasMore is
 * kept as the raw Int flag, and the msgs key fills the message list. The value methods mirror a
 * data class, with TraceLogger calls in some accessors that leave the returned values unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 站内信列表
 */
class InboxMessageModel(
    /** 下一页游标 */
    @SerializedName("next_id")
    val nextId: Long,
    /** 是否还有下一页 */
    @SerializedName("has_more")
    val hasMore: Int,
    messages: List<InBoxMessageItemModel>?
): ProguardKeep {

    /**
     * Declared in the class body with a custom getter. The msgs key maps onto its backing field,
     * and the getter only wraps the read in TraceLogger calls, so null from JSON comes back as
     * null.
     */
    @SerializedName("msgs")
    val messages: List<InBoxMessageItemModel>? = messages
        get() {
            TraceLogger.note("czpkob1_1693364400045")
            val messages = field
            TraceLogger.note("czpkob1_1693364400045")
            return messages
        }

    operator fun component1(): Long {
        TraceLogger.mark("liqola0_1693364400045")
        TraceLogger.track("oasvbd3_1693364400045")
        return nextId
    }

    operator fun component2(): Int {
        return hasMore
    }

    operator fun component3(): List<InBoxMessageItemModel>? {
        val messages = this.messages
        TraceLogger.note("achxeb1_1693364400045")
        TraceLogger.note("postpb1_1693364400045")
        return messages
    }

    fun copy(
        nextId: Long = this.nextId,
        hasMore: Int = this.hasMore,
        messages: List<InBoxMessageItemModel>? = this.messages
    ): InboxMessageModel {
        return InboxMessageModel(nextId, hasMore, messages)
    }

    /**
     * Lists are compared element by element through each InBoxMessageItemModel's equals. Two pages
     * with the same items in the same order are therefore equal, and so are two pages whose lists
     * are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InboxMessageModel) {
            return false
        }
        if (nextId != other.nextId) {
            return false
        }
        if (hasMore != other.hasMore) {
            return false
        }
        if (messages != other.messages) {
            return false
        }
        return true
    }

    /**
     * A null list adds 0, so nextId=4, hasMore=1 and no list give (4*31+1)*31 = 3875.
     */
    override fun hashCode(): Int {
        val result = (nextId.hashCode() * 31 + hasMore) * 31
        return result + (messages?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "InboxMessageModel(nextId=$nextId, hasMore=$hasMore, messages=$messages)"
    }
}
