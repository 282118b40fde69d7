/*
 * Converts ActivityResumeEvent objects to and from JSON objects with Moshi, recording TraceLogger
 * markers along the way. fromJson and toJson only delegate to readEvent and writeEvent. readEvent
 * stores each matched key's value in a local and notes in mask0 whether eventTime was seen. It
 * then builds the event directly or through a reflectively found constructor cached in
 * constructorRef. The per-type adapters are built once as fields and shared by reading and
 * writing.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class ActivityResumeEventJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityResumeEvent?>() {
  /**
   * Key order fixes the indexes selectName returns, so the when branches 0 to 5 follow it; adding
   * or moving a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
      "sceneName", "parentSceneId", "sessionId", "parentSceneName")

  private val eventTimeAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "eventTime")

  private val sceneNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sceneName")

  /**
   * Boxed Long type, so parentSceneId may be null, unlike the values read through
   * eventTimeAdapter.
   */
  private val parentSceneIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "parentSceneId")

  private val parentSceneNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "parentSceneName")

  /**
   * Filled on the first reflective lookup; Volatile makes the stored value visible to other
   * threads, and threads that race each look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ActivityResumeEvent>? = null

  /**
   * Builds the event first, so this marker is recorded only after readEvent returns without
   * throwing.
   */
  override fun fromJson(reader: JsonReader): ActivityResumeEvent {
    val event = readEvent(reader)
    TraceLogger.mark("gvslqb1_1693364400100")
    return event
  }

  override fun toJson(writer: JsonWriter, value: ActivityResumeEvent?) {
    writeEvent(writer, value)
  }

  fun readEvent(reader: JsonReader): ActivityResumeEvent {
    var eventTime : Long = 0
    var sceneId: Long? = null
    var sceneName: String? = null
    var parentSceneId: Long? = null
    var sessionId: Long? = null
    var parentSceneName: String? = null

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result throws; the also block records a marker on the exception just before the
          // throw.
          eventTime = eventTimeAdapter.fromJson(reader) ?: throw unexpectedNull("eventTime",
            "eventTime", reader).also { TraceLogger.record("vpjtzc2_1693364400099") }
          // Bit 0 tracks eventTime: -1 and 0xfffffffe gives -2, so after the loop -1 means
          // eventTime was absent and -2 means present. No other key clears a bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sceneId = eventTimeAdapter.fromJson(reader) ?: throw unexpectedNull("sceneId", "sceneId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") }
        }
        2 -> {
          sceneName = sceneNameAdapter.fromJson(reader) ?: throw unexpectedNull("sceneName", "sceneName", reader).also { TraceLogger.record("vpjtzc2_1693364400099") }
        }
        3 -> {
          parentSceneId = parentSceneIdAdapter.fromJson(reader)
        }
        4 -> {
          sessionId = eventTimeAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId", "sessionId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") }
        }
        5 -> {
          parentSceneName = parentSceneNameAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName gave -1 for a key outside options, so the name and its value are both
          // consumed, leaving the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With eventTime read, the primary constructor is called directly; sceneId, sceneName and
    // sessionId still throw missingProperty if their keys never appeared.
    if(mask0 == -2) {
      val event = ActivityResumeEvent(
        eventTime = eventTime,
        sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        parentSceneId = parentSceneId,
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        parentSceneName = parentSceneName
      )
      TraceLogger.record("vpjtzc2_1693364400099")
      return event
    } else {
      // With eventTime absent, the synthetic defaults constructor receives mask0 and, by Kotlin's
      // convention, uses the declared default for each defaulted parameter whose bit is set. The
      // lookup's parameter types must match ActivityResumeEvent's constructor order, or
      // getDeclaredConstructor throws.
      val localConstructor: Constructor<ActivityResumeEvent> = constructorRef ?: ActivityResumeEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

      val event = localConstructor.newInstance(
        eventTime,
        sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        parentSceneId,
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader).also { TraceLogger.record("vpjtzc2_1693364400099") },
        parentSceneName,
        mask0,
        /* DefaultConstructorMarker */ null
      )
      TraceLogger.record("vpjtzc2_1693364400099")
      return event
    }
  }

  /**
   * Records a marker, rejects null, then writes all six keys in a fixed order and records a second
   * marker.
   */
  fun writeEvent(writer: JsonWriter, value: ActivityResumeEvent?) {
    TraceLogger.mark("aiiuzb1_1693364400100")
    if (value == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.").also { TraceLogger.mark("aiiuzb1_1693364400100") }
    }
    writer.beginObject()
    writer.name("eventTime")
    eventTimeAdapter.toJson(writer, value.eventTime)
    writer.name("sceneId")
    eventTimeAdapter.toJson(writer, value.sceneId)
    writer.name("sceneName")
    sceneNameAdapter.toJson(writer, value.sceneName)
    writer.name("parentSceneId")
    parentSceneIdAdapter.toJson(writer, value.parentSceneId)
    writer.name("sessionId")
    eventTimeAdapter.toJson(writer, value.sessionId)
    writer.name("parentSceneName")
    parentSceneNameAdapter.toJson(writer, value.parentSceneName)
    writer.endObject()
    TraceLogger.mark("aiiuzb1_1693364400100")
  }

  override fun toString(): String {
    // 41 is the exact length: 21 characters of prefix, 19 of class name and the closing
    // parenthesis.
    val sb = StringBuilder(41)
    sb.append("GeneratedJsonAdapter(").append("ActivityResumeEvent").append(')')
    val result = sb.toString()

    return result
  }
}
