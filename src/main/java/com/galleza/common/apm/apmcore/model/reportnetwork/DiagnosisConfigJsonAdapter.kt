/*
 * Converts a DiagnosisConfig to and from a JSON object with the keys ping, http and trace. Each
 * key holds a list that is handed to a Moshi list adapter, and those adapters are built once in
 * the constructor. Reading goes from fromJson to readConfig, and writing goes from toJson to
 * writeConfig. The options table and the three adapters are shared by every call.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.trace.TraceLogger

class DiagnosisConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnosisConfig>() {
  /**
   * The order of these keys fixes the indexes 0, 1 and 2 that readConfig matches on, so reordering
   * the keys means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ping",
      "http", "trace")

  private val pingAdapter: JsonAdapter<List<Ping>> = moshi.adapter<List<Ping>>(Types.newParameterizedType(List::class.java, Ping::class.java), emptySet(), "ping")

  private val httpAdapter: JsonAdapter<List<Http>> = moshi.adapter<List<Http>>(Types.newParameterizedType(List::class.java, Http::class.java), emptySet(), "http")

  private val traceAdapter: JsonAdapter<List<Trace>> = moshi.adapter<List<Trace>>(Types.newParameterizedType(List::class.java, Trace::class.java), emptySet(), "trace")

  override fun fromJson(reader: JsonReader): DiagnosisConfig {
      TraceLogger.mark("tofjfb1_1693364399579")
      // Both apply blocks return the same config, so the ticks run after parsing without changing
      // the result.
      return readConfig(reader).apply {
          TraceLogger.tick("opmcjc2_1693364399579")
      }.apply {
          TraceLogger.tick("ezyzec2_1693364399579")
      }
  }

  override fun toJson(writer: JsonWriter, value_: DiagnosisConfig?) {
      writeConfig(writer, value_)
  }

    private fun readConfig(reader: JsonReader): DiagnosisConfig {
        var ping: List<Ping>? = null
        var http: List<Http>? = null
        var trace: List<Trace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and a key that never appears leaves
            // its list null in the result.
            when (reader.selectName(options)) {
                0 -> ping = pingAdapter.fromJson(reader)
                1 -> http = httpAdapter.fromJson(reader)
                2 -> trace = traceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiagnosisConfig(
                ping = ping,
                http = http,
                trace = trace
        )
    }

    private fun writeConfig(writer: JsonWriter, value_: DiagnosisConfig?) {
        TraceLogger.record("pmhyaa0_1693364399579")
        // A null config fails here, so the object is only written for a non-null value.
        if (value_ == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.record("pmhyaa0_1693364399579")
            throw e
        }
        // All three names are written on every call, even when a list is null.
        writer.beginObject()
        writer.name("ping")
        pingAdapter.toJson(writer, value_.ping)
        writer.name("http")
        httpAdapter.toJson(writer, value_.http)
        writer.name("trace")
        traceAdapter.toJson(writer, value_.trace)
        writer.endObject()
        TraceLogger.record("pmhyaa0_1693364399579")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DiagnosisConfig" + ")"
    }
}
