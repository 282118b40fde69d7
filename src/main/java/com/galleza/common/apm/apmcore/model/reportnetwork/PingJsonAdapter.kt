/*
 * Converts between JSON objects and Ping values through Moshi, and requires all seven keys to be
 * present and non-null. fromJson hands off to readPing, which stores each key in its own nullable
 * local as the reader walks the object and builds the Ping only once every local is filled. toJson
 * hands off to writePing, which writes the same seven keys in a fixed order. The three delegate
 * adapters come from the Moshi instance given at construction: one for PingData, one shared by all
 * Long fields and one shared by both String fields.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException

internal class PingJsonAdapter(moshi: Moshi) : JsonAdapter<Ping>(){
    /**
     * Key order matters: selectName returns the index of the matched key in this list, and the
     * when branches 0 to 6 in readPing depend on exactly this order, so inserting a key here
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "delay",
            "diagnosisId", "endTime", "schedule", "startTime", "tp")

    private val dataAdapter: JsonAdapter<PingData> = moshi.adapter(PingData::class.java,
            emptySet(), "data")

    /**
     * Shared by delay, endTime, schedule and startTime because all four are Long, both when
     * reading and when writing.
     */
    private val delayAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "delay")

    private val diagnosisIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "diagnosisId")

    /**
     * The trace calls after readPing run only when reading succeeds, because a missing or null key
     * throws out of readPing before them.
     */
    public override fun fromJson(reader: JsonReader): Ping {
      val ping = readPing(reader)
      TraceLogger.hit("lwfrzb1_1693364399643")
      TraceLogger.note("kbgrwd3_1693364399643")
      return ping
    }

    public override fun toJson(writer: JsonWriter, value: Ping?) {
      writePing(writer, value)
    }

    private fun readPing(reader: JsonReader): Ping {
      TraceLogger.note("nrempd3_1693364399643")
      TraceLogger.hit("pzijzb1_1693364399643")
      // Each local stays null until its key is read, and a key that appears twice keeps its later
      // value, so {"tp":"a","tp":"b"} yields "b".
      var data: PingData? = null
      var delay: Long? = null
      var diagnosisId: String? = null
      var endTime: Long? = null
      var schedule: Long? = null
      var startTime: Long? = null
      var tp: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              data = dataAdapter.fromJson(reader)
              // A JSON null for a key that is present is rejected here instead of falling through
              // to the missing-key checks, so the error tells an explicit null apart from an
              // absent key.
              if (data == null) {
                  throw Util.unexpectedNull("data_", "data", reader)
              }
          }
          1 -> {
              delay = delayAdapter.fromJson(reader)
              if (delay == null) {
                  throw Util.unexpectedNull("delay", "delay", reader)
              }
          }
          2 -> {
              diagnosisId = diagnosisIdAdapter.fromJson(reader)
              if (diagnosisId == null) {
                  throw Util.unexpectedNull("diagnosisId", "diagnosisId", reader)
              }
          }
          3 -> {
              endTime = delayAdapter.fromJson(reader)
              if (endTime == null) {
                  throw Util.unexpectedNull("endTime", "endTime", reader)
              }
          }
          4 -> {
              schedule = delayAdapter.fromJson(reader)
              if (schedule == null) {
                  throw Util.unexpectedNull("schedule", "schedule", reader)
              }
          }
          5 -> {
              startTime = delayAdapter.fromJson(reader)
              if (startTime == null) {
                  throw Util.unexpectedNull("startTime", "startTime", reader)
              }
          }
          6 -> {
              tp = diagnosisIdAdapter.fromJson(reader)
              if (tp == null) {
                  throw Util.unexpectedNull("tp", "tp", reader)
              }
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value, nested objects or arrays included, so the loop
            // resumes at the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // The checks run in key order, so an empty object {} fails on data first and reports only
      // that key.
      if (data == null) {
          throw Util.missingProperty("data_", "data", reader)
      }
      if (delay == null) {
          throw Util.missingProperty("delay", "delay", reader)
      }
      if (diagnosisId == null) {
          throw Util.missingProperty("diagnosisId", "diagnosisId", reader)
      }
      if (endTime == null) {
          throw Util.missingProperty("endTime", "endTime", reader)
      }
      if (schedule == null) {
          throw Util.missingProperty("schedule", "schedule", reader)
      }
      if (startTime == null) {
          throw Util.missingProperty("startTime", "startTime", reader)
      }
      if (tp == null) {
          throw Util.missingProperty("tp", "tp", reader)
      }
      // The checks above smart-cast every local to non-null here.
      return Ping(
          data = data,
          delay = delay,
          diagnosisId = diagnosisId,
          endTime = endTime,
          schedule = schedule,
          startTime = startTime,
          tp = tp
      )
    }
    
    
    @Throws(IOException::class)
    private fun writePing(writer: JsonWriter, value_: Ping?) {
      // A null Ping is refused, and callers that must write null need the null-safe wrapper named
      // in the message.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in options order and all are always present, so output from writePing
      // reads back through readPing without a missing-key error.
      writer.beginObject()
      writer.name("data")
      dataAdapter.toJson(writer, value_.data)
      writer.name("delay")
      delayAdapter.toJson(writer, value_.delay)
      writer.name("diagnosisId")
      diagnosisIdAdapter.toJson(writer, value_.diagnosisId)
      writer.name("endTime")
      delayAdapter.toJson(writer, value_.endTime)
      writer.name("schedule")
      delayAdapter.toJson(writer, value_.schedule)
      writer.name("startTime")
      delayAdapter.toJson(writer, value_.startTime)
      writer.name("tp")
      diagnosisIdAdapter.toJson(writer, value_.tp)
      writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(Ping), and 26 is exactly that label's length,
     * used as the builder's starting capacity.
     */
    public override fun toString(): String {
      val text = buildString(26) {
        append("GeneratedJsonAdapter(").append("Ping").append(')')
      }
      TraceLogger.mark("rkdwxa0_1693364399643")
      return text
    }
}
