/*
 * Converts LagAbnormalInfo to and from a JSON object keyed ROM and anrLagInfo, handing values to
 * String and LagData adapters from the given Moshi. fromJson records in a bit mask whether ROM was
 * read. If it was, it calls the constructor directly; otherwise it reflects the Kotlin defaults
 * constructor so ROM gets its device-type default. toJson writes both keys in fixed order.
 */
package com.galleza.common.apm.apmlag.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

internal class LagAbnormalInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LagAbnormalInfo>() {

  /**
   * selectName yields 0 for ROM, 1 for anrLagInfo and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ROM",
      "anrLagInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ROM")

  private val lagDataAdapter: JsonAdapter<LagData> = moshi.adapter<LagData>(LagData::class.java,
      emptySet(), "anrLagInfo")

  /**
   * The constructor is reflected once and reused; a concurrent first call merely repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LagAbnormalInfo>? = null

  override fun fromJson(reader: JsonReader): LagAbnormalInfo {
    TraceLogger.mark("icwhzb1_1693364401867")
    TraceLogger.mark("hkdjtb1_1693364401867")
    var ROM: String? = null
    var anrLagInfo: LagData? = null
    // Only bit 0 (ROM) is ever cleared, so reading ROM leaves the mask at exactly -2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for ROM throws here rather than falling back to the default.
          ROM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ROM", "ROM",
              reader)
          // Clear bit 0: ROM was present, so its default value is not needed
          mask = mask and (1.inv())
        }
        1 -> anrLagInfo = lagDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anrLagInfo",
            "anrLagInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present the mask is -2 and this branch runs; with no ROM it stays -1
    // and the reflective path runs with ROM null.
    return if (mask == 1.inv()) {
      LagAbnormalInfo(
          ROM = ROM as String,
          anrLagInfo = anrLagInfo ?: throw Util.missingProperty("anrLagInfo", "anrLagInfo",
              reader)
      )
    } else {
      val localConstructor: Constructor<LagAbnormalInfo> = this.constructorRef ?:
          LagAbnormalInfo::class.java.getDeclaredConstructor(String::class.java,
              LagData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Set mask bits tell the defaults constructor which arguments to replace; the final null
      // fills the marker parameter.
      localConstructor.newInstance(
          ROM,
          anrLagInfo ?: throw Util.missingProperty("anrLagInfo", "anrLagInfo", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, abnormalInfo: LagAbnormalInfo?) {
    if (abnormalInfo == null) {
      TraceLogger.note("vahkga0_1693364401867")
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ROM")
    stringAdapter.toJson(writer, abnormalInfo.ROM)
    writer.name("anrLagInfo")
    lagDataAdapter.toJson(writer, abnormalInfo.anrLagInfo)
    writer.endObject()
    TraceLogger.note("vahkga0_1693364401867")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"LagAbnormalInfo"})"

}
