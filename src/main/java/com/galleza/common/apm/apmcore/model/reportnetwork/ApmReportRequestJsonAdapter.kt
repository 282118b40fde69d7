/*
 * Moshi adapter for ApmReportRequest, whose JSON form is one object with a single key, data, that
 * holds an array. The list delegate is requested for the parameterized type List<ApmReportData>,
 * so Moshi converts each array item with whatever adapter it has for ApmReportData.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

public class ApmReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApmReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listAdapter: JsonAdapter<List<ApmReportData>> =
      moshi.adapter<List<ApmReportData>>(Types.newParameterizedType(List::class.java,
      ApmReportData::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): ApmReportRequest {
    TraceLogger.note("zkkmnd3_1693364399544")
    return readApmReportRequest(reader)
  }

  /**
   * Null is rejected. Wrap this adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApmReportRequest?) {
    TraceLogger.record("rauiva0_1693364399544")
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value.getData())
    writer.endObject()
  }

  /**
   * 38 is 21 characters for GeneratedJsonAdapter(, plus 16 for ApmReportRequest, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApmReportRequest").append(')')
    }

  /**
   * Unknown keys are skipped, and a repeated data key keeps the last array. An explicit null
   * throws unexpectedNull and an absent data key throws missingProperty, because the constructor
   * has no default for it.
   */
  private fun readApmReportRequest(reader: JsonReader): ApmReportRequest {
    var data_: List<ApmReportData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data_ = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader).also { TraceLogger.record("jhitxa0_1693364399544") }
        }
      }
    }
    reader.endObject()
    return ApmReportRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            .also { TraceLogger.record("jhitxa0_1693364399544") }).also {
      TraceLogger.record("jhitxa0_1693364399544")
    }
  }
}
