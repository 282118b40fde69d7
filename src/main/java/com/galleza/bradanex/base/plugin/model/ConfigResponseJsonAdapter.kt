/*
 * Converts ConfigResponse to and from JSON with Moshi, handing each section to an adapter for its
 * own type obtained from the given Moshi instance. fromJson reads each known name, skips the
 * others and builds the response after the object ends. toJson writes the three sections in a
 * fixed order.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.trace.TraceLogger

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {

    /**
     * Index order matters: selectName returns 0 for proxy, 1 for sla and 2 for httpdns, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("proxy", "sla", "httpdns")

    private val proxyConfigAdapter: JsonAdapter<ProxyConfig?> = moshi.adapter<ProxyConfig?>(
        ProxyConfig::class.java,
        emptySet(), "proxy"
    )

    private val slaConfigAdapter: JsonAdapter<SlaConfig?> = moshi.adapter<SlaConfig?>(
        SlaConfig::class.java,
        emptySet(), "sla"
    )

    private val httpDnsConfigAdapter: JsonAdapter<HttpDnsConfig?> = moshi.adapter<HttpDnsConfig?>(
        HttpDnsConfig::class.java,
        emptySet(), "httpDns"
    )

    override fun fromJson(reader: JsonReader): ConfigResponse {
        TraceLogger.mark("pxcyqb1_1693364400260")
        var _reader = reader
        var proxy: ProxyConfig? = null
        var sla: SlaConfig? = null
        var httpDns: HttpDnsConfig? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // No field is required, so a missing key or a JSON null leaves that section null
            // without throwing, and {} yields a response with all three sections null.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> proxy = proxyConfigAdapter.fromJson(_reader)
                1 -> sla = slaConfigAdapter.fromJson(_reader)
                2 -> httpDns = httpDnsConfigAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return ConfigResponse(
            proxy = proxy,
            sla = sla,
            httpDns = httpDns
        ).also {
            TraceLogger.probe("guozpc2_1693364400260")
            TraceLogger.mark("pxcyqb1_1693364400260")
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse?): Unit {
        TraceLogger.record("zqznld3_1693364400260")
        var _writer = writer
        // Only a non-null response can be written; a null one needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("proxy")
        proxyConfigAdapter.toJson(_writer, value_.proxy)
        _writer.name("sla")
        slaConfigAdapter.toJson(_writer, value_.sla)
        _writer.name("httpdns")
        httpDnsConfigAdapter.toJson(_writer, value_.httpDns)
        _writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 36 is the exact result length: 21 + 14 + 1.
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("ConfigResponse")
            append(')')
        }.toString()
    }
}
