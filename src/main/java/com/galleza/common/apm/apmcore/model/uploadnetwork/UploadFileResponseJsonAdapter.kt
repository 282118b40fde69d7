/*
 * A Moshi adapter for UploadFileResponse that maps the JSON keys dm_error, error_msg and url.
 * fromJson and toJson log through TraceLogger and hand off to readUploadFileResponse and
 * writeUploadFileResponse. Reading needs all three keys to be present with non-null values and
 * skips any others. Writing emits the three keys in that same order.
 */
package com.galleza.common.apm.apmcore.model.uploadnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class UploadFileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFileResponse>() {
  override fun fromJson(reader: JsonReader): UploadFileResponse {
    TraceLogger.mark("rwmwkd3_1693364399737");
    val response = readUploadFileResponse(reader)
    TraceLogger.mark("rwmwkd3_1693364399737");
    return response
  }

  override fun toJson(writer: JsonWriter, value: UploadFileResponse?) {
    TraceLogger.mark("xzifxd3_1693364399737");
    writeUploadFileResponse(writer,value)
  }

  override fun toString(): String  = "GeneratedJsonAdapter(UploadFileResponse)" 

  /**
   * The position of each name is the case number that selectName returns below.
   */
  private val options: JsonReader.Options =JsonReader.Options.of("dm_error","error_msg","url")

  private val intAdapter: JsonAdapter<Int> =moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "dmError")

  /**
   * This adapter is shared by errorMsg and url.
   */
  private val stringAdapter: JsonAdapter<String> =moshi.adapter<String>(java.lang.String::class.java, emptySet(), "errorMsg")

  /**
   * Example: {"dm_error":0,"url":"u","extra":true} skips the extra key and then fails with
   * missingProperty, which reports errorMsg under its JSON name error_msg.
   */
  fun readUploadFileResponse(reader: JsonReader): UploadFileResponse {
    TraceLogger.end("ujvgjb1_1693364399737")
    TraceLogger.check("iffeta0_1693364399737")
    reader.beginObject()
    var dmError: Int? = null
    var errorMsg: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here, and the error names both the Kotlin and the JSON property.
          dmError  = intAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("dmError","dm_error",reader)
        }
        1 -> {
          errorMsg  = stringAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("errorMsg","error_msg",reader)
        }
        2 -> {
          url  = stringAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("url","url",reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any missing-property error is raised.
    reader.endObject()
    return UploadFileResponse(
          dmError  ?:
              throw Util.missingProperty("dmError","dm_error",reader),
          errorMsg  ?:
              throw Util.missingProperty("errorMsg","error_msg",reader),
          url  ?:
              throw Util.missingProperty("url","url",reader))
  }

  /**
   * A null value throws instead of being written as JSON null; use nullSafe to allow null.
   */
  fun writeUploadFileResponse(writer: JsonWriter,value_: UploadFileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dm_error")
    // dmError is private in UploadFileResponse, so it is read through getDmError, which also makes
    // that method's TraceLogger calls.
    intAdapter.toJson(writer, value_.getDmError())
    writer.name("error_msg")
    stringAdapter.toJson(writer, value_.errorMsg)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
