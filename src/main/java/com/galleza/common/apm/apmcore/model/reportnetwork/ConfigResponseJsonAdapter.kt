/*
 * Reads and writes ConfigResponse as a JSON object with optional apm, proxy, sla and diagnosis
 * sections, each handed to the Moshi adapter for its own type. fromJson never rejects a missing
 * section, so an empty object {} yields a response with all four fields null. toJson emits all
 * four names in a fixed order.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.trace.TraceLogger
import java.util.Objects

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    /**
     * Positions map to selectName results: 0 apm, 1 proxy, 2 sla, 3 diagnosis; any other name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apm", "proxy", "sla", "diagnosis")
    private val apmAdapter: JsonAdapter<ApmConfig?> = moshi.adapter(ApmConfig::class.java, emptySet<Annotation>(), "apm")
    private val proxyAdapter: JsonAdapter<ProxyConfig?> = moshi.adapter(ProxyConfig::class.java, emptySet<Annotation>(), "proxy")
    private val slaAdapter: JsonAdapter<SlaConfig?> = moshi.adapter(SlaConfig::class.java, emptySet<Annotation>(), "sla")
    private val diagnosisAdapter: JsonAdapter<DiagnosisConfig?> = moshi.adapter(DiagnosisConfig::class.java, emptySet<Annotation>(), "diagnosis")

    override fun fromJson(reader: JsonReader): ConfigResponse? {
        TraceLogger.trace("wnalac2_1693364399578")
        var apm: ApmConfig? = null
        var proxy: ProxyConfig? = null
        var sla: SlaConfig? = null
        var diagnosis: DiagnosisConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate of a key replaces the value read earlier.
                0 -> apm = this.apmAdapter.fromJson(reader)
                1 -> proxy = this.proxyAdapter.fromJson(reader)
                2 -> sla = this.slaAdapter.fromJson(reader)
                3 -> diagnosis = this.diagnosisAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized names and their whole values are skipped, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val response = ConfigResponse(apm, proxy, sla, diagnosis)
        TraceLogger.mark("fwqsza0_1693364399578")
        TraceLogger.mark("yqoida0_1693364399578")
        return response
    }

    override fun toJson(writer: JsonWriter, value: ConfigResponse?) {
        TraceLogger.record("qvrtxd3_1693364399578")
        TraceLogger.note("oppdpb1_1693364399578")
        // A null value throws NullPointerException with this message before any output is written;
        // the cast that follows lets the compiler treat value as non-null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        value as ConfigResponse
        writer.beginObject()
        writer.name("apm")
        this.apmAdapter.toJson(writer, value.apm)
        writer.name("proxy")
        this.proxyAdapter.toJson(writer, value.proxy)
        writer.name("sla")
        this.slaAdapter.toJson(writer, value.sla)
        writer.name("diagnosis")
        this.diagnosisAdapter.toJson(writer, value.diagnosis)
        writer.endObject()
    }

    /**
     * The capacity 36 matches GeneratedJsonAdapter(ConfigResponse), which is 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("ConfigResponse").append(')').toString()
}
