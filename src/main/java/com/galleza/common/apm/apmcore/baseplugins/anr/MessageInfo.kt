/*
 * Holds one main-thread message record: its start and end times, wait time, formatted start and
 * end times, start and end info, and the stack lines captured for it. Equality and hashing cover
 * all eight values, and the componentN functions and copy follow the same constructor order. So
 * two records built from the same values compare equal, hash the same and can be destructured like
 * a data class.
 */
package com.galleza.common.apm.apmcore.baseplugins.anr

import androidx.annotation.Keep
import app.trace.TraceLogger

@Keep
internal class MessageInfo(
    val startTime: Long,
    val endTime: Long,
    val waitTime: Long,
    val startTimeString: String,
    endTimeString: String,
    val startInfo: String,
    val endInfo: String,
    val stackTraceList: List<String>
) {
    /**
     * Declared as a property with a getter instead of a constructor val, but the getter still
     * returns the constructor value unchanged.
     */
    val endTimeString: String = endTimeString
        get() {
            val value = field
            TraceLogger.mark("zdawya0_1693364399333")
            return value
        }

    operator fun component1(): Long = startTime

    operator fun component2(): Long = endTime

    operator fun component3(): Long = waitTime

    operator fun component4(): String = startTimeString

    operator fun component5(): String {
        TraceLogger.begin("qoojob1_1693364399333")
        TraceLogger.note("rdjudd3_1693364399333")
        return endTimeString
    }

    operator fun component6(): String = startInfo

    operator fun component7(): String = endInfo

    operator fun component8(): List<String> = stackTraceList

    /**
     * Each parameter defaults to the current value, so copy(endInfo = x) builds a new record that
     * differs only in endInfo. The stack list is handed over as the same reference.
     */
    fun copy(
        startTime: Long = this.startTime,
        endTime: Long = this.endTime,
        waitTime: Long = this.waitTime,
        startTimeString: String = this.startTimeString,
        endTimeString: String = this.endTimeString,
        startInfo: String = this.startInfo,
        endInfo: String = this.endInfo,
        stackTraceList: List<String> = this.stackTraceList
    ): MessageInfo {
        TraceLogger.record("ipmjzc2_1693364399333")
        val info = MessageInfo(startTime, endTime, waitTime, startTimeString, endTimeString, startInfo, endInfo, stackTraceList)
        TraceLogger.record("ipmjzc2_1693364399333")
        return info
    }

    /**
     * The stack lists are compared element by element, so two records with equal lines are equal
     * even if the lists are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageInfo) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (waitTime != other.waitTime) return false
        if (startTimeString != other.startTimeString) return false
        if (endTimeString != other.endTimeString) return false
        if (startInfo != other.startInfo) return false
        if (endInfo != other.endInfo) return false
        if (stackTraceList != other.stackTraceList) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, so equal records
     * always hash equally; Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = result * 31 + endTime.hashCode()
        result = result * 31 + waitTime.hashCode()
        result = result * 31 + startTimeString.hashCode()
        result = result * 31 + endTimeString.hashCode()
        result = result * 31 + startInfo.hashCode()
        result = result * 31 + endInfo.hashCode()
        result = result * 31 + stackTraceList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageInfo(startTime=$startTime, endTime=$endTime, waitTime=$waitTime, startTimeString=$startTimeString, endTimeString=$endTimeString, startInfo=$startInfo, endInfo=$endInfo, stackTraceList=$stackTraceList)"
    }
}
