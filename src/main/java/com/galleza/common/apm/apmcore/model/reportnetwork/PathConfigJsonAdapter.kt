/*
 * Reads and writes a PathConfig as an object with a single "path" name. fromJson and toJson only
 * add trace calls around readPathConfig and writePathConfig. Unlike the stricter adapters beside
 * it, this one never requires "path": a missing name or a JSON null yields PathConfig(null)
 * instead of an error.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PathConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PathConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "path")

  override fun fromJson(reader: JsonReader): PathConfig {
    TraceLogger.warn("vhuand3_1693364399637")
    TraceLogger.verbose("owsaaa0_1693364399637")
    return readPathConfig(reader)
  }

  override fun toJson(writer: JsonWriter, value_: PathConfig?) {
    TraceLogger.info("xdhxlc2_1693364399637")
    writePathConfig(writer, value_)
  }

  /**
   * The reader must be at the start of an object; when "path" is repeated, the last value wins.
   */
  fun readPathConfig(reader: JsonReader): PathConfig {
    reader.beginObject()
    var path: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made, so a JSON null simply leaves path null.
        0 -> path = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PathConfig(
        path = path
    )
  }

  fun writePathConfig(writer: JsonWriter, value_: PathConfig?) {
    // Only the PathConfig itself must be non-null; a null path inside it is passed on to
    // stringAdapter.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  override fun toString(): String {
    TraceLogger.verbose("brhmra0_1693364399637")
    val text = buildString(32) {
      append("GeneratedJsonAdapter(").append("PathConfig").append(')')
    }
    TraceLogger.verbose("brhmra0_1693364399637")
    return text
  }
}
