/*
 * Converts JSON objects with "host" and "times" names to PingData and back. fromJson parses
 * inline; it requires both names, rejects explicit nulls and skips unknown names. toJson delegates
 * to writePingData between two trace calls. Because writePingData reads through PingData's traced
 * getters, every write also fires those getters' trace calls.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PingDataJsonAdapter(moshi: Moshi) : JsonAdapter<PingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("host", "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "host")

  /**
   * The primitive int type is requested for times.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "times")

  override fun toJson(writer: JsonWriter, value_: PingData?) {
    TraceLogger.debug("ffxiyb1_1693364399641")
    writePingData(writer, value_)
    TraceLogger.debug("ffxiyb1_1693364399641")
  }

  override fun fromJson(reader: JsonReader): PingData {
    TraceLogger.info("zfedxc2_1693364399641")
    reader.beginObject()
    var host: String? = null
    var times: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either name throws unexpectedNull, and a repeated name keeps the last
        // value.
        0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
            reader)
        1 -> times = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times", "times",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked host first, so when both names are absent the error names host.
    return PingData(
        host = host ?: throw Util.missingProperty("host", "host", reader),
        times = times ?: throw Util.missingProperty("times", "times", reader)
    )
  }

  fun writePingData(writer: JsonWriter, value_: PingData?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("host")
    // This reads through the host and times getters instead of the raw fields, so PingData's
    // getter trace calls run during every write.
    stringAdapter.toJson(writer, value_.host)
    writer.name("times")
    intAdapter.toJson(writer, value_.times)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("PingData").append(')')
  }.also { TraceLogger.verbose("adkyga0_1693364399641") }
}
