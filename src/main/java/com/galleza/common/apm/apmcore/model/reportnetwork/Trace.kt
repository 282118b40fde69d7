/*
 * Models one trace record with a nested TraceData, written as a class with hand-made data-class
 * members so it can be destructured, copied and compared. diagnosisId, endTime and startTime are
 * kept in private backing fields. The diagnosisId and endTime getters call TraceLogger, whereas
 * the startTime getter returns the field directly and component6 makes the call instead. equals,
 * hashCode, toString, copy and the other components read the backing fields, so they skip those
 * getters. The class is marked for Moshi adapter generation and retained from shrinking by @Keep.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class Trace(
    val data: TraceData,
    val delay: Long,
    diagnosisId: String,
    endTime: Long,
    val schedule: Long,
    startTime: Long,
    val tp: String
) {
    // Backing values read directly by the members that bypass the getters' tracing.
    private val _diagnosisId: String = diagnosisId
    private val _endTime: Long = endTime
    private val _startTime: Long = startTime

    val diagnosisId: String
        get() {
            val diagnosisId = _diagnosisId
            TraceLogger.mark("irslnb1_1693364399701")
            return diagnosisId
        }

    val endTime: Long
        get() {
            val endTime = _endTime
            TraceLogger.trace("rarbla0_1693364399701")
            return endTime
        }

    val startTime: Long
        get() = _startTime

    /**
     * Components follow constructor order (data, delay, diagnosisId, endTime, schedule, startTime,
     * tp), so val (d, delay, id) = trace binds the first three parameters whatever the local names
     * are.
     */
    operator fun component1(): TraceData = data

    operator fun component2(): Long = delay

    operator fun component3(): String = _diagnosisId

    operator fun component4(): Long = _endTime

    operator fun component5(): Long = schedule

    operator fun component6(): Long {
        val startTime = _startTime
        TraceLogger.trace("sqcyva0_1693364399701")
        return startTime
    }

    operator fun component7(): String = tp

    fun copy(
        data: TraceData = this.data,
        delay: Long = this.delay,
        diagnosisId: String = _diagnosisId,
        endTime: Long = _endTime,
        schedule: Long = this.schedule,
        startTime: Long = _startTime,
        tp: String = this.tp
    ): Trace = Trace(data, delay, diagnosisId, endTime, schedule, startTime, tp)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Trace) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (delay != other.delay) {
            return false
        }
        if (_diagnosisId != other._diagnosisId) {
            return false
        }
        if (_endTime != other._endTime) {
            return false
        }
        if (schedule != other.schedule) {
            return false
        }
        if (_startTime != other._startTime) {
            return false
        }
        if (tp != other.tp) {
            return false
        }
        return true
    }

    /**
     * Each field is folded in constructor order as h * 31 + next. Long fields contribute
     * Long.hashCode(), which mixes their upper and lower 32 bits, and the Int arithmetic wraps on
     * overflow.
     */
    override fun hashCode(): Int {
        return (((((data.hashCode() * 31 + delay.hashCode()) * 31 + _diagnosisId.hashCode()) * 31 +
            _endTime.hashCode()) * 31 + schedule.hashCode()) * 31 + _startTime.hashCode()) * 31 +
            tp.hashCode()
    }

    override fun toString(): String =
        "Trace(data=$data, delay=$delay, diagnosisId=$_diagnosisId, endTime=$_endTime, " +
            "schedule=$schedule, startTime=$_startTime, tp=$tp)"
}
