/*
 * Converts DnsNameIpsConfig to and from a JSON object with the keys "hostname", "ip" and "ipv6"
 * through Moshi. A string adapter and a list-of-strings adapter are fetched once from the Moshi
 * instance at construction and reused by both directions. Reading walks the object key by key and
 * keeps each recognised value in a local. It then builds the config after the closing brace, with
 * only the host name required. Writing emits the same three keys in a fixed order.
 */
package com.galleza.bradanex.base.plugin.model

import com.galleza.bradanex.base.plugin.model.DnsNameIpsConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class DnsNameIpsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DnsNameIpsConfig>() {
    /**
     * selectName returns a key's position in this table, so the order here must match the when
     * branches in fromJson (0 hostname, 1 ip, 2 ipv6).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hostname", "ip", "ipv6")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hostName")

    /**
     * A single nullable list adapter serves both the "ip" and "ipv6" keys.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "ip"
        )

    override fun fromJson(reader: JsonReader): DnsNameIpsConfig {
        // Locals start as null so that an absent key can be told apart after the loop; a repeated
        // key simply overwrites the earlier value.
        var hostName: String? = null
        var ip: List<String>? = null
        var ipv6: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key such as "port" is skipped together with its value, so the
                    // loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for hostname fails here with unexpectedNull, while an
                    // absent hostname fails later with missingProperty.
                    hostName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hostName",
                        "hostname",
                        reader
                    )
                }
                // Both lists may be null or absent and are then passed on as null.
                1 -> ip = this.stringListAdapter.fromJson(reader)
                2 -> ipv6 = this.stringListAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DnsNameIpsConfig(
            hostName ?: throw Util.missingProperty("hostName", "hostname", reader),
            ip,
            ipv6
        )
    }

    override fun toJson(writer: JsonWriter, value_: DnsNameIpsConfig?) {
        // The adapter refuses a null value outright; nulls are expected to be handled by a
        // nullSafe wrapper around it.
        if (value_ == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.probe("araamb1_1693364400262")
            TraceLogger.mark("hnuhza0_1693364400262")
            throw e
        }
        writer.run {
            beginObject()
            // All three names are written every time, even when a list is null.
            name("hostname")
            stringAdapter.toJson(this, value_.hostName)
            name("ip")
            stringListAdapter.toJson(this, value_.ip)
            name("ipv6")
            stringListAdapter.toJson(this, value_.ipv6)
            endObject()
        }
        TraceLogger.probe("araamb1_1693364400262")
        TraceLogger.mark("hnuhza0_1693364400262")
        TraceLogger.probe("xjfilb1_1693364400262")
        TraceLogger.mark("rcmlga0_1693364400262")
    }

    override fun toString(): String {
        TraceLogger.probe("nzzgob1_1693364400262")
        // The capacity is 38 because "GeneratedJsonAdapter(" has 21 characters, "DnsNameIpsConfig"
        // has 16 and ")" has 1.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("DnsNameIpsConfig").append(')')
        TraceLogger.probe("nzzgob1_1693364400262")
        return sb.toString()
    }
}
