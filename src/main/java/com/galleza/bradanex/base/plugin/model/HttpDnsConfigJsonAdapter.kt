/*
 * Converts between JSON objects and HttpDnsConfig with Moshi, mapping seven httpdns_ keys onto
 * constructor parameters. fromJson collects values into locals in any key order, skips unknown
 * keys, and fails when open or refreshTimeOut is null or absent. A bit mask records whether
 * ipv6First was read. If it was, the regular constructor is called; otherwise a cached reflective
 * default-argument constructor lets the class supply ipv6First's default. toJson writes all seven
 * keys in a fixed order.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HttpDnsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HttpDnsConfig>() {
    /**
     * selectName returns this list's index, from 0 for httpdns_buffer up to 6 for
     * httpdns_ipv6_leeway_percent, and that index picks the when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("httpdns_buffer", "httpdns_switch", "httpdns_hostnames", "httpdns_refresh_timeout", "httpdns_ipv6_first", "httpdns_ipv6_leeway", "httpdns_ipv6_leeway_percent")

    /**
     * Boxed Int, so a JSON null is accepted and leaves buffer null.
     */
    private val bufferAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "buffer")

    /**
     * Also reads and writes ipv6First, the other boolean key.
     */
    private val openAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "open")

    private val hostNamesAdapter: JsonAdapter<List<DnsNameIpsConfig>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DnsNameIpsConfig::class.java), kotlin.collections.emptySet(), "hostNames")

    private val refreshTimeOutAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "refreshTimeOut")

    /**
     * Also serves httpdns_ipv6_leeway_percent, the other nullable string.
     */
    private val ipv6LeewayAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ipv6Leeway")

    /**
     * Looked up on the first fromJson call that needs defaults and reused afterwards; volatile
     * makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<HttpDnsConfig>? = null

    override fun fromJson(reader: JsonReader): HttpDnsConfig {
        var buffer: Int? = null
        var open: Boolean? = null
        var hostNames: List<DnsNameIpsConfig>? = null
        var refreshTimeOut: Int? = null
        var ipv6First: Boolean? = false
        var ipv6Leeway: String? = null
        var ipv6LeewayPercent: String? = null
        // All bits set means every parameter takes its default; only bit 4 (0x10, the fifth
        // parameter ipv6First) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> buffer = bufferAdapter.fromJson(reader)
                1 -> {
                    open = openAdapter.fromJson(reader)
                    // An explicit null fails here; an absent key fails after the loop with
                    // missingProperty.
                    if (open == null) {
                        throw Util.unexpectedNull("open_", "httpdns_switch", reader)
                    }
                }
                2 -> hostNames = hostNamesAdapter.fromJson(reader)
                3 -> {
                    refreshTimeOut = refreshTimeOutAdapter.fromJson(reader)
                    if (refreshTimeOut == null) {
                        throw Util.unexpectedNull("refreshTimeOut", "httpdns_refresh_timeout", reader)
                    }
                }
                4 -> {
                    ipv6First = openAdapter.fromJson(reader)
                    if (ipv6First == null) {
                        throw Util.unexpectedNull("ipv6First", "httpdns_ipv6_first", reader)
                    } else {
                        // ipv6First was read, so its default value is not needed
                        mask0 = mask0 and 0x10.inv()
                    }
                }
                5 -> ipv6Leeway = ipv6LeewayAdapter.fromJson(reader)
                6 -> ipv6LeewayPercent = ipv6LeewayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared, reached for example by
        // {"httpdns_switch":true,"httpdns_refresh_timeout":30,"httpdns_ipv6_first":false}.
        if (mask0 == 0xffffffef.toInt()) {
            // every property with a default value was read
            if (open == null) {
                throw Util.missingProperty("open_", "httpdns_switch", reader)
            }
            if (refreshTimeOut == null) {
                throw Util.missingProperty("refreshTimeOut", "httpdns_refresh_timeout", reader)
            }
            // This path hands the constructor a new mutable copy of hostNames.
            return HttpDnsConfig(buffer, open!!, hostNames?.toMutableList(), refreshTimeOut!!, ipv6First!!, ipv6Leeway, ipv6LeewayPercent)
        } else {
            // fall back to the synthetic constructor that fills in the default values
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must match the default-argument constructor exactly: the seven
                // properties, then an int mask and the marker class. Otherwise
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = HttpDnsConfig::class.java.getDeclaredConstructor(Int::class.javaObjectType, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // open and refreshTimeOut are checked inline while the arguments are built; bit 4
            // still set in mask0 makes the constructor use ipv6First's default, and the final null
            // fills the marker slot.
            return localConstructor.newInstance(/* buffer = */ buffer, /* open = */ if (open == null) throw Util.missingProperty("open_", "httpdns_switch", reader) else open, /* hostNames = */ hostNames, /* refreshTimeOut = */ if (refreshTimeOut == null) throw Util.missingProperty("refreshTimeOut", "httpdns_refresh_timeout", reader) else refreshTimeOut, /* ipv6First = */ ipv6First, /* ipv6Leeway = */ ipv6Leeway, /* ipv6LeewayPercent = */ ipv6LeewayPercent,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpDnsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("httpdns_buffer")
        bufferAdapter.toJson(writer, value_.buffer)
        writer.name("httpdns_switch")
        openAdapter.toJson(writer, value_.open)
        writer.name("httpdns_hostnames")
        hostNamesAdapter.toJson(writer, value_.hostNames)
        writer.name("httpdns_refresh_timeout")
        refreshTimeOutAdapter.toJson(writer, value_.refreshTimeOut)
        writer.name("httpdns_ipv6_first")
        openAdapter.toJson(writer, value_.ipv6First)
        writer.name("httpdns_ipv6_leeway")
        ipv6LeewayAdapter.toJson(writer, value_.ipv6Leeway)
        writer.name("httpdns_ipv6_leeway_percent")
        ipv6LeewayAdapter.toJson(writer, value_.ipv6LeewayPercent)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length of GeneratedJsonAdapter(HttpDnsConfig): 21 + 13 + 1
        // characters.
        return buildString(35) { append("GeneratedJsonAdapter(").append("HttpDnsConfig").append(')') }
    }
}
