/*
 * Reads and writes SlaConfig as JSON through Moshi, treating both path_cfg and master_switch as
 * optional. fromJson fills two nullable locals while walking the object and never throws for a
 * missing or null key, so {} yields SlaConfig(null, null). toJson writes both keys through
 * writeSlaConfig and then makes trace calls.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.trace.TraceLogger
import java.io.IOException

internal class SlaConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SlaConfig>(){
    private val options: JsonReader.Options = JsonReader.Options.of("path_cfg",
            "master_switch")

    private val pathConfigAdapter: JsonAdapter<List<PathConfig>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PathConfig::class.java),
            emptySet(), "pathConfig")

    /**
     * The boxed Integer type lets master_switch be null.
     */
    private val switchAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "switch")

    public override fun fromJson(reader: JsonReader): SlaConfig {
      TraceLogger.note("fbjiad3_1693364399662")
      TraceLogger.touch("sypvec2_1693364399662")
      var pathConfig: List<PathConfig>? = null
      var switch: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A repeated key keeps its later value, and a JSON null is accepted as is.
          0 -> pathConfig = pathConfigAdapter.fromJson(reader)
          1 -> switch = switchAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return SlaConfig(
          pathConfig = pathConfig,
          switch = switch
      )
    }

    public override fun toJson(writer: JsonWriter, value: SlaConfig?) {
      writeSlaConfig(writer, value)
      // These trace calls run only after writing finishes, because a null value throws out of
      // writeSlaConfig before them.
      TraceLogger.hit("ajlfnb1_1693364399662")
      TraceLogger.note("befsed3_1693364399662")
    }

    
    
    @Throws(IOException::class)
    private fun writeSlaConfig(writer: JsonWriter, value_: SlaConfig?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("path_cfg")
      pathConfigAdapter.toJson(writer, value_.pathConfig)
      writer.name("master_switch")
      // switch is private on SlaConfig, so it is read through getSwitch, which makes its own trace
      // calls each time.
      switchAdapter.toJson(writer, value_.getSwitch())
      writer.endObject()
    }

    public override fun toString(): String {
      TraceLogger.note("qncrfd3_1693364399662")
      TraceLogger.note("tderqd3_1693364399662")
      // Returns GeneratedJsonAdapter(SlaConfig), and 31 is exactly that label's length.
      return buildString(31) {
        append("GeneratedJsonAdapter(").append("SlaConfig").append(')')
      }
    }
}
