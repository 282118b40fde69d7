/*
 * Reads and writes HttpData as a JSON object with "body", "headers", "method" and "url" keys. A
 * single String adapter serves body, method and url, and a separate adapter handles the headers
 * map. fromJson collects each key into a nullable local, with a later duplicate overwriting an
 * earlier one, and builds HttpData after endObject. toJson hands off to a private writer extension
 * that writes the four keys in a fixed order.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.trace.TraceLogger

class HttpDataJsonAdapter(moshi: Moshi) :  JsonAdapter<HttpData>() {

	/**
	 * The option indices 0 to 3 line up with the when branches in fromJson, and any unmatched key
	 * yields -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("body", "headers", "method", "url")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "body")

	/**
	 * The map is passed as a parameterized type so that Moshi can find adapters for both the
	 * String keys and the String values.
	 */
	private val headersAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String,
			String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
			emptySet(), "headers")


	override fun fromJson(reader: JsonReader): HttpData {
		TraceLogger.log("nsdffd3_1693364399632")
		TraceLogger.trace("wspnac2_1693364399632")
		var body_value: String? = null
		var headers_value: Map<String, String>? = null
		var method_value: String? = null
		var url_value: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					body_value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body",
							reader)
				}
				1 -> {
					headers_value = headersAdapter.fromJson(reader) ?: throw unexpectedNull("headers", "headers",
							reader)
				}
				2 -> {
					method_value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("method", "method",
							reader)
				}
				3 -> {
					url_value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
							reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All four keys are required, and Kotlin evaluates the arguments in order, so the first
		// missing one raises the error; for example, {"url":"u"} fails on body.
		var result : HttpData =
				HttpData(
					body = body_value ?: throw missingProperty("body", "body", reader),
					headers = headers_value ?: throw missingProperty("headers", "headers", reader),
					method = method_value ?: throw missingProperty("method", "method", reader),
					url = url_value ?: throw missingProperty("url", "url", reader)
				)
		return result
	}

	override fun toJson(writer: JsonWriter, value_: HttpData?) {
		writer.writeHttpData(value_)
		TraceLogger.log("imeuvd3_1693364399632")
		TraceLogger.record("tehyzb1_1693364399632")
	}

	private fun JsonWriter.writeHttpData(value_: HttpData?) {
		// A null value throws instead of writing a JSON null, so wrap this adapter with nullSafe()
		// when null is possible.
		if (value_ == null) {
			val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			TraceLogger.log("dbtqtd3_1693364399632")
			TraceLogger.record("zcdbgb1_1693364399632")
			throw e
		}
		beginObject()
		name("body")
		// This reads through the body and method getters, so writing also triggers their trace
		// calls.
		stringAdapter.toJson(this, value_.body)
		name("headers")
		headersAdapter.toJson(this, value_.headers)
		name("method")
		stringAdapter.toJson(this, value_.method)
		name("url")
		stringAdapter.toJson(this, value_.url)
		endObject()
		TraceLogger.log("dbtqtd3_1693364399632")
		TraceLogger.record("zcdbgb1_1693364399632")
	}

	/**
	 * The capacity of 30 equals the length of "GeneratedJsonAdapter(HttpData)", which is 21 + 8 +
	 * 1.
	 */
	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("HttpData")
		append(')')
	}
}
