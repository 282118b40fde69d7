/*
 * Reads and writes CustomResumeEvent objects as JSON objects with six named fields through Moshi.
 * fromJson hands the reader to readEvent, which matches each name against options, passes each
 * value to a shared Long or String adapter, and tracks in a bit mask whether eventTime was seen. A
 * complete object is built with the primary constructor. An object without eventTime is built
 * reflectively through the Kotlin defaults constructor, which is looked up once and cached in
 * constructorRef. toJson goes through writeEvent, which writes all six fields in a fixed order.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class CustomResumeEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomResumeEvent>() {
  /**
   * The order of these names sets the indices that selectName returns, so it must match branches 0
   * to 5 in readEvent.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
      "sceneName", "parentSceneId", "sessionId", "parentSceneName")

  /**
   * One adapter serves all four Long fields: eventTime, sceneId, parentSceneId and sessionId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  /**
   * Volatile, so a constructor looked up on one thread is visible to other threads; threads that
   * race at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CustomResumeEvent>? = null

  /**
   * The exit trace runs only when readEvent returns normally; a thrown exception skips it.
   */
  override fun fromJson(reader: JsonReader): CustomResumeEvent {
    val retValue = readEvent(reader)
    TraceLogger.traceExit("rwigbd3_1693364400133")
    return retValue
  }

  override fun toJson(writer: JsonWriter, value: CustomResumeEvent?) {
    writeEvent(writer, value)
  }

  private fun readEvent(reader: JsonReader): CustomResumeEvent {
    var eventTime: Long? = 0L
    var sceneId: Long? = null
    var sceneName: String? = null
    var parentSceneId: Long? = null
    var sessionId: Long? = null
    var parentSceneName: String? = null
    // Bit 0 set means eventTime has not been read yet; no other field is tracked in the mask.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. An absent name is a different
        // case, and it fails after the loop with missingProperty.
        0 -> {
          eventTime =
              longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime",
              reader)
          // Clears bit 0: -1 and the inverse of 1 give -2, which has every bit set except the
          // lowest.
          mask = mask and (1.inv())
        }
        1 -> sceneId =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId", "sceneId", reader)
        2 -> sceneName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneName", "sceneName",
                reader)
        3 -> parentSceneId =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneId",
                "parentSceneId", reader)
        4 -> sessionId =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId",
                reader)
        5 -> parentSceneName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneName",
                "parentSceneName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means eventTime was read, so the primary constructor gets every value directly,
    // with no reflection.
    if (mask == -2) {
      @Suppress("UNCHECKED_CAST")
      return CustomResumeEvent(
          eventTime = eventTime!!,
          sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
          sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
          parentSceneId = parentSceneId ?: throw Util.missingProperty("parentSceneId",
              "parentSceneId", reader),
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          parentSceneName = parentSceneName ?: throw Util.missingProperty("parentSceneName",
              "parentSceneName", reader)
      )
    } else {
      // Reached only when eventTime was absent and mask is still -1. The defaults constructor
      // takes the six values, the mask int and a marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CustomResumeEvent> = this.constructorRef ?:
          CustomResumeEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Because bit 0 of the mask is set, Kotlin's defaults constructor ignores the 0L placeholder
      // for eventTime and uses the declared default; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          eventTime,
          sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
          sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
          parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName",
              reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null, so callers who need nulls must wrap
   * the adapter with nullSafe. Every field is written each time, in the same order as options.
   */
  private fun writeEvent(writer: JsonWriter, value: CustomResumeEvent?) {
    TraceLogger.traceEnter("enetcb1_1693364400133")
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventTime")
    longAdapter.toJson(writer, value.eventTime)
    writer.name("sceneId")
    longAdapter.toJson(writer, value.sceneId)
    writer.name("sceneName")
    stringAdapter.toJson(writer, value.sceneName)
    writer.name("parentSceneId")
    longAdapter.toJson(writer, value.parentSceneId)
    writer.name("sessionId")
    longAdapter.toJson(writer, value.sessionId)
    writer.name("parentSceneName")
    stringAdapter.toJson(writer, value.parentSceneName)
    writer.endObject()
  }

  override fun toString(): String {
    TraceLogger.tracePoint("aezqvc2_1693364400133")
    val retValue = buildString(39) {
      append("GeneratedJsonAdapter(")
      append("CustomResumeEvent")
      append(')')
    }
    TraceLogger.tracePoint("aezqvc2_1693364400133")
    return retValue
  }
}
