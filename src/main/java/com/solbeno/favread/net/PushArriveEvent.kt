/*
 * Models a push-arrival Action event with six fields, marked isRealTime = true, unlike the page
 * events in this package. notify_enabled and action are backed by private fields and exposed
 * through getters that log trace markers. equals, hashCode, the components, copy and toString read
 * those private fields, so they log no markers for these two values. component2 is the only
 * component that logs.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    md_eid = "readom_push_arrive",
    md_etype = LogType.Action,
    isRealTime = true
)
class PushArriveEvent(
    val busi_type: String,
    val task_id: String,
    private val notifyEnabledValue: Int,
    val source: Int,
    val timestamp: Long,
    private val actionValue: Int
) : ProguardKeep {
    /**
     * Each read records two markers before returning the stored flag.
     */
    val notify_enabled: Int
        get() {
            val notifyEnabled = notifyEnabledValue
            TraceLogger.mark("jnddib1_1693364400155")
            TraceLogger.note("ejzcud3_1693364400155")
            return notifyEnabled
        }
    /**
     * Records the same marker before and after the read, so one access produces two identical
     * entries.
     */
    val action: Int
        get() {
            TraceLogger.record("avssec2_1693364400155")
            val action = actionValue
            TraceLogger.record("avssec2_1693364400155")
            return action
        }

    operator fun component1(): String = busi_type

    operator fun component2(): String {
        TraceLogger.record("ivewbc2_1693364400155")
        return task_id
    }

    operator fun component3(): Int = notifyEnabledValue

    operator fun component4(): Int = source

    operator fun component5(): Long = timestamp

    operator fun component6(): Int = actionValue

    /**
     * The parameter names match the public property names, so named calls like copy(action = 1)
     * still set the private actionValue.
     */
    fun copy(
        busi_type: String = this.busi_type,
        task_id: String = this.task_id,
        notify_enabled: Int = this.notifyEnabledValue,
        source: Int = this.source,
        timestamp: Long = this.timestamp,
        action: Int = this.actionValue
    ): PushArriveEvent = PushArriveEvent(busi_type, task_id, notify_enabled, source, timestamp, action)

    /**
     * All six fields must match; timestamp is compared as a Long, so any difference in it makes
     * two otherwise identical arrivals unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushArriveEvent) return false
        if (busi_type != other.busi_type) return false
        if (task_id != other.task_id) return false
        if (notifyEnabledValue != other.notifyEnabledValue) return false
        if (source != other.source) return false
        if (timestamp != other.timestamp) return false
        return actionValue == other.actionValue
    }

    /**
     * Folds the fields in constructor order with multiplier 31. Int fields are added directly and
     * the Long goes through its hashCode, which mixes its high and low 32 bits; the arithmetic
     * wraps on overflow.
     */
    override fun hashCode(): Int {
        return ((((busi_type.hashCode() * 31 + task_id.hashCode()) * 31 + notifyEnabledValue) * 31 + source) * 31 +
                timestamp.hashCode()) * 31 + actionValue
    }

    override fun toString(): String {
        return "PushArriveEvent(busi_type=$busi_type, task_id=$task_id, notify_enabled=$notifyEnabledValue, " +
                "source=$source, timestamp=$timestamp, action=$actionValue)"
    }
}
