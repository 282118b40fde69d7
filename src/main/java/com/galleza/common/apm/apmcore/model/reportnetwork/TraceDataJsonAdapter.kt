/*
 * Converts TraceData to and from a JSON object with six keys. One String adapter serves host and
 * proto, and one Int adapter serves maxTtl, port, verbose and waittime; both are obtained from
 * Moshi at construction. fromJson matches keys through the options table, collects values in
 * nullable locals, and builds TraceData only after the object closes, throwing if any key was null
 * or absent. toJson rejects a null value and writes the keys in the same fixed order, reading port
 * through its public getter.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

class TraceDataJsonAdapter(moshi: Moshi) : JsonAdapter<TraceData>() {
  /**
   * selectName returns the position in this list, so host is 0 and waittime is 5. The when
   * branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("host", "maxTtl", "port",
      "proto", "verbose", "waittime")

  /**
   * This adapter is fetched once per adapter instance and reused for every String field, not only
   * host. Likewise, intAdapter below serves all four Int fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "host")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxTtl")

  override fun fromJson(reader: JsonReader): TraceData {
    TraceLogger.record("ttjauc2_1693364399732")
    TraceLogger.note("yiifgd3_1693364399732")
    var maxTtl: Int? = null
    var port: Int? = null
    var host: String? = null
    var verbose: Int? = null
    var waittime: Int? = null
    var proto: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
              reader)
        }
        1 -> {
          maxTtl = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTtl", "maxTtl",
              reader)
        }
        2 -> {
          port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port", reader)
        }
        3 -> {
          proto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proto", "proto",
              reader)
        }
        4 -> {
          verbose = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verbose", "verbose",
              reader)
        }
        5 -> {
          waittime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waittime",
              "waittime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order. For {"host":"h","port":1}, the error names
    // maxTtl, the first absent property after host.
    return TraceData(
        host ?: throw Util.missingProperty("host", "host", reader),
        maxTtl ?: throw Util.missingProperty("maxTtl", "maxTtl", reader),
        port ?: throw Util.missingProperty("port", "port", reader),
        proto ?: throw Util.missingProperty("proto", "proto", reader),
        verbose ?: throw Util.missingProperty("verbose", "verbose", reader),
        waittime ?: throw Util.missingProperty("waittime", "waittime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TraceData?) {
    if (`value` == null) {
      TraceLogger.trace("myubda0_1693364399732")
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    stringAdapter.toJson(writer, value.host)
    writer.name("maxTtl")
    intAdapter.toJson(writer, value.maxTtl)
    writer.name("port")
    // value.port goes through the TraceData getter, unlike the other fields, so this write also
    // triggers that getter's TraceLogger calls.
    intAdapter.toJson(writer, value.port)
    writer.name("proto")
    stringAdapter.toJson(writer, value.proto)
    writer.name("verbose")
    intAdapter.toJson(writer, value.verbose)
    writer.name("waittime")
    intAdapter.toJson(writer, value.waittime)
    writer.endObject()
    TraceLogger.trace("myubda0_1693364399732")
  }

  override fun toString(): String {
    // Capacity 31 is the exact length of GeneratedJsonAdapter(TraceData): 21 + 9 + 1 characters.
    val result = buildString(31) {
      append("GeneratedJsonAdapter(").append("TraceData").append(')')
    }
    TraceLogger.mark("rexzlb1_1693364399732")
    TraceLogger.trace("frdkda0_1693364399732")
    return result
  }
}
