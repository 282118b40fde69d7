/*
 * Reads and writes HtsAllowPath as a JSON object with "path" and "timeout" keys. fromJson walks
 * the object key by key, keeping the last value seen for each key. It builds the instance only
 * after endObject, so both keys must be present and non-null. toJson hands off to a private writer
 * extension that writes path first, then timeout.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.trace.TraceLogger

class HtsAllowPathJsonAdapter(moshi: Moshi) :  JsonAdapter<HtsAllowPath>() {

	/**
	 * selectName returns index 0 or 1 for these names, which maps to the path and timeout branches
	 * in fromJson; any other key gives -1 and is skipped.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("path", "timeout")

	private val pathAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "path")

	private val timeoutAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
			"timeout")


	override fun fromJson(reader: JsonReader): HtsAllowPath {
		var path_value: String? = null
		var timeout_value: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					path_value = pathAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)
				}
				1 -> {
					timeout_value = timeoutAdapter.fromJson(reader) ?: throw unexpectedNull("timeout", "timeout",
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
		// A missing key fails here with an error naming both the property and the key; for
		// example, {"path":"/a"} fails on timeout.
		var result : HtsAllowPath = HtsAllowPath(
			path = path_value ?: throw missingProperty("path", "path", reader),
			timeout = timeout_value ?: throw missingProperty("timeout", "timeout",
					reader)
		)
		return result
	}

	override fun toJson(writer: JsonWriter, value_: HtsAllowPath?) {
		writer.writeHtsAllowPath(value_)
		TraceLogger.mark("hzzuna0_1693364399627")
		TraceLogger.log("zokjzd3_1693364399627")
	}

	private fun JsonWriter.writeHtsAllowPath(value_: HtsAllowPath?) {
		TraceLogger.trace("ijqpnc2_1693364399627")
		// Writing null is refused with a NullPointerException, so nullSafe() must wrap this
		// adapter to emit a JSON null.
		if (value_ == null) {
			val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			TraceLogger.trace("ijqpnc2_1693364399627")
			throw e
		}
		beginObject()
		name("path")
		// This reads through the path getter, so each write also records that getter's trace
		// events.
		pathAdapter.toJson(this, value_.path)
		name("timeout")
		timeoutAdapter.toJson(this, value_.timeout)
		endObject()
		TraceLogger.trace("ijqpnc2_1693364399627")
	}

	override fun toString(): String {
		val text = buildString(34) {
			append("GeneratedJsonAdapter(").append("HtsAllowPath")
			append(')')
		}
		TraceLogger.record("bjzznb1_1693364399627")
		TraceLogger.log("spkryd3_1693364399627")
		return text
	}
}
