/*
 * Converts ActivityDestroyEvent objects to and from JSON objects with seven named properties.
 * fromJson maps each name to an index with selectName, stores values in nullable locals, and
 * clears a mask bit when eventTime is seen. When the object closes, it calls the constructor
 * directly, or, if eventTime was absent, calls the synthetic defaults constructor found by
 * reflection and cached in constructorRef. toJson writes the properties back in the same fixed
 * order.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class ActivityDestroyEventJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDestroyEvent>() {
  /**
   * selectName returns each name's position in this list, and the when branches in fromJson rely
   * on it; reordering either one breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
      "sceneName", "parentSceneId", "sessionId", "parentSceneName", "visibleDuration")

  /**
   * Used for eventTime, sceneId, sessionId and visibleDuration; a JSON null comes back as null,
   * and fromJson turns that into an unexpectedNull error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  /**
   * The boxed Long type lets parentSceneId hold a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parentSceneId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentSceneName")

  /**
   * Cached after the first reflective lookup; volatile so a stored reference is visible to other
   * threads, though simultaneous first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ActivityDestroyEvent>? = null

  override fun fromJson(reader: JsonReader): ActivityDestroyEvent {
    var result: ActivityDestroyEvent // initialize local vars with the constructor's parameters
    // 0L is only a placeholder for the primitive slot; if eventTime is absent, the mask makes the
    // constructor substitute System.currentTimeMillis().
    var eventTime: Long? = 0L
    var sceneId: Long? = null
    var sceneName: String? = null
    var parentSceneId: Long? = null
    var sessionId: Long? = null
    var parentSceneName: String? = null
    var visibleDuration: Long? = null
    // Only bit 0x1, for eventTime, is ever cleared, because eventTime is the only constructor
    // parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
              "eventTime", reader)
            mask0 = mask0 and (0x1.inv())
        }
        1 -> sceneId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId",
              "sceneId", reader)
        2 -> sceneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneName",
              "sceneName", reader)
        3 -> {
            parentSceneId = nullableLongAdapter.fromJson(reader)
        }
        4 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        5 -> parentSceneName = nullableStringAdapter.fromJson(reader)
        // visibleDuration has no default, so a JSON null fails here, and an absent value fails
        // after the loop with missingProperty.
        6 -> visibleDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0x1 cleared, so the direct constructor runs exactly when eventTime
    // appeared; an object without it keeps mask0 at -1 and goes reflective, where the default
    // timestamp applies.
    result = if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      ActivityDestroyEvent(
        eventTime = eventTime!!,
        sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
        sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
        parentSceneId = parentSceneId,
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        parentSceneName = parentSceneName,
        visibleDuration = visibleDuration ?: throw Util.missingProperty("visibleDuration", "visibleDuration", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ActivityDestroyEvent> = this.constructorRef
          ?: ActivityDestroyEvent::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, /* eventTime */
            Long::class.javaPrimitiveType, /* sceneId */
            String::class.java, /* sceneName */
            Long::class.javaObjectType, /* parentSceneId */
            Long::class.javaPrimitiveType, /* sessionId */
            String::class.java, /* parentSceneName */
            Long::class.javaPrimitiveType, /* visibleDuration */
            Int::class.javaPrimitiveType, /* mask0 */
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The parameter types in the lookup must match the synthetic constructor's signature: the
      // seven properties, the Int mask and the DefaultConstructorMarker, for which null is passed.
      localConstructor.newInstance(
        eventTime,
        sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
        sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
        parentSceneId,
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        parentSceneName,
        visibleDuration ?: throw Util.missingProperty("visibleDuration", "visibleDuration", reader),
        mask0,
        null
      )
    }
    // Reached only when construction succeeds.
    TraceLogger.note("zlaxqd3_1693364400071")
    TraceLogger.trace("kfbdsb1_1693364400071")
    return result
  }

  /**
   * The trace call runs before the null check, so it happens even for a null value that is then
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ActivityDestroyEvent?) {
    TraceLogger.record("pcrrdc2_1693364400071")
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Reading eventTime and visibleDuration through their public getters runs their TraceLogger
    // calls on every write; null nullable properties are omitted by Moshi's writer unless
    // serializeNulls is on.
    writer.beginObject()
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("sceneId")
    longAdapter.toJson(writer, value_.sceneId)
    writer.name("sceneName")
    stringAdapter.toJson(writer, value_.sceneName)
    writer.name("parentSceneId")
    nullableLongAdapter.toJson(writer, value_.parentSceneId)
    writer.name("sessionId")
    longAdapter.toJson(writer, value_.sessionId)
    writer.name("parentSceneName")
    nullableStringAdapter.toJson(writer, value_.parentSceneName)
    writer.name("visibleDuration")
    longAdapter.toJson(writer, value_.visibleDuration)
    writer.endObject()
  }

  override fun toString(): String {
    val result = "GeneratedJsonAdapter(ActivityDestroyEvent)"
    TraceLogger.mark("xgehea0_1693364400071")
    TraceLogger.record("uqvrhc2_1693364400071")
    return result
  }
}
