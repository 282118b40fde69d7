/*
 * Holds a body, a headers map, a method and a url for Moshi serialization, with data-class style
 * members written out by hand. body and method sit in private backing fields behind getters that
 * record trace events. componentN, copy, equals and toString use the backing fields and record
 * nothing, while hashCode makes its own trace calls.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class HttpData (
	body: String,
	val headers: Map<String, String>,
	method: String,
	val url: String,
) {
	// Backing values read directly by componentN, copy, equals, hashCode and toString
	private val bodyValue: String = body
	private val methodValue: String = method

	val body: String
		get() {
			val body = bodyValue
			TraceLogger.log("nvnqhd3_1693364399631")
			TraceLogger.mark("xzuria0_1693364399631")
			return body
		}

	val method: String
		get() {
			TraceLogger.trace("neiehc2_1693364399631")
			val method = methodValue
			TraceLogger.trace("neiehc2_1693364399631")
			return method
		}

	operator fun component1(): String = bodyValue

	operator fun component2(): Map<String, String> = headers

	operator fun component3(): String = methodValue

	operator fun component4(): String = url

	fun copy(
		body: String = bodyValue,
		headers: Map<String, String> = this.headers,
		method: String = methodValue,
		url: String = this.url,
	): HttpData = HttpData(body, headers, method, url)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HttpData) return false
		if (bodyValue != other.bodyValue) return false
		// Uses map equality, so the headers match when they hold the same entries, regardless of
		// map type or entry order.
		if (headers != other.headers) return false
		if (methodValue != other.methodValue) return false
		if (url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		TraceLogger.record("duspmb1_1693364399631")
		// Each step takes the running hash times 31 plus the next field's hash, in constructor
		// order, so equal fields always give equal hashes.
		val result = ((bodyValue.hashCode() * 31 + headers.hashCode()) * 31 + methodValue.hashCode()) * 31 + url.hashCode()
		TraceLogger.record("duspmb1_1693364399631")
		return result
	}

	override fun toString(): String =
		"HttpData(body=$bodyValue, headers=$headers, method=$methodValue, url=$url)"
}
