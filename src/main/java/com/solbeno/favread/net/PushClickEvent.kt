/*
 * Models a push-click Action event, marked isRealTime = true, with eight fields: the push task and
 * its type, a notify flag, a channel and target, and brand, model and incremental strings. task_id
 * is stored privately and read through a getter that logs a marker, while equals, hashCode, copy
 * and toString use the stored field directly. component1 and component2 also log markers; the
 * remaining components return fields plainly.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    md_eid = "readom_push_click",
    md_etype = LogType.Action,
    isRealTime = true
)
class PushClickEvent(
    val busi_type: String,
    private val taskIdValue: String,
    val is_notify: Int,
    val notify_channel: String,
    val target: String,
    val brand: String,
    val model: String,
    val incremental: String
) : ProguardKeep {
    val task_id: String
        get() {
            TraceLogger.trace("oszdia0_1693364400127")
            return taskIdValue
        }

    /**
     * Records the same marker before and after reading busi_type, so each destructuring of the
     * first component logs twice.
     */
    operator fun component1(): String {
        TraceLogger.mark("dphemb1_1693364400127")
        val busiType = busi_type
        TraceLogger.mark("dphemb1_1693364400127")
        return busiType
    }

    operator fun component2(): String {
        TraceLogger.mark("kvdckb1_1693364400127")
        return taskIdValue
    }

    operator fun component3(): Int = is_notify

    operator fun component4(): String = notify_channel

    operator fun component5(): String = target

    operator fun component6(): String = brand

    operator fun component7(): String = model

    operator fun component8(): String = incremental

    /**
     * The task_id parameter feeds the private taskIdValue, so copy(task_id = x) replaces the
     * stored id.
     */
    fun copy(
        busi_type: String = this.busi_type,
        task_id: String = this.taskIdValue,
        is_notify: Int = this.is_notify,
        notify_channel: String = this.notify_channel,
        target: String = this.target,
        brand: String = this.brand,
        model: String = this.model,
        incremental: String = this.incremental
    ): PushClickEvent =
        PushClickEvent(busi_type, task_id, is_notify, notify_channel, target, brand, model, incremental)

    /**
     * Two clicks are equal only when all eight fields match, the private id included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushClickEvent) return false
        if (busi_type != other.busi_type) return false
        if (taskIdValue != other.taskIdValue) return false
        if (is_notify != other.is_notify) return false
        if (notify_channel != other.notify_channel) return false
        if (target != other.target) return false
        if (brand != other.brand) return false
        if (model != other.model) return false
        if (incremental != other.incremental) return false
        return true
    }

    /**
     * Folds all eight fields in constructor order with multiplier 31, adding is_notify as a raw
     * Int. If only is_notify changes from 0 to 1, the result shifts by 31^5, because five later
     * fields each multiply by 31; the sum wraps on overflow.
     */
    override fun hashCode(): Int {
        return ((((((busi_type.hashCode() * 31 + taskIdValue.hashCode()) * 31 + is_notify) * 31 +
                notify_channel.hashCode()) * 31 + target.hashCode()) * 31 + brand.hashCode()) * 31 +
                model.hashCode()) * 31 + incremental.hashCode()
    }

    /**
     * Prints the private id under the public name task_id.
     */
    override fun toString(): String {
        return "PushClickEvent(busi_type=$busi_type, task_id=$taskIdValue, is_notify=$is_notify, " +
                "notify_channel=$notify_channel, target=$target, brand=$brand, model=$model, " +
                "incremental=$incremental)"
    }
}
