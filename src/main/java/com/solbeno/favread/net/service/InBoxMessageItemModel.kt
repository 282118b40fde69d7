/*
 * Holds one inbox message parsed from JSON, with each snake_case key such as msg_id or create_time
 * mapped onto a constructor property. Hand-written componentN, copy, equals, hashCode and toString
 * give it data-class value behaviour. Some of these methods also call TraceLogger with fixed tags,
 * and they still return the stored val unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 站内信模型
 */
class InBoxMessageItemModel(
    /** 消息id */
    @SerializedName("msg_id")
    val msgId: Long,

    /** 站内信效果 */
    @SerializedName("type")
    val type: Int,

    @SerializedName("content")
    val messages: BoxMessageContent,

    /** 消息产生时间 */
    @SerializedName("create_time")
    val createTime: Long,

    /** 消息来源 */
    @SerializedName("msg_source")
    val msgSource: String?

): ProguardKeep {

    /**
     * Destructuring follows constructor order: msgId, type, messages, createTime, msgSource.
     */
    operator fun component1(): Long {
        val msgId = this.msgId
        TraceLogger.track("bwqtrd3_1693364399986")
        TraceLogger.mark("ybjvka0_1693364399986")
        return msgId
    }

    operator fun component2(): Int {
        TraceLogger.mark("hxncka0_1693364399986")
        val type = this.type
        TraceLogger.mark("hxncka0_1693364399986")
        return type
    }

    operator fun component3(): BoxMessageContent {
        return messages
    }

    operator fun component4(): Long {
        val createTime = this.createTime
        TraceLogger.mark("lrmgfa0_1693364399986")
        TraceLogger.note("theprb1_1693364399986")
        return createTime
    }

    operator fun component5(): String? {
        return msgSource
    }

    /**
     * Each parameter defaults to the current value, so copy(type = 2) changes only type. The new
     * item gets the same messages object, not a clone.
     */
    fun copy(
        msgId: Long = this.msgId,
        type: Int = this.type,
        messages: BoxMessageContent = this.messages,
        createTime: Long = this.createTime,
        msgSource: String? = this.msgSource
    ): InBoxMessageItemModel {
        return InBoxMessageItemModel(msgId, type, messages, createTime, msgSource)
    }

    /**
     * Items are equal only when all five properties match. messages is compared with
     * BoxMessageContent's own equals, and two null msgSource values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InBoxMessageItemModel) {
            return false
        }
        if (msgId != other.msgId) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (messages != other.messages) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (msgSource != other.msgSource) {
            return false
        }
        return true
    }

    /**
     * Folds the five properties by multiplying by 31 at each step, so equal items hash alike. With
     * msgId=1 and type=2 the first step gives 1*31+2=33. A null msgSource adds 0.
     */
    override fun hashCode(): Int {
        val result = (((msgId.hashCode() * 31 + type) * 31 + messages.hashCode()) * 31 + createTime.hashCode()) * 31
        return result + (msgSource?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "InBoxMessageItemModel(msgId=$msgId, type=$type, messages=$messages, createTime=$createTime, msgSource=$msgSource)"
    }
}
