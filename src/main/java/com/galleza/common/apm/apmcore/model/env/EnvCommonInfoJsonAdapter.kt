/*
 * Reads and writes EnvCommonInfo as a JSON object with the keys userTime and cpuArch. Each value
 * goes to a Long or String adapter obtained once from Moshi. fromJson fills nullable locals, skips
 * unknown keys, and only after the object closes insists that both fields were present. toJson
 * writes both keys in order and refuses a null value.
 */
package com.galleza.common.apm.apmcore.model.env

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException

class EnvCommonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EnvCommonInfo>() {
    /**
     * Index 0 is userTime and index 1 is cpuArch in fromJson's when, so this order and the
     * branches must match.
     */
    private val options = JsonReader.Options.of("userTime", "cpuArch")
    private val userTimeAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "userTime")
    private val cpuArchAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cpuArch")

    override fun toString() = "GeneratedJsonAdapter(${"EnvCommonInfo"})"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EnvCommonInfo {
        TraceLogger.trace("taocga0_1693364399526")
        var userTime: Long? = null
        var cpuArch: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null under either key, parsing fails at once with its
                // path; a repeated key overwrites the earlier value.
                0 -> userTime = userTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userTime", "userTime", reader)
                1 -> cpuArch = cpuArchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpuArch", "cpuArch", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key's whole value so that added fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The presence of both keys is checked only here, after endObject, so {"userTime":5} fails
        // on cpuArch.
        return EnvCommonInfo(
            userTime = userTime ?: throw Util.missingProperty("userTime", "userTime", reader),
            cpuArch = cpuArch ?: throw Util.missingProperty("cpuArch", "cpuArch", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: EnvCommonInfo?
    ) {
        TraceLogger.log("unilbd3_1693364399526")
        TraceLogger.log("lyxddd3_1693364399526")
        // Null is rejected rather than written as JSON null; wrap the adapter with nullSafe to
        // allow it.
        if (value == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.trace("nmhlxa0_1693364399526")
            throw e
        }
        writer.beginObject()
        writer.name("userTime")
        userTimeAdapter.toJson(writer, value.userTime)
        writer.name("cpuArch")
        cpuArchAdapter.toJson(writer, value.cpuArch)
        writer.endObject()
        TraceLogger.trace("nmhlxa0_1693364399526")
    }
}
