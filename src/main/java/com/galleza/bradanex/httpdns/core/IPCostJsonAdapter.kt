/*
 * Moshi adapter that reads and writes IPCost as a JSON object with the keys "ip" and "cost".
 * fromJson walks the object once and uses the prebuilt options to pick a delegate adapter for each
 * name. It builds IPCost only after endObject, so both keys must be present and non-null. toJson
 * writes the same two keys in a fixed order and rejects a null value.
 */
package com.galleza.bradanex.httpdns.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class IPCostJsonAdapter(moshi: Moshi) : JsonAdapter<IPCost>() {
  /**
   * The index order here is what selectName returns, 0 for "ip" and 1 for "cost", so reordering
   * these names breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "ip", 
    "cost"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ip")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "cost")

  override fun fromJson(reader: JsonReader): IPCost {
    var ip: String? = null
    var cost: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value, so
      // {"ip":"a","ip":"b"} yields "b".
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> ip = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ip", "ip", reader).also { TraceLogger.trace("tanucd3_1693364403099") }
        1 -> cost = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cost", "cost", reader).also { TraceLogger.trace("tanucd3_1693364403099") }
      }
    }
    reader.endObject()
    val result = IPCost(
        ipAddress = ip ?: throw Util.missingProperty("ip", "ip", reader).also { TraceLogger.trace("tanucd3_1693364403099") },
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader).also { TraceLogger.trace("tanucd3_1693364403099") }
        )
    TraceLogger.trace("tanucd3_1693364403099")
    TraceLogger.trace("gflpyd3_1693364403099")
    TraceLogger.trace("nzpfrd3_1693364403099")
    return result
  }

  override fun toJson(writer: JsonWriter, value_: IPCost?) {
    TraceLogger.trace("guchpd3_1693364403099")
    TraceLogger.trace("tozhkd3_1693364403099")
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.name("cost")
    longAdapter.toJson(writer, value_.cost)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("IPCost").append(')')
  }
}
