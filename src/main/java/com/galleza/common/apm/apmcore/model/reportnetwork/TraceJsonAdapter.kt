/*
 * Converts Trace objects to and from JSON objects with seven keys through Moshi. fromJson and
 * toJson each make one TraceLogger call and then hand off to readTrace or writeTrace, which do all
 * the work. Reading matches each key by its position in options and sends its value to one of
 * three adapters that the fields share. Unknown keys are skipped, and every field must be present
 * and non-null. Writing emits all seven keys in a fixed order, using the same names that reading
 * accepts, so output from writeTrace can be read back by readTrace.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class TraceJsonAdapter(moshi: Moshi) : JsonAdapter<Trace>() {
  override fun fromJson(reader: JsonReader): Trace {
    TraceLogger.begin("nfhmtc2_1693364399734")
    return readTrace(reader)
  }

  override fun toJson(writer: JsonWriter, value: Trace?) {
    TraceLogger.end("xafbxb1_1693364399734")
    writeTrace(writer,value)
  }

  override fun toString(): String  = "GeneratedJsonAdapter(Trace)" .apply { TraceLogger.mark("zdukvd3_1693364399734");TraceLogger.begin("uqcsac2_1693364399734") }

  /**
   * The position of each name here is the case number that selectName returns in readTrace, so
   * reordering this list without changing the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options =JsonReader.Options.of("data","delay","diagnosisId","endTime","schedule","startTime","tp")

  private val traceDataAdapter: JsonAdapter<TraceData> =moshi.adapter<TraceData>(TraceData::class.java, emptySet(), "data")

  /**
   * This one instance reads and writes delay, endTime, schedule and startTime; the last argument
   * names only the first of them.
   */
  private val longAdapter: JsonAdapter<Long> =moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "delay")

  /**
   * This adapter is shared by diagnosisId and tp.
   */
  private val stringAdapter: JsonAdapter<String> =moshi.adapter<String>(java.lang.String::class.java, emptySet(), "diagnosisId")

   /**
    * Each local starts as null so that a missing key can be told apart from a present one. A key
    * given twice keeps its last value. Example: an object with every key but "tp" is read to its
    * end and then fails with missingProperty for tp, while "tp": null fails at once with
    * unexpectedNull.
    */
   fun readTrace(reader: JsonReader): Trace {
    reader.beginObject()
    var data_: TraceData? = null
    var delay: Long? = null
    var diagnosisId: String? = null
    var endTime: Long? = null
    var schedule: Long? = null
    var startTime: Long? = null
    var tp: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_  = traceDataAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("data_","data",reader)
        }
        1 -> {
          delay  = longAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("delay","delay",reader)
        }
        2 -> {
          diagnosisId  = stringAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("diagnosisId","diagnosisId",reader)
        }
        3 -> {
          endTime  = longAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("endTime","endTime",reader)
        }
        4 -> {
          schedule  = longAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("schedule","schedule",reader)
        }
        5 -> {
          startTime  = longAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("startTime","startTime",reader)
        }
        6 -> {
          tp  = stringAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("tp","tp",reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName() 
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the missing-property checks run, so those errors are
    // raised only after the whole object has been read.
    reader.endObject()
    return Trace(
        data_  ?:
            throw Util.missingProperty("data_","data",reader),
        delay  ?:
            throw Util.missingProperty("delay","delay",reader),
        diagnosisId  ?:
            throw Util.missingProperty("diagnosisId","diagnosisId",reader),
        endTime  ?:
            throw Util.missingProperty("endTime","endTime",reader),
        schedule  ?:
            throw Util.missingProperty("schedule","schedule",reader),
        startTime  ?:
            throw Util.missingProperty("startTime","startTime",reader),
        tp  ?:
            throw Util.missingProperty("tp","tp",reader))
  }

 /**
  * A null Trace is rejected with an exception instead of being written as JSON null; callers that
  * need null must wrap the adapter with nullSafe.
  */
 fun writeTrace(writer: JsonWriter,value_: Trace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Serialising the nested data is delegated to the TraceData adapter that Moshi supplied.
    traceDataAdapter.toJson(writer, value_.data)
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
}
