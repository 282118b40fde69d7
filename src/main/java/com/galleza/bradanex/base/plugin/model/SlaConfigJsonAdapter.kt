/*
 * Converts SlaConfig to and from JSON objects for Moshi. Reading walks the object's names and
 * matches each against the two known keys by index. It hands each matched value to a nested
 * adapter for the list or the integer, then builds SlaConfig from whatever was found. Writing
 * emits both keys in a fixed order from the config's public accessors.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.trace.TraceLogger

class SlaConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlaConfig>() {
    /**
     * The index order here must match the when branches in readSlaConfig: 0 is "path_cfg" and 1 is
     * "master_switch".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("path_cfg",
                "master_switch")

    private val nullableListOfNullablePathConfigAdapter:
            JsonAdapter<List<PathConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PathConfig::class.java), emptySet(), "pathConfig")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "switch")

    override fun fromJson(reader: JsonReader): SlaConfig? {
        TraceLogger.enter("vxtjya0_1693364400310")
        return reader.readSlaConfig()
    }

    override fun toJson(writer: JsonWriter, value: SlaConfig?) {
        TraceLogger.leave("qrkakc2_1693364400310")
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.writeSlaConfig(value)
        TraceLogger.leave("qrkakc2_1693364400310")
    }

    private fun JsonReader.readSlaConfig(): SlaConfig {
        // Keys absent from the input leave these null, so an empty object {} decodes to
        // SlaConfig(null, null).
        var pathConfig: List<PathConfig>? = null
        var `switch`: Int? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    pathConfig = nullableListOfNullablePathConfigAdapter.fromJson(this)
                }
                1 -> {
                    `switch` = nullableIntAdapter.fromJson(this)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return SlaConfig(
                pathConfig = pathConfig,
                switchValue = `switch`)
    }

    private fun JsonWriter.writeSlaConfig(value: SlaConfig) {
        beginObject()
        name("path_cfg")
        val _pathConfig = value.pathConfig
        nullableListOfNullablePathConfigAdapter.toJson(this, _pathConfig)
        name("master_switch")
        // Reads through the switch getter, which returns the private switchValue, so the written
        // value is the one that was decoded.
        val _switch = value.switch
        nullableIntAdapter.toJson(this, _switch)
        endObject()
    }

    override fun toString(): String {
        TraceLogger.enter("ffania0_1693364400310")
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("SlaConfig").append(')').toString()
    }
}
