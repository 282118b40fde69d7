/*
 * Converts ActivityCreateEvent objects to and from JSON objects with seven named properties.
 * fromJson reads the names in any order into nullable locals and records in mask0 which of
 * eventTime and extraInfo were supplied. After the object closes, it builds the event either with
 * a direct constructor call or through the Kotlin synthetic defaults constructor, which it looks
 * up by reflection and caches in constructorRef. toJson writes every property back in a fixed
 * order through the Long and String adapters obtained from Moshi at construction.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class ActivityCreateEventJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityCreateEvent>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order: 0 is eventTime and 6 is extraInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
      "sceneName", "parentSceneId", "sessionId", "parentSceneName", "extraInfo")

  /**
   * Shared by eventTime, sceneId and sessionId for both reading and writing; a JSON null read
   * through it comes back as null, and fromJson turns that into an unexpectedNull error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  /**
   * The boxed Long type lets a JSON null for parentSceneId be kept as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parentSceneId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentSceneName")

  @Volatile
  private var constructorRef: Constructor<ActivityCreateEvent>? = null

  override fun fromJson(reader: JsonReader): ActivityCreateEvent {
    TraceLogger.trace("wuvuzb1_1693364400069")
    TraceLogger.note("kxrard3_1693364400069")
    var result: ActivityCreateEvent // initialize local vars with the constructor's parameters
    // 0L is a placeholder for the primitive constructor slot; when eventTime is absent, its mask
    // bit stays set and the constructor's default is used instead.
    var eventTime: Long? = 0L
    var sceneId: Long? = null
    var sceneName: String? = null
    var parentSceneId: Long? = null
    var sessionId: Long? = null
    var parentSceneName: String? = null
    var extraInfo: String? = null
    // Each cleared bit marks a defaulted parameter that the JSON supplied: 0x1 for eventTime and
    // 0x40 for extraInfo (parameter index 6); bits left set tell the synthetic constructor to
    // apply its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
              "eventTime", reader)
            mask0 = mask0 and (0x1.inv())
        }
        // A repeated name overwrites the earlier value; whether required values are present is
        // checked only after the whole object has been read.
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
        // An explicit null for extraInfo still clears its bit, so the null is passed through
        // rather than replaced by the default.
        6 -> {
            extraInfo = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -66 is -1 with bits 0x1 and 0x40 cleared, so the direct call happens only when both
    // eventTime and extraInfo were present; JSON with eventTime but no extraInfo leaves mask0 at
    // -2 and takes the reflective branch.
    result = if (mask0 == -66) {
      // All parameters with defaults are set, invoke the constructor directly
      ActivityCreateEvent(
        eventTime = eventTime!!,
        sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
        sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
        parentSceneId = parentSceneId,
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        parentSceneName = parentSceneName,
        extraInfo = extraInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ActivityCreateEvent> = this.constructorRef
          ?: ActivityCreateEvent::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, /* eventTime */
            Long::class.javaPrimitiveType, /* sceneId */
            String::class.java, /* sceneName */
            Long::class.javaObjectType, /* parentSceneId */
            Long::class.javaPrimitiveType, /* sessionId */
            String::class.java, /* parentSceneName */
            String::class.java, /* extraInfo */
            Int::class.javaPrimitiveType, /* mask0 */
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, then null for the
      // DefaultConstructorMarker slot; missing required properties throw before the call is made.
      localConstructor.newInstance(
        eventTime,
        sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
        sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
        parentSceneId,
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        parentSceneName,
        extraInfo,
        mask0,
        null
      )
    }
    // Reached only when parsing and construction succeed; any thrown error skips it.
    TraceLogger.trace("gikrvb1_1693364400068")
    return result
  }

  /**
   * Writes all seven names in options order; a null nullable property is passed to the writer as
   * null, which Moshi omits unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: ActivityCreateEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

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
    writer.name("extraInfo")
    nullableStringAdapter.toJson(writer, value_.extraInfo)
    writer.endObject()
  }

  override fun toString(): String {
    TraceLogger.note("uzhhid3_1693364400068")
    return "GeneratedJsonAdapter(ActivityCreateEvent)"
  }
}
