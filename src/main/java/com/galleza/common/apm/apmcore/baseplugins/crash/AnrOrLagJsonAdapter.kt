/*
 * Reads and writes AnrOrLag as a JSON object with Moshi. fromJson matches keys by index against
 * options, skips unknown keys, and records in mask0 whether systemDumpAnrTrace appeared. If it
 * appeared, the plain constructor is used; otherwise a cached reflective call to the defaults
 * constructor lets the data class apply its default. toJson always writes all three keys, nulls
 * included.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

import java.lang.reflect.Constructor

class AnrOrLagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnrOrLag>() {
  /**
   * Order matters: selectName returns 0, 1 and 2 for these names in this order, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("methodStack", "methodTimeCostStack",
      "systemDumpAnrTrace")

  private val methodStackAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "methodStack")

  /**
   * Used for both nullable string fields, methodTimeCostStack and systemDumpAnrTrace.
   */
  private val methodTimeCostStackAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "methodTimeCostStack")

  /**
   * Looked up once and then reused; two threads racing here may both resolve it, which only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AnrOrLag>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AnrOrLag").append(')') }

  override fun fromJson(reader: JsonReader): AnrOrLag {
    TraceLogger.mark("wnadra0_1693364399372")
    TraceLogger.record("yhommb1_1693364399372")
    var methodStack: String? = null
    var methodTimeCostStack: String? = null
    var systemDumpAnrTrace: String? = null
    // All bits set means every defaultable parameter takes its default. Bit 0x4 belongs to
    // systemDumpAnrTrace, the only parameter with a default. Clearing that bit marks that the key
    // appeared, so mask0 becomes -5 (0x4.inv()).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // methodStack is required and non-null: an explicit JSON null throws here, and a missing
        // key throws after the loop.
        0 -> methodStack = methodStackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodStack", "methodStack", reader)
        1 -> methodTimeCostStack = methodTimeCostStackAdapter.fromJson(reader)
        2 -> {
          systemDumpAnrTrace = methodTimeCostStackAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0x4.inv()) {
      return AnrOrLag(
          methodStack = methodStack ?: throw Util.missingProperty("methodStack",
              "methodStack", reader),
          methodTimeCostStack = methodTimeCostStack,
          systemDumpAnrTrace = systemDumpAnrTrace
      )
    }
    // Not every property was present: go through the synthetic defaults constructor
    val localConstructor: Constructor<AnrOrLag> = this.constructorRef
        ?: AnrOrLag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With bit 0x4 still set, the constructor uses the declared default for systemDumpAnrTrace;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        methodStack ?: throw Util.missingProperty("methodStack", "methodStack", reader),
        methodTimeCostStack,
        systemDumpAnrTrace,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnrOrLag?) {
    TraceLogger.mark("ziukpa0_1693364399372")
    TraceLogger.trace("ygoudc2_1693364399372")
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methodStack")
    methodStackAdapter.toJson(writer, value_.methodStack)
    writer.name("methodTimeCostStack")
    methodTimeCostStackAdapter.toJson(writer, value_.methodTimeCostStack)
    writer.name("systemDumpAnrTrace")
    methodTimeCostStackAdapter.toJson(writer, value_.systemDumpAnrTrace)
    writer.endObject()
    TraceLogger.mark("ziukpa0_1693364399372")
  }
}
