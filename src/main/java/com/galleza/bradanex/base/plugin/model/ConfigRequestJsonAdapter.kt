/*
 * Converts ConfigRequest to and from JSON with Moshi. fromJson walks the object once, matching
 * each name against the options table and handing each value to a delegate adapter built in the
 * constructor from the given Moshi instance. It builds the request only after the closing brace,
 * so required fields are checked once all input is read. toJson writes the four fields in a fixed
 * order.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class ConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigRequest>() {

    /**
     * This order fixes the indices selectName returns in fromJson: 0 for app_name, 1 for
     * sdk_version, 2 for session and 3 for key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app_name", "sdk_version", "session", "key")

    /**
     * Shared by app_name and sdk_version; it can yield null for a JSON null, which fromJson turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "appName"
    )

    private val sessionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "session"
    )

    private val keyAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "key"
    )

    override fun fromJson(reader: JsonReader): ConfigRequest {
        var _reader = reader
        var appName: String? = null
        var sdkVersion: String? = null
        var session: String? = null
        var key: List<String>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // An unknown name gives -1 and is skipped together with its value; a repeated known
            // name overwrites the earlier value, so the last one wins.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> appName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "appName", "app_name", _reader
                ).also {
                    TraceLogger.probe("axzspc2_1693364400257")
                    TraceLogger.trace("wveuba0_1693364400257")
                }
                1 -> sdkVersion = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "sdkVersion", "sdk_version", _reader
                ).also {
                    TraceLogger.probe("axzspc2_1693364400257")
                    TraceLogger.trace("wveuba0_1693364400257")
                }
                // Only the session accepts a JSON null, and an absent session also ends up null.
                2 -> session = sessionAdapter.fromJson(_reader)
                3 -> key = keyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "key", "key", _reader
                ).also {
                    TraceLogger.probe("axzspc2_1693364400257")
                    TraceLogger.trace("wveuba0_1693364400257")
                }
            }
        }
        _reader.endObject()
        // A required field that never appeared raises missingProperty here, while an explicit null
        // was already rejected by unexpectedNull inside the loop; for example
        // {"app_name":"a","key":[]} fails on sdk_version.
        val result = ConfigRequest(
            appName =
            appName ?: throw Util.missingProperty("appName", "app_name", _reader).also {
                TraceLogger.probe("axzspc2_1693364400257")
                TraceLogger.trace("wveuba0_1693364400257")
            },
            sdkVersion =
            sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version", _reader).also {
                TraceLogger.probe("axzspc2_1693364400257")
                TraceLogger.trace("wveuba0_1693364400257")
            },
            session = session,
            key = key ?: throw Util.missingProperty("key", "key", _reader).also {
                TraceLogger.probe("axzspc2_1693364400257")
                TraceLogger.trace("wveuba0_1693364400257")
            }
        )
        return result.also {
            TraceLogger.probe("axzspc2_1693364400257")
            TraceLogger.trace("wveuba0_1693364400257")
            TraceLogger.record("jkorad3_1693364400257")
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigRequest?): Unit {
        var _writer = writer
        // Accepts non-null values only; callers that need null support wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("app_name")
        stringAdapter.toJson(_writer, value_.appName)
        _writer.name("sdk_version")
        stringAdapter.toJson(_writer, value_.sdkVersion)
        // The session is written even when null, and whether that name and null reach the output
        // depends on the writer's serializeNulls setting.
        _writer.name("session")
        sessionAdapter.toJson(_writer, value_.session)
        _writer.name("key")
        keyAdapter.toJson(_writer, value_.key)
        _writer.endObject()
    }

    override fun toString(): String {
        TraceLogger.record("aybrhd3_1693364400257")
        // A capacity of 35 equals the result length: 21 characters for the prefix, 13 for the type
        // name and 1 for the closing parenthesis.
        return StringBuilder(35).apply {
            append("GeneratedJsonAdapter(").append("ConfigRequest")
            append(')')
        }.toString()
    }
}
