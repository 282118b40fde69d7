/*
 * Reads and writes ConfigRequest as a JSON object with the keys app_name, sdk_version, session and
 * key. fromJson collects each field into a nullable local while scanning names, then checks the
 * required fields after endObject and only then constructs the request. toJson always writes all
 * four names in a fixed order. Both string fields share one adapter, while session and the key
 * list each have their own.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class ConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigRequest>() {
    /**
     * The order here fixes the indices used in fromJson: 0 app_name, 1 sdk_version, 2 session, 3
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_name", "sdk_version", "session", "key")
    /**
     * Reused for both appName and sdkVersion, even though it is requested under the name appName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "appName")
    private val sessionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "session")
    private val keyAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "key")

    /**
     * The capacity 35 equals the length of GeneratedJsonAdapter(ConfigRequest), which is 21 + 13 +
     * 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("ConfigRequest").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ConfigRequest? {
        TraceLogger.trace("lefahc2_1693364399576")
        var appName: String? = null
        var sdkVersion: String? = null
        var key: List<String>? = null
        reader.beginObject()
        // An absent session and an explicit null session both leave this null, so the two cases
        // cannot be told apart after parsing.
        var session: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, before the rest of
                    // the object is read.
                    if (appName == null) {
                        val e = Util.unexpectedNull("appName", "app_name", reader)
                        TraceLogger.trace("lefahc2_1693364399576")
                        throw e
                    }
                }
                1 -> {
                    sdkVersion = this.stringAdapter.fromJson(reader)
                    if (sdkVersion == null) {
                        val e = Util.unexpectedNull("sdkVersion", "sdk_version", reader)
                        TraceLogger.trace("lefahc2_1693364399576")
                        throw e
                    }
                }
                // Unlike the other three fields, session has no null check, so {"session": null}
                // is accepted.
                2 -> session = this.sessionAdapter.fromJson(reader)
                3 -> {
                    key = this.keyAdapter.fromJson(reader)
                    if (key == null) {
                        val e = Util.unexpectedNull("key", "key", reader)
                        TraceLogger.trace("lefahc2_1693364399576")
                        throw e
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order app_name, sdk_version, key, so the first
        // missing one is reported; for {"app_name":"a","key":[]} the error names sdkVersion.
        if (appName == null) {
            val e = Util.missingProperty("appName", "app_name", reader)
            TraceLogger.trace("lefahc2_1693364399576")
            throw e
        }
        if (sdkVersion == null) {
            val e = Util.missingProperty("sdkVersion", "sdk_version", reader)
            TraceLogger.trace("lefahc2_1693364399576")
            throw e
        }
        if (key == null) {
            val e = Util.missingProperty("key", "key", reader)
            TraceLogger.trace("lefahc2_1693364399576")
            throw e
        }
        val request = ConfigRequest(appName, sdkVersion, session, key)
        TraceLogger.trace("lefahc2_1693364399576")
        TraceLogger.record("pqoggd3_1693364399576")
        TraceLogger.record("falzyd3_1693364399576")
        return request
    }

    override fun toJson(writer: JsonWriter, value: ConfigRequest?) {
        if (value == null) {
            // Writing a null request throws immediately, before anything reaches the writer, so
            // the output is left untouched.
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.trace("rktdkc2_1693364399576")
            TraceLogger.mark("wwfwka0_1693364399576")
            throw e
        }
        writer.beginObject()
        writer.name("app_name")
        this.stringAdapter.toJson(writer, value.appName)
        writer.name("sdk_version")
        this.stringAdapter.toJson(writer, value.sdkVersion)
        writer.name("session")
        this.sessionAdapter.toJson(writer, value.session)
        writer.name("key")
        this.keyAdapter.toJson(writer, value.key)
        writer.endObject()
        TraceLogger.trace("rktdkc2_1693364399576")
        TraceLogger.mark("wwfwka0_1693364399576")
    }
}
