/*
 * Reads and writes BehaviorReportRequest as a JSON object with a single "data" key holding an
 * array of BehaviorReportData. fromJson calls readBehaviorReportRequest and toJson calls
 * writeBehaviorReportRequest, with TraceLogger marks around each. Each element is converted by
 * whatever adapter Moshi supplies for BehaviorReportData.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BehaviorReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BehaviorReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Builds the list type at runtime because List<BehaviorReportData> cannot be written as a class
   * literal; Moshi maps the parameterized MutableList type to its list adapter.
   */
  private val listAdapter: JsonAdapter<List<BehaviorReportData>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      BehaviorReportData::class.java), emptySet(), "data")

  override fun toString(): String {
    val description = StringBuilder(43).append("GeneratedJsonAdapter(").append("BehaviorReportRequest")
        .append(')').toString()
    TraceLogger.markSecond("rltbfb1_1693364399570")
    TraceLogger.markFirst("qobdga0_1693364399570")
    return description
  }

  /**
   * Skips unknown keys and keeps the last value if "data" repeats. A null array throws
   * unexpectedNull during the read, and a missing key throws missingProperty after endObject. An
   * empty array is accepted and gives an empty list.
   */
  fun readBehaviorReportRequest(reader: JsonReader): BehaviorReportRequest {
    var list: List<BehaviorReportData>? = null
    reader.beginObject()
    while (true) {
      if (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> list = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
      } else {
        reader.endObject()
        val result: BehaviorReportRequest = BehaviorReportRequest(list ?: throw
            Util.missingProperty("data_", "data", reader));
        return result;
      }
    }
  }

  /**
   * A null request throws before beginObject, so nothing is written to the writer.
   */
  fun writeBehaviorReportRequest(writer: JsonWriter, value_: BehaviorReportRequest?) {
    val request: BehaviorReportRequest = value_ ?: throw
        NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    this.listAdapter.toJson(writer, request.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BehaviorReportRequest? {
    val result: BehaviorReportRequest? = this.readBehaviorReportRequest(reader);
    TraceLogger.markThird("ruzczc2_1693364399570")
    TraceLogger.markFourth("mjbdnd3_1693364399570")
    return result;
  }

  override fun toJson(writer: JsonWriter, value: BehaviorReportRequest?): Unit {
    TraceLogger.markFourth("qcsjjd3_1693364399570")
    TraceLogger.markFirst("akvvta0_1693364399570")
    this.writeBehaviorReportRequest(writer, value);
  }
}
