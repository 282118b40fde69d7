/*
 * Reads and writes LagData as a JSON object with the single key javaAnrStack, handing the string
 * to Moshi's String adapter. The public fromJson and toJson forward to private helpers. Reading
 * fails if the key is missing or null, and writing rejects a null value.
 */
package com.galleza.common.apm.apmlag.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

internal class LagDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LagData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("javaAnrStack")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "javaAnrStack")

  override fun fromJson(reader: JsonReader): LagData {
    val data = readLagData(reader)
    TraceLogger.note("roawya0_1693364401874")
    return data
  }

  private fun readLagData(reader: JsonReader): LagData {
    TraceLogger.note("drqzea0_1693364401874")
    TraceLogger.note("cbdlta0_1693364401874")
    var javaAnrStack: String? = null
    reader.beginObject()
    // Unknown keys are skipped, and a repeated javaAnrStack key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> javaAnrStack = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("javaAnrStack",
            "javaAnrStack", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here only after the whole object is consumed; an explicit null already
    // threw while reading.
    return LagData(
        javaAnrStack = javaAnrStack ?: throw Util.missingProperty("javaAnrStack", "javaAnrStack",
        reader),
    )
  }

  override fun toJson(writer: JsonWriter, lagData: LagData?) = writeLagData(writer, lagData)

  /**
   * Emits the same trace mark before and after writing, and also on the null path before throwing.
   */
  private fun writeLagData(writer: JsonWriter, lagData: LagData?) {
    TraceLogger.mark("xrmhub1_1693364401874")
    if (lagData == null) {
      TraceLogger.mark("xrmhub1_1693364401874")
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("javaAnrStack")
    stringAdapter.toJson(writer, lagData.javaAnrStack)
    writer.endObject()
    TraceLogger.mark("xrmhub1_1693364401874")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"LagData"})"

}
