/*
 * Holds a path and its timeout as a Moshi-serializable value, with data-class style members
 * written out by hand. The path is kept in pathValue and exposed through a getter that records
 * trace events. componentN, copy, equals, hashCode and toString read pathValue directly and do not
 * go through that getter.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class HtsAllowPath(
		path: String,
		val timeout: Long
) {
	// Backing value read directly by componentN, copy, equals, hashCode and toString
	private val pathValue: String = path

	val path: String
		get() {
			val path = pathValue
			TraceLogger.mark("fvffba0_1693364399626")
			TraceLogger.record("ooombb1_1693364399626")
			return path
		}

	operator fun component1(): String = pathValue

	operator fun component2(): Long = timeout

	/**
	 * Either argument can be overridden, and the other keeps this instance's value.
	 */
	fun copy(path: String = pathValue, timeout: Long = this.timeout): HtsAllowPath = HtsAllowPath(path, timeout)

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			TraceLogger.record("vrojvb1_1693364399626")
			return true
		}
		if (other !is HtsAllowPath) {
			TraceLogger.record("vrojvb1_1693364399626")
			return false
		}
		if (pathValue != other.pathValue) {
			TraceLogger.record("vrojvb1_1693364399626")
			return false
		}
		val timeout = this.timeout
		val otherTimeout = other.timeout
		TraceLogger.record("vrojvb1_1693364399626")
		return timeout == otherTimeout
	}

	/**
	 * Combines the two field hashes as pathHash * 31 + timeoutHash, which stays consistent with
	 * equals because equals compares the same two fields.
	 */
	override fun hashCode(): Int = pathValue.hashCode() * 31 + timeout.hashCode()

	override fun toString(): String {
		TraceLogger.log("nsudmd3_1693364399626")
		return "HtsAllowPath(path=$pathValue, timeout=$timeout)"
	}

}
