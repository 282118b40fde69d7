/*
 * Converts a DialogDismissEvent to and from a JSON object with seven keys using Moshi. fromJson
 * reads keys in any order into nullable locals and rejects explicit nulls. It records in a bit
 * mask whether eventTime arrived, then builds the event through either the public constructor or
 * the cached defaults constructor, so a missing eventTime takes its declared default. toJson hands
 * off to writeEvent and logs trace calls only after the write succeeds. One Long adapter and one
 * String adapter serve every field.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import app.trace.TraceLogger

@Suppress("Unused", "SpellCheckingInspection")
public class DialogDismissEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<DialogDismissEvent>() {
  /**
   * The key order fixes the index that selectName returns, so it must match the when branches 0 to
   * 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
      "sceneId", "sceneName", "parentSceneId", "sessionId", "parentSceneName",
      "visibleDurations")

  /**
   * This one adapter decodes and encodes all five Long fields, not just eventTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  /**
   * Starts null and is filled on the first read that lacks eventTime. Two threads racing here at
   * worst both do the same lookup and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DialogDismissEvent>? = null

  /**
   * If writeEvent throws, the two trace calls after it are skipped.
   */
  override fun toJson(writer: JsonWriter, value_: DialogDismissEvent?): Unit {
    writeEvent(writer, value_)
    TraceLogger.record("khiyqa0_1693364400134")
    TraceLogger.note("lrmfub1_1693364400134")
  }

  override fun fromJson(reader: JsonReader): DialogDismissEvent {
    TraceLogger.trace("iwqrzd3_1693364400134")
    // Starts at 0L rather than null. It is only a placeholder for the defaults constructor, which
    // ignores it while bit 0 of mask0 is still set.
    var eventTime_: Long? = 0L
    var sceneId_: Long? = null
    var sceneName_: String? = null
    var parentSceneId_: Long? = null
    var sessionId_: Long? = null
    var parentSceneName_: String? = null
    var visibleDurations_: Long? = null
    // All bits start set, and only bit 0 (eventTime) is ever cleared. For example, reading
    // eventTime turns -1 into 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventTime_ = longAdapter.fromJson(reader)
          if (eventTime_ == null) {
            // An explicit JSON null is an error, not a request for the default. Only an absent key
            // lets eventTime fall back to its default.
            throw Util.unexpectedNull("eventTime", "eventTime", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // The remaining six fields have no defaults and no mask bit. Their absence is caught
          // after endObject, not here.
          sceneId_ = longAdapter.fromJson(reader)
          if (sceneId_ == null) {
            throw Util.unexpectedNull("sceneId", "sceneId", reader)
          }
        }
        2 -> {
          sceneName_ = stringAdapter.fromJson(reader)
          if (sceneName_ == null) {
            throw Util.unexpectedNull("sceneName", "sceneName", reader)
          }
        }
        3 -> {
          parentSceneId_ = longAdapter.fromJson(reader)
          if (parentSceneId_ == null) {
            throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
          }
        }
        4 -> {
          sessionId_ = longAdapter.fromJson(reader)
          if (sessionId_ == null) {
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
          }
        }
        5 -> {
          parentSceneName_ = stringAdapter.fromJson(reader)
          if (parentSceneName_ == null) {
            throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
          }
        }
        6 -> {
          visibleDurations_ = longAdapter.fromJson(reader)
          if (visibleDurations_ == null) {
            throw Util.unexpectedNull("visibleDurations", "visibleDurations", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so extra keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    // Must run after the loop so the reader is positioned past the closing brace before any
    // required-field check throws.
    reader.endObject()
    // Equality holds only when eventTime was read. Then every value is known and no reflection is
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DialogDismissEvent(
          eventTime = eventTime_!!,
          sceneId = sceneId_ ?: throw Util.missingProperty("sceneId", "sceneId", reader),
          sceneName = sceneName_ ?: throw Util.missingProperty("sceneName", "sceneName", reader),
          parentSceneId = parentSceneId_ ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
          sessionId = sessionId_ ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          parentSceneName = parentSceneName_ ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
          visibleDurations = visibleDurations_ ?: throw Util.missingProperty("visibleDurations", "visibleDurations", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The parameter list must mirror DialogDismissEvent's constructor order and types, followed
      // by the Int mask and the marker. Any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      localConstructor = DialogDismissEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    val constructor = localConstructor
    // The required-field checks run before the reflective call. Passing mask0 with bit 0 set makes
    // the constructor substitute eventTime's default, for example when the JSON holds only the
    // other six keys.
    val result = constructor.newInstance(
        eventTime_,
        sceneId_ ?: throw Util.missingProperty("sceneId", "sceneId", reader),
        sceneName_ ?: throw Util.missingProperty("sceneName", "sceneName", reader),
        parentSceneId_ ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
        sessionId_ ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        parentSceneName_ ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
        visibleDurations_ ?: throw Util.missingProperty("visibleDurations", "visibleDurations", reader),
        mask0,
        /* DefaultConstructorMarker */ null)
    return result
  }

  /**
   * Writes all seven keys every time, in the same order as options, with no null handling for
   * individual fields.
   */
  fun writeEvent(writer: JsonWriter, value_: DialogDismissEvent?) {
    if (value_ == null) {
      // A null event is refused instead of being written as JSON null, and the trace call runs
      // before the throw.
      val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      TraceLogger.trace("vonpjd3_1693364400134")
      throw exception
    }
    writer.beginObject()
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("sceneId")
    longAdapter.toJson(writer, value_.sceneId)
    writer.name("sceneName")
    stringAdapter.toJson(writer, value_.sceneName)
    writer.name("parentSceneId")
    longAdapter.toJson(writer, value_.parentSceneId)
    writer.name("sessionId")
    longAdapter.toJson(writer, value_.sessionId)
    writer.name("parentSceneName")
    stringAdapter.toJson(writer, value_.parentSceneName)
    writer.name("visibleDurations")
    longAdapter.toJson(writer, value_.visibleDurations)
    writer.endObject()
    // Reached only after the closing brace is written.
    TraceLogger.trace("vonpjd3_1693364400134")
  }

  /**
   * Returns the same fixed text for every instance, whatever the adapter's state.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DialogDismissEvent").append(')')
  }
}
