/*
 * Converts TextContent to and from a JSON object with a single content key, delegating the string
 * itself to an adapter from the Moshi instance. fromJson reads the object directly. toJson passes
 * possibly-null input to writeTextContent, which throws on null before writing anything. Writing
 * reads content through the public getter of TextContent, so each written value also triggers that
 * getter's TraceLogger calls.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

class TextContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    override fun toString(): String {
        // Capacity 33 matches GeneratedJsonAdapter(TextContent) exactly: 21 + 11 + 1 characters.
        val result = buildString(33) {
            append("GeneratedJsonAdapter(").append("TextContent").append(')')
        }
        TraceLogger.record("yedooc2_1693364399700")
        TraceLogger.trace("wnyica0_1693364399700")
        return result
    }

    override fun toJson(writer: JsonWriter, value: TextContent?) {
        TraceLogger.note("pqolpd3_1693364399700")
        TraceLogger.note("ntkogd3_1693364399700")
        writer.writeTextContent(value)
    }

    /**
     * Unknown keys are skipped, and a repeated content key keeps the last value. An explicit null
     * throws unexpectedNull, while an absent key throws missingProperty only after endObject, so
     * {"content":null} and {} fail with different errors.
     */
    override fun fromJson(reader: JsonReader): TextContent {
        var content: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // content
                0 -> {
                    content = contentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return TextContent(content ?: throw Util.missingProperty("content", "content", reader))
    }

    private fun JsonWriter.writeTextContent(result: TextContent?) {
        TraceLogger.mark("ffldfb1_1693364399670")
        if (result == null) {
            TraceLogger.mark("ffldfb1_1693364399670")
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("content")
        contentAdapter.toJson(this, result.content)

        endObject()

        TraceLogger.mark("ffldfb1_1693364399670")
    }
}
