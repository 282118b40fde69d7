/*
 * Converts BehaviorClickData to and from a JSON object with the string fields "idName" and
 * "textInfo" through Moshi. fromJson hands reading to readBehaviorClickData and toJson hands
 * writing to writeBehaviorClickData, and both share one String adapter.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.trace.TraceLogger

/**
 * @see BehaviorClickData
 */
class BehaviorClickDataJsonAdapter(moshi: Moshi) : JsonAdapter<BehaviorClickData>(){

    /**
     * The position of each name here must match the when branches in readBehaviorClickData: index
     * 0 is idName and index 1 is textInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idName", "textInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idName")

    override fun fromJson(reader: JsonReader): BehaviorClickData? {
        TraceLogger.trace("xgehpa0_1693364399548")
        TraceLogger.record("zyfnwd3_1693364399548")
        return readBehaviorClickData(reader)
    }

    override fun toJson(writer: JsonWriter, value: BehaviorClickData?) {
        writeBehaviorClickData(writer, value)
    }

    @Suppress("RedundantNullableReturnType", "MemberVisibilityCanBePrivate")
    fun readBehaviorClickData(reader: JsonReader): BehaviorClickData {
        TraceLogger.enter("hzvwgb1_1693364399548")
        TraceLogger.record("oysvxd3_1693364399548")
        var idName: String? = null
        var textInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that entry is skipped. A
            // repeated known name overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> idName = stringAdapter.fromJson(reader)
                1 -> textInfo = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field missing from the JSON stays null and reaches the constructor as null.
        return BehaviorClickData(
            idName,
            textInfo
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun writeBehaviorClickData(writer: JsonWriter, value_: BehaviorClickData?) {
        // A null value throws instead of writing JSON null. Callers that need null output wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value_.run {
            writer.beginObject()
            writer.name("idName")
            stringAdapter.toJson(writer, getIdName())
            writer.name("textInfo")
            stringAdapter.toJson(writer, textInfo)
            writer.endObject()
        }
    }

    override fun toString(): String {
        TraceLogger.mark("flsurc2_1693364399548")
        return "GeneratedJsonAdapter(BehaviorClickData)"
    }
}
