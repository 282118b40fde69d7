/*
 * Converts a JSON object with "errcode" and "errmsg" keys to and from a DingdingResponse through
 * Moshi. fromJson and toJson each hand off to a private extension on the reader or writer. Both
 * extensions share the options table and the two field adapters, which are built from the Moshi
 * instance passed to the constructor.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.trace.TraceLogger
import java.util.Objects

class DingdingResponseJsonAdapter(moshi: Moshi) :  JsonAdapter<DingdingResponse>() {
	override fun fromJson(reader: JsonReader): DingdingResponse? {
		TraceLogger.trace("cdneic2_1693364399624")
		val response = reader.readDingdingResponse()
		TraceLogger.trace("cdneic2_1693364399624")
		return response
	}

	override fun toJson(writer: JsonWriter, value_: DingdingResponse?) {
		writer.writeDingdingResponse(value_)
	}

	/**
	 * Order matters here: selectName returns 0 for "errcode" and 1 for "errmsg", matching the
	 * branches in readDingdingResponse, and returns -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("errcode", "errmsg")

	private val errCodeAdapter: JsonAdapter<Int> =
		moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "errCode")

	private val errMsgAdapter: JsonAdapter<String> =
		moshi.adapter<String>(String::class.java, emptySet(), "errMsg")

	private fun JsonReader.readDingdingResponse() : DingdingResponse {
		TraceLogger.record("jbzjib1_1693364399624")
		var errCode_value: Int? = null
		var errMsg_value: String? = null
		beginObject()
		while (hasNext()) {
			// If a key appears twice in the input, the later value wins, because each branch just
			// reassigns its local.
			when (selectName(options)) {
				0 -> {
					errCode_value = errCodeAdapter.fromJson(this) ?: throw unexpectedNull("errCode", "errcode",
							this)
				}
				1 -> {
					errMsg_value = errMsgAdapter.fromJson(this) ?: throw unexpectedNull("errMsg", "errmsg",
							this)
				}
				-1 -> {
					// Unknown name, skip it.
					skipName()
					skipValue()
				}
			}
		}
		endObject()
		// Both keys are required, and a missing key raises an error naming the property and the
		// JSON key; for example, {"errcode":0} fails on errMsg.
		var result : DingdingResponse = DingdingResponse(
			errCode = errCode_value ?: throw missingProperty("errCode", "errcode", this),
			errMsg = errMsg_value ?: throw missingProperty("errMsg", "errmsg", this)
		)
		return result
	}
	private fun JsonWriter.writeDingdingResponse(value_: DingdingResponse?) {
		TraceLogger.mark("diloza0_1693364399624")
		// Null is refused here, so this adapter must be wrapped with nullSafe() to write a null
		// value.
		val value = Objects.requireNonNull<DingdingResponse>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
		beginObject()
		name("errcode")
		errCodeAdapter.toJson(this, value.errCode)
		name("errmsg")
		errMsgAdapter.toJson(this, value.errMsg)
		endObject()
	}

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("DingdingResponse")
		append(')')
	}
}
