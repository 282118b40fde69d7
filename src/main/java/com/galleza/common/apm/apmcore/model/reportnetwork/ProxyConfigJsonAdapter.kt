/*
 * Reads and writes ProxyConfig as JSON through Moshi, where switch and ev are required and
 * non-null while switch_threshold and allow_path_v2 may be absent or null. fromJson hands off to
 * readProxyConfig, which fills one local per key, skips unknown keys, then checks the two required
 * locals before building the object. toJson hands off to writeProxyConfig, which writes all four
 * keys in a fixed order. The Kotlin names errorLimit and allowPath differ from their JSON keys, so
 * the options list and the writer both use the JSON names.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException

internal class ProxyConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProxyConfig>(){
    private val options: JsonReader.Options = JsonReader.Options.of("switch",
            "ev", "switch_threshold", "allow_path_v2")

    private val switchAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "switch")

    private val evAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ev")

    /**
     * Uses the boxed Integer type so this adapter can return null for switch_threshold, unlike
     * switchAdapter.
     */
    private val errorLimitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "errorLimit")

    /**
     * Built from the parameterized type List<HtsAllowPath> so Moshi supplies a list adapter whose
     * elements are read as HtsAllowPath.
     */
    private val allowPathAdapter: JsonAdapter<List<HtsAllowPath>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HtsAllowPath::class.java),
            emptySet(), "allowPath")

    public override fun fromJson(reader: JsonReader): ProxyConfig {
      TraceLogger.mark("xvwgea0_1693364399646")
      return readProxyConfig(reader)
    }

    public override fun toJson(writer: JsonWriter, value: ProxyConfig?) {
      writeProxyConfig(writer, value)
    }

    private fun readProxyConfig(reader: JsonReader): ProxyConfig {
      var switch: Int? = null
      var ev: String? = null
      var errorLimit: Int? = null
      var allowPath: List<HtsAllowPath>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              switch = switchAdapter.fromJson(reader)
              if (switch == null) {
                  val error = Util.unexpectedNull("switch", "switch", reader)
                  TraceLogger.hit("nhjwnb1_1693364399646")
                  throw error
              }
          }
          1 -> {
              ev = evAdapter.fromJson(reader)
              if (ev == null) {
                  val error = Util.unexpectedNull("ev", "ev", reader)
                  TraceLogger.hit("nhjwnb1_1693364399646")
                  throw error
              }
          }
          // The optional keys have no null check, so a JSON null leaves the local null, the same
          // result as an absent key.
          2 -> errorLimit = errorLimitAdapter.fromJson(reader)
          3 -> allowPath = allowPathAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Only switch and ev are required: {"switch":1,"ev":"x"} passes and yields errorLimit and
      // allowPath as null.
      if (switch == null) {
          val error = Util.missingProperty("switch", "switch", reader)
          TraceLogger.hit("nhjwnb1_1693364399646")
          throw error
      }
      if (ev == null) {
          val error = Util.missingProperty("ev", "ev", reader)
          TraceLogger.hit("nhjwnb1_1693364399646")
          throw error
      }
      val config = ProxyConfig(
          switch = switch,
          ev = ev,
          errorLimit = errorLimit,
          allowPath = allowPath
      )
      TraceLogger.hit("nhjwnb1_1693364399646")
      return config
    }
    
    
    @Throws(IOException::class)
    private fun writeProxyConfig(writer: JsonWriter, value_: ProxyConfig?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("switch")
      switchAdapter.toJson(writer, value_.switch)
      writer.name("ev")
      // ev and allowPath are private on ProxyConfig, so they are read through their getters.
      evAdapter.toJson(writer, value_.getEv())
      writer.name("switch_threshold")
      errorLimitAdapter.toJson(writer, value_.errorLimit)
      writer.name("allow_path_v2")
      allowPathAdapter.toJson(writer, value_.getAllowPath())
      writer.endObject()
    }

    override fun toString(): String {
      TraceLogger.touch("yxpxuc2_1693364399646")
      // Returns GeneratedJsonAdapter(ProxyConfig), and 33 is exactly that label's length.
      val text = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProxyConfig").append(')')
      }
      TraceLogger.touch("yxpxuc2_1693364399646")
      return text
    }
}
