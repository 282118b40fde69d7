/*
 * Bundles an HttpData with a diagnosis id, start and end times, delay, schedule and a tp string,
 * for Moshi serialization. It mimics a data class by hand. delay and schedule are kept in private
 * backing fields behind getters that record trace events, while componentN, copy, equals, hashCode
 * and toString read the backing fields directly.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class Http (
	val data: HttpData,
	delay: Long,
	val diagnosisId: String,
	val endTime: Long,
	schedule: Long,
	val startTime: Long,
	val tp: String
) {
	// Backing values read directly by componentN, copy, equals, hashCode and toString
	private val delayValue: Long = delay
	private val scheduleValue: Long = schedule

	val delay: Long
		get() {
			TraceLogger.log("rvryhd3_1693364399627")
			val delay = delayValue
			TraceLogger.log("rvryhd3_1693364399627")
			return delay
		}

	val schedule: Long
		get() {
			TraceLogger.record("alwvob1_1693364399627")
			return scheduleValue
		}

	operator fun component1(): HttpData = data

	/**
	 * Returns the same value as the delay getter, read from delayValue, but records a different
	 * trace event.
	 */
	operator fun component2(): Long {
		TraceLogger.record("rutqpb1_1693364399627")
		val delay = delayValue
		TraceLogger.record("rutqpb1_1693364399627")
		return delay
	}

	operator fun component3(): String = diagnosisId

	operator fun component4(): Long = endTime

	operator fun component5(): Long = scheduleValue

	operator fun component6(): Long = startTime

	operator fun component7(): String = tp

	/**
	 * Each parameter defaults to this instance's value, so copy(tp = "x") changes only tp.
	 */
	fun copy(
		data: HttpData = this.data,
		delay: Long = delayValue,
		diagnosisId: String = this.diagnosisId,
		endTime: Long = this.endTime,
		schedule: Long = scheduleValue,
		startTime: Long = this.startTime,
		tp: String = this.tp
	): Http = Http(data, delay, diagnosisId, endTime, schedule, startTime, tp)

	/**
	 * Compares all seven fields in constructor order; data and the strings are compared with their
	 * own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Http) return false
		if (data != other.data) return false
		if (delayValue != other.delayValue) return false
		if (diagnosisId != other.diagnosisId) return false
		if (endTime != other.endTime) return false
		if (scheduleValue != other.scheduleValue) return false
		if (startTime != other.startTime) return false
		if (tp != other.tp) return false
		return true
	}

	/**
	 * Folds the seven field hashes from left to right, multiplying the running value by 31 before
	 * each addition, over the same fields that equals checks.
	 */
	override fun hashCode(): Int =
		(((((data.hashCode() * 31 + delayValue.hashCode()) * 31 + diagnosisId.hashCode()) * 31
				+ endTime.hashCode()) * 31 + scheduleValue.hashCode()) * 31 + startTime.hashCode()) * 31 +
				tp.hashCode()

	override fun toString(): String =
		"Http(data=$data, delay=$delayValue, diagnosisId=$diagnosisId, endTime=$endTime, schedule=$scheduleValue, startTime=$startTime, tp=$tp)"
}
