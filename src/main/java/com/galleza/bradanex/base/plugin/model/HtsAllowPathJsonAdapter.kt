/*
 * Converts HtsAllowPath to and from a JSON object with the keys "path" and "timeout" through
 * Moshi, and both keys are required. The string and primitive long adapters are resolved once from
 * Moshi and shared by both directions. fromJson matches keys by index and skips unknown ones. Only
 * after the whole object is consumed does it check that both values arrived. toJson always writes
 * both keys in the same order.
 */
package com.galleza.bradanex.base.plugin.model

import com.galleza.bradanex.base.plugin.model.HtsAllowPath
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import app.trace.TraceLogger

class HtsAllowPathJsonAdapter(moshi: Moshi) : JsonAdapter<HtsAllowPath>() {
    /**
     * Option indexes 0 and 1 are what the when branches in fromJson dispatch on, so the order must
     * stay path, then timeout.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("path", "timeout")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "path")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): HtsAllowPath {
        TraceLogger.trace("hxklqc2_1693364400299")
        var path: String? = null
        // A boxed Long local lets a missing timeout stay null until the final check, instead of
        // being confused with 0.
        var timeout: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either key throws at once rather than waiting for
                    // the end of the object.
                    path = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "path",
                        "path",
                        reader
                    )
                }
                1 -> {
                    timeout = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeout",
                        "timeout",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // For example, {"path":"/a"} with no timeout passes the path check and then throws
        // missingProperty for "timeout".
        return HtsAllowPath(
            path ?: throw Util.missingProperty("path", "path", reader),
            timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HtsAllowPath?) {
        TraceLogger.record("ohkgdd3_1693364400299")
        // A null value throws NullPointerException before anything is written, which also makes
        // the later value_!! always succeed.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("path")
            stringAdapter.toJson(this, value_!!.path)
            name("timeout")
            longAdapter.toJson(this, value_.timeout)
            endObject()
        }
    }

    override fun toString(): String {
        TraceLogger.trace("btwcac2_1693364400299")
        // The capacity is 34, that is 21 characters for "GeneratedJsonAdapter(", 12 for
        // "HtsAllowPath" and 1 for ")".
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("HtsAllowPath").append(')')
        TraceLogger.trace("btwcac2_1693364400299")
        return sb.toString()
    }
}
