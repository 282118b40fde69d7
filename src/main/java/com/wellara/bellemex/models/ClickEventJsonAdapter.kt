/*
 * Converts ClickEvent objects to and from JSON objects with Moshi. fromJson matches each key
 * against options and hands its value to the Long, String or ClickInfo adapter. A bit mask records
 * whether eventTime was present. The event is then built either directly or through a reflectively
 * found constructor that fills in the eventTime default. toJson writes all seven properties in a
 * fixed order, and the reflective constructor is cached in a field shared by every call.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClickEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClickEvent>() {

    /**
     * selectName returns the position of a matched name in this list, so the when branches in
     * fromJson depend on this exact order: index 0 is eventTime and index 6 is clickInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
            "sceneName", "parentSceneId", "sessionId", "parentSceneName", "clickInfo")

    /**
     * One Long adapter serves all four Long properties, and one String adapter serves both String
     * properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "eventTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sceneName")

    private val clickInfoAdapter: JsonAdapter<ClickInfo> = moshi.adapter(ClickInfo::class.java,
            emptySet(), "clickInfo")

    /**
     * Holds the defaults constructor after the first reflective lookup. Volatile makes a value
     * stored by one thread visible to others. Two threads racing on the first call may both look
     * it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ClickEvent>? = null

    override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ClickEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): ClickEvent {
        // Zero is only a placeholder here. If the key is absent, bit 0 of mask0 stays set and the
        // defaults constructor supplies the current time instead.
        var eventTime: Long = 0L
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        var clickInfo: ClickInfo? = null
        // Every bit set means no defaulted parameter has been read yet. Bit 0 stands for
        // eventTime, the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // An explicit JSON null for eventTime throws rather than falling back to the
                  // default.
                  eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
                          "eventTime", reader)
                  // Clearing bit 0 turns -1 into 0xfffffffe, which is -2 as an Int.
                  mask0 = mask0 and 0x00000001.inv()
              }
              1 -> sceneId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId",
                      "sceneId", reader)
              2 -> sceneName = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("sceneName", "sceneName", reader)
              3 -> parentSceneId = longAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
              4 -> sessionId = longAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("sessionId", "sessionId", reader)
              5 -> parentSceneName = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
              6 -> clickInfo = clickInfoAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("clickInfo", "clickInfo", reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are consumed and ignored, so extra fields in the input do not make
                // parsing fail.
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        // The mask equals -2 only when eventTime was read, and then the ordinary constructor is
        // called. In both branches, a missing required property throws missingProperty.
        return if (mask0 == 0xfffffffe.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          ClickEvent(
              eventTime = eventTime,
              sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
              sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName",
                  reader),
              parentSceneId = parentSceneId ?: throw Util.missingProperty("parentSceneId",
                  "parentSceneId", reader),
              sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                  reader),
              parentSceneName = parentSceneName ?: throw
                  Util.missingProperty("parentSceneName", "parentSceneName", reader),
              clickInfo = clickInfo ?: throw Util.missingProperty("clickInfo", "clickInfo",
                  reader)
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<ClickEvent> = this.constructorRef ?:
              ClickEvent::class.java.getDeclaredConstructor(Long::class.java, Long::class.java,
              String::class.java, Long::class.java, Long::class.java, String::class.java,
              ClickInfo::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
          // Passes mask0, which is still -1 when eventTime was absent, so the constructor ignores
          // the placeholder 0 and applies the default. The trailing null fills the marker
          // parameter.
          localConstructor.newInstance(
              eventTime,
              sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
              sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
              parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId",
                  reader),
              sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
              parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName",
                  reader),
              clickInfo ?: throw Util.missingProperty("clickInfo", "clickInfo", reader),
              mask0,
              null
          )
        }
    }

    /**
     * A null value is rejected here. Writing nullable values requires wrapping this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ClickEvent?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventTime")
        // eventTime is always written, so a later read keeps the original time instead of taking
        // the time of reading.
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
        writer.name("clickInfo")
        clickInfoAdapter.toJson(writer, value_.clickInfo)
        writer.endObject()
    }
}
