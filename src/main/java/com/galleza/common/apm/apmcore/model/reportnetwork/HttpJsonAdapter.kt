/*
 * Converts Http values to and from JSON objects through Moshi. Three delegate adapters are fetched
 * from the Moshi instance once, at construction: one for HttpData, one for strings and one for
 * longs. toJson writes all seven names in a fixed order. fromJson hands the work to readHttp,
 * which accepts the names in any order and skips unknown ones. It builds an Http only after the
 * closing brace, and only when all seven fields were present and non-null.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HttpJsonAdapter(moshi: Moshi) : JsonAdapter<Http>() {
  /**
   * The index of each name here is the number that selectName returns and that the when in
   * readHttp branches on, so adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "delay",
      "diagnosisId", "endTime", "schedule", "startTime", "tp")

  private val dataAdapter: JsonAdapter<HttpData> = moshi.adapter(HttpData::class.java, setOf(),
      "data")

  /**
   * The primitive long type is used, and this one adapter serves four fields: delay, endTime,
   * schedule and startTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(),
      "delay")

  /**
   * The same string adapter serves both diagnosisId and tp.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "diagnosisId")

  /**
   * The two trace calls run only after readHttp has returned, so they are skipped when parsing
   * throws.
   */
  override fun fromJson(reader: JsonReader): Http {
    val http = readHttp(reader)
    TraceLogger.debug("cfouwb1_1693364399634")
    TraceLogger.debug("labfob1_1693364399634")
    return http
  }

  override fun toJson(writer: JsonWriter, value_: Http?) {
    // A null Http is rejected outright; callers that need to write null must use the nullSafe
    // wrapper the message names.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("delay")
    longAdapter.toJson(writer, value_.delay)
    writer.name("diagnosisId")
    stringAdapter.toJson(writer, value_.diagnosisId)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("schedule")
    longAdapter.toJson(writer, value_.schedule)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("tp")
    stringAdapter.toJson(writer, value_.tp)
    writer.endObject()
  }

  /**
   * The reader must be positioned at the start of an object. Each field begins as null so that a
   * missing name can be told apart. A repeated name overwrites the earlier value, so
   * {"tp":"a","tp":"b"} yields tp "b".
   */
  fun readHttp(reader: JsonReader): Http {
    reader.beginObject()
    var data_: HttpData? = null
    var delay: Long? = null
    var diagnosisId_: String? = null
    var endTime: Long? = null
    var schedule: Long? = null
    var startTime: Long? = null
    var tp: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field is an error here, not a missing value. The also
        // block logs before the exception is thrown.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        1 -> delay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delay", "delay",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        2 -> diagnosisId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosisId",
            "diagnosisId", reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        3 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        4 -> schedule = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedule",
            "schedule", reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        5 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        6 -> tp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tp", "tp",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so a missing-property error is raised only
    // after the whole object has been read.
    reader.endObject()
    // The fields are checked in argument order, so when several are missing, the first one in the
    // order data, delay, diagnosisId, endTime, schedule, startTime, tp is the one reported.
    return Http(
        data = data_ ?: throw Util.missingProperty("data_", "data",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        delay = delay ?: throw Util.missingProperty("delay", "delay",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        diagnosisId = diagnosisId_ ?: throw Util.missingProperty("diagnosisId", "diagnosisId",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        schedule = schedule ?: throw Util.missingProperty("schedule", "schedule",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") },
        tp = tp ?: throw Util.missingProperty("tp", "tp",
            reader).also { TraceLogger.info("kyhecc2_1693364399634") }
    ).also { TraceLogger.info("kyhecc2_1693364399634") }
  }

  override fun toString(): String {
    TraceLogger.debug("bagkkb1_1693364399634")
    return buildString(26) {
      append("GeneratedJsonAdapter(").append("Http").append(')')
    }
  }
}
