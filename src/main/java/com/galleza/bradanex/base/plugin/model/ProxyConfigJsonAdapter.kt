/*
 * Converts between JSON objects and ProxyConfig with Moshi, reading the keys switch, ev,
 * switch_threshold and allow_path_v2 in any order and skipping any others. switch and ev are
 * required: an explicit null fails as soon as it is read, and an absent key fails once the object
 * ends. errorLimit and allowPath stay null when missing. toJson writes all four keys in the order
 * of options.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

class ProxyConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProxyConfig>() {
    /**
     * selectName returns indices 0 to 3 in this order, and each index picks a when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("switch", "ev", "switch_threshold", "allow_path_v2")

    private val switchAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "switch")

    private val evAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ev")

    /**
     * Boxed Int, so a null switch_threshold is accepted and kept as null.
     */
    private val errorLimitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "errorLimit")

    /**
     * The element type HtsAllowPath is supplied through a parameterized List type, since
     * List::class alone loses it to erasure.
     */
    private val allowPathAdapter: JsonAdapter<List<HtsAllowPath>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HtsAllowPath::class.java), kotlin.collections.emptySet(), "allowPath")

    override fun fromJson(reader: JsonReader): ProxyConfig {
        // Nullable locals let the code tell an absent key, still null after the loop, from a value
        // that was read.
        var switch: Int? = null
        var ev: String? = null
        var errorLimit: Int? = null
        var allowPath: List<HtsAllowPath>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    switch = switchAdapter.fromJson(reader)
                    if (switch == null) {
                        throw Util.unexpectedNull("switch", "switch", reader)
                    }
                }
                1 -> {
                    ev = evAdapter.fromJson(reader)
                    if (ev == null) {
                        throw Util.unexpectedNull("ev", "ev", reader)
                    }
                }
                2 -> errorLimit = errorLimitAdapter.fromJson(reader)
                3 -> allowPath = allowPathAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked after endObject, so {"switch":1} fails with missingProperty
        // for ev, while {"switch":1,"ev":"x"} builds ProxyConfig(1, "x", null, null).
        return ProxyConfig(switch = if (switch == null) throw Util.missingProperty("switch", "switch", reader) else switch!!, ev = if (ev == null) throw Util.missingProperty("ev", "ev", reader) else ev!!, errorLimit = errorLimit, allowPath = allowPath)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProxyConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switch")
        switchAdapter.toJson(writer, value_.switch)
        writer.name("ev")
        evAdapter.toJson(writer, value_.ev)
        writer.name("switch_threshold")
        errorLimitAdapter.toJson(writer, value_.errorLimit)
        writer.name("allow_path_v2")
        allowPathAdapter.toJson(writer, value_.allowPath)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 equals the length of GeneratedJsonAdapter(ProxyConfig): 21 + 11 + 1.
        return buildString(33) { append("GeneratedJsonAdapter(").append("ProxyConfig").append(')') }
    }
}
