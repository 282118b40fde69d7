/*
 * Converts NativeThreadInfo to and from a JSON object with the keys index, name and contents.
 * Writing emits the three keys in that fixed order. Reading walks the keys through a prebuilt
 * options table and skips unknown keys. It rejects a key whose value is an explicit null and fails
 * if any key is still absent when the object closes. One string adapter serves both name and
 * contents.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class NativeThreadInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NativeThreadInfo>() {
    /**
     * The order here sets the indices 0, 1 and 2 that selectName returns and that the branches in
     * fromJson match on. Reordering these keys needs matching changes there.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("index", "name", "contents")

    /**
     * Uses the primitive long type. The last argument names the field in Moshi's error messages.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "index")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value_: NativeThreadInfo?) {
        // A null value is rejected outright. Callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("index")
        longAdapter.toJson(writer, value_.index)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("contents")
        stringAdapter.toJson(writer, value_.contents)
        writer.endObject()
        TraceLogger.mark("wuzmfd3_1693364399387")
        TraceLogger.mark("vadbod3_1693364399387")
    }

    override fun fromJson(reader: JsonReader): NativeThreadInfo {
        var index: Long? = null
        var name: String? = null
        var contents: String? = null
        TraceLogger.log("gjugaa0_1693364399387")
        TraceLogger.log("fjapga0_1693364399387")
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any other key, whose name
            // and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> index = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index",
                    "index",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contents",
                    "contents",
                    reader
                )
            }
        }
        reader.endObject()

        // Each absent key throws a missing-property error. For example, {"index":3,"name":"main"}
        // fails on contents.
        return NativeThreadInfo(
            index ?: throw Util.missingProperty("index", "index", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toString(): kotlin.String {
        TraceLogger.record("lfvfdc2_1693364399387")
        TraceLogger.record("gjefsc2_1693364399387")
        // Returns "GeneratedJsonAdapter(NativeThreadInfo)" after two trace calls.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("NativeThreadInfo").append(')')
            .toString()
    }
}
