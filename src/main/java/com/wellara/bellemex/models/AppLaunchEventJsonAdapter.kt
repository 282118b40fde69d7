/*
 * Converts AppLaunchEvent objects to and from JSON with Moshi, recording TraceLogger markers on
 * some paths. fromJson and toJson delegate to readEvent and writeEvent. readEvent collects values
 * into locals while mask0 tracks which of the three defaulted parameters were present. It then
 * calls the primary constructor or a cached reflective defaults constructor. The adapters built as
 * fields are shared by reading and writing.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.trace.TraceLogger
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

class AppLaunchEventJsonAdapter(moshi: Moshi) : JsonAdapter<AppLaunchEvent?>() {
  /**
   * Indexes here drive the when branches; unlike ActivityResumeEventJsonAdapter, sessionId is
   * index 3 and parentSceneId index 4, so branches cannot be copied between the two.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
      "sceneName", "sessionId", "parentSceneId", "parentSceneName")

  private val eventTimeAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "eventTime")

  private val sceneNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sceneName")

  /**
   * Boxed Long, allowing a null parentSceneId.
   */
  private val parentSceneIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "parentSceneId")

  private val parentSceneNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "parentSceneName")

  /**
   * Cached after the first lookup; Volatile publishes it across threads, and racing lookups find
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AppLaunchEvent>? = null

  /**
   * Both markers are recorded before reading, so they appear even when readEvent throws.
   */
  override fun fromJson(reader: JsonReader): AppLaunchEvent? {
    TraceLogger.point("iitbsd3_1693364400103")
    TraceLogger.mark("prflkb1_1693364400103")
    return readEvent(reader)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AppLaunchEvent?) {
    writeEvent(writer, value)
  }

  fun readEvent(reader: JsonReader): AppLaunchEvent {
    TraceLogger.mark("ibbgrb1_1693364400103")
    TraceLogger.mark("dfyarb1_1693364400103")
    var eventTime : Long = 0
    var sceneId: Long? = null
    var sceneName: String? = null
    var sessionId: Long? = null
    var parentSceneId: Long? = null
    var parentSceneName: String? = null

    // Bits follow the constructor positions of the defaulted parameters: bit 0 eventTime, bit 4
    // parentSceneId, bit 5 parentSceneName; a cleared bit means the key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventTime = eventTimeAdapter.fromJson(reader) ?: throw
          unexpectedNull("eventTime", "eventTime", reader)
          // Value was present, so the default is not used
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // The Long adapter is shared with eventTime; no bit is cleared since sceneId has no
          // default and its absence is checked after the loop.
          sceneId = eventTimeAdapter.fromJson(reader) ?: throw
          unexpectedNull("sceneId", "sceneId", reader)
        }
        2 -> {
          sceneName = sceneNameAdapter.fromJson(reader) ?: throw
          unexpectedNull("sceneName", "sceneName", reader)
        }
        3 -> {
          sessionId = eventTimeAdapter.fromJson(reader) ?: throw
          unexpectedNull("sessionId", "sessionId", reader)
        }
        4 -> {
          // The following mask step clears bit 4 (value 16) even when the JSON value is null, so
          // an explicit null is passed as the value.
          parentSceneId = parentSceneIdAdapter.fromJson(reader)
          // Value was present (possibly null), so the default is not used
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          parentSceneName = parentSceneNameAdapter.fromJson(reader)
          // Value was present (possibly null), so the default is not used
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          // skipValue consumes the entire value, nested arrays or objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus 1, 16 and 32 is -50, so this path needs all three defaulted keys present; missing
    // required keys throw missingProperty on either path.
    return if (mask0 == -50) {
      // All parameters with defaults are set, invoke the constructor directly
      AppLaunchEvent(
        eventTime = eventTime,
        sceneId = sceneId ?: throw missingProperty("sceneId", "sceneId", reader),
        sceneName = sceneName ?: throw missingProperty("sceneName", "sceneName", reader),
        sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
        parentSceneId = parentSceneId,
        parentSceneName = parentSceneName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, looked up once and cached
      val localConstructor = constructorRef ?: AppLaunchEvent::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType,
        String::class.java,
        Long::class.javaPrimitiveType,
        Long::class.javaObjectType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }

      // Example: JSON without eventTime but with both parent keys leaves mask0 at -49, so bit 0 is
      // set and the constructor uses System.currentTimeMillis() for eventTime.
      localConstructor.newInstance(
        eventTime,
        sceneId ?: throw missingProperty("sceneId", "sceneId", reader),
        sceneName ?: throw missingProperty("sceneName", "sceneName", reader),
        sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
        parentSceneId,
        parentSceneName,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  @Throws(IOException::class)
  fun writeEvent(writer: JsonWriter, value: AppLaunchEvent?) {
    // A null value throws NullPointerException with this message, so the !! below never fails.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("eventTime")
    eventTimeAdapter.toJson(writer, value!!.eventTime)
    writer.name("sceneId")
    eventTimeAdapter.toJson(writer, value.sceneId)
    writer.name("sceneName")
    sceneNameAdapter.toJson(writer, value.sceneName)
    writer.name("sessionId")
    eventTimeAdapter.toJson(writer, value.sessionId)
    writer.name("parentSceneId")
    parentSceneIdAdapter.toJson(writer, value.parentSceneId)
    writer.name("parentSceneName")
    parentSceneNameAdapter.toJson(writer, value.parentSceneName)
    writer.endObject()
  }

  override fun toString(): String {
    // 36 is the exact length: 21 prefix characters, 14 of class name and one parenthesis.
    val sb = StringBuilder(36)
    sb.append("GeneratedJsonAdapter(").append("AppLaunchEvent").append(')')
    val result = sb.toString()
    TraceLogger.point("ktibhd3_1693364400103")
    TraceLogger.mark("pprtmb1_1693364400103")
    return result
  }
}
