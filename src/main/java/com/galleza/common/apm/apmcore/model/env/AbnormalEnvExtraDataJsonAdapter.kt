/*
 * Reads and writes AbnormalEnvExtraData as a JSON object with the keys customInfo, commonInfo,
 * logs, trackInfo and abnormalInfo. The constructor asks Moshi once for an adapter per field,
 * using parameterized types for the map and the list. fromJson and toJson hand each value to these
 * adapters. fromJson gathers values into nullable locals, skips unknown keys and checks required
 * fields only after the object closes, while toJson writes the keys in the same order as the
 * options. customInfo, logs and trackInfo must be present and non-null; commonInfo and
 * abnormalInfo may be absent or null.
 */
package com.galleza.common.apm.apmcore.model.env

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException

class AbnormalEnvExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<AbnormalEnvExtraData>() {
    /**
     * The indices 0 to 4 in fromJson's when follow this order, so the strings and the branches
     * must be changed together.
     */
    private val options = JsonReader.Options.of("customInfo", "commonInfo", "logs", "trackInfo", "abnormalInfo")
    /**
     * Builds the Map<String, String> type at runtime so the adapter knows both the key type and
     * the value type.
     */
    private val customInfoAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "customInfo")
    private val commonInfoAdapter = moshi.adapter<EnvCommonInfo?>(EnvCommonInfo::class.java, emptySet(), "commonInfo")
    private val logsAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "logs")
    private val trackInfoAdapter = moshi.adapter<EnvTraceInfo>(EnvTraceInfo::class.java, emptySet(), "trackInfo")
    /**
     * Typed as Any, so the payload is read into Moshi's generic structures: objects become maps,
     * arrays become lists and numbers become doubles.
     */
    private val abnormalInfoAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "abnormalInfo")

    override fun toString(): String {
        TraceLogger.trace("cccqva0_1693364399496")
        val text = "GeneratedJsonAdapter(AbnormalEnvExtraData)"
        TraceLogger.trace("cccqva0_1693364399496")
        return text
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AbnormalEnvExtraData {
        TraceLogger.trace("iguaza0_1693364399495")
        TraceLogger.trace("glvjoa0_1693364399495")
        var customInfo: Map<String, String>? = null
        var commonInfo: EnvCommonInfo? = null
        var logs: List<String>? = null
        var trackInfo: EnvTraceInfo? = null
        var abnormalInfo: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null under a required key, parsing fails immediately with
                // its path; a repeated key overwrites the earlier value.
                0 -> customInfo = customInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customInfo", "customInfo", reader)
                // commonInfo and abnormalInfo (case 4) have no null check, so a null value and an
                // absent key both yield null.
                1 -> commonInfo = commonInfoAdapter.fromJson(reader)
                2 -> logs = logsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logs", "logs", reader)
                3 -> trackInfo = trackInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackInfo", "trackInfo", reader)
                4 -> abnormalInfo = abnormalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the whole value of an unrecognised key, nested or not, so extra fields
                    // are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are found here, after endObject; for example, an object with only
        // customInfo and logs fails on trackInfo.
        return AbnormalEnvExtraData(
                customInfo = customInfo ?: throw Util.missingProperty("customInfo", "customInfo", reader),
                commonInfo = commonInfo,
                logs = logs ?: throw Util.missingProperty("logs", "logs", reader),
                trackInfo = trackInfo ?: throw Util.missingProperty("trackInfo", "trackInfo", reader),
                abnormalInfo = abnormalInfo
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AbnormalEnvExtraData?) {
        // Writing null is rejected rather than emitted; wrap the adapter with nullSafe when null
        // must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written, and a null commonInfo or abnormalInfo is passed to its
        // adapter as null.
        writer.beginObject()
        writer.name("customInfo")
        customInfoAdapter.toJson(writer, value.customInfo)
        writer.name("commonInfo")
        commonInfoAdapter.toJson(writer, value.commonInfo)
        writer.name("logs")
        logsAdapter.toJson(writer, value.logs)
        writer.name("trackInfo")
        trackInfoAdapter.toJson(writer, value.trackInfo)
        writer.name("abnormalInfo")
        abnormalInfoAdapter.toJson(writer, value.abnormalInfo)
        writer.endObject()
    }
}
