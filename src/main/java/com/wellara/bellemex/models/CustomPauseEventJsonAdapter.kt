/*
 * Converts CustomPauseEvent to and from JSON objects with seven named fields using Moshi. fromJson
 * passes reading to readEvent. readEvent matches each name against a fixed options table and reads
 * each value with a shared Long or String adapter. It then builds the event with the plain
 * constructor, or with a cached reflective default-argument constructor when eventTime was absent.
 * toJson passes writing to writeEvent, which emits every field in one fixed order. Both child
 * adapters are built once, from the Moshi instance given to the constructor.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class CustomPauseEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomPauseEvent>() {

    /**
     * selectName returns a position in this list, so this order sets the case numbers in
     * readEvent: 0 is eventTime and 6 is visibleDuration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventTime", "sceneId", "sceneName", "parentSceneId", "sessionId", "parentSceneName",
        "visibleDuration"
    )

    /**
     * One Long adapter serves eventTime, sceneId, parentSceneId, sessionId and visibleDuration,
     * and one String adapter serves both name fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "eventTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sceneName")

    /**
     * The first call that takes the default-argument path fills this, and later calls reuse it. If
     * two threads make that first call together, each may look the constructor up, and whichever
     * stores last stays.
     */
    @Volatile
    private var constructorRef: Constructor<CustomPauseEvent>? = null

    fun readEvent(reader: JsonReader): CustomPauseEvent {
        // 0L is only a placeholder. The field keeps this value only when eventTime is read;
        // otherwise bit 0 of mask makes the constructor use the declared default instead.
        var eventTime: Long? = 0L
        // A set bit asks the synthetic constructor for that parameter's default. Reading eventTime
        // clears bit 0, turning -1 into 0xfffffffe, and no other case touches the mask.
        var mask = -1
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null

        var visibleDuration: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull here, which is a different error
                    // from a missing field; missing fields throw missingProperty after the loop.
                    eventTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventTime", "eventTime", reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> sceneId = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sceneId", "sceneId", reader)
                2 -> sceneName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sceneName", "sceneName", reader)
                3 -> parentSceneId = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                4->sessionId = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                5->parentSceneName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)

                6 -> visibleDuration = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
            }
        }
        reader.endObject()
        // The mask equals this exactly when eventTime was read, so eventTime!! cannot fail. Every
        // other field must still be present or it throws missingProperty.
        if (mask == 0xfffffffe.toInt()) {
            return CustomPauseEvent(
                eventTime = eventTime!!,
                sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                sceneName = sceneName ?: throw Util.missingProperty(
                    "sceneName",
                    "sceneName",
                    reader
                ),
                parentSceneId = parentSceneId ?: throw Util.missingProperty(
                    "parentSceneId",
                    "parentSceneId",
                    reader
                ),
                sessionId = sessionId?: throw Util.missingProperty("sessionId", "sessionId", reader),
                parentSceneName = parentSceneName?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
                visibleDuration = visibleDuration ?: throw Util.missingProperty(
                    "visibleDuration",
                    "visibleDuration",
                    reader
                ) ,

            )
        }
        // The volatile field is read once into a local, so the rest of the method uses a single
        // reference.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The synthetic constructor takes the seven field types in declaration order, then the
            // Int mask, then the marker type, which is passed as null below.
            localConstructor = CustomPauseEvent::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Example: JSON that has every field except eventTime leaves mask at -1. Bit 0 is set, so
        // the event gets eventTime's declared default rather than 0L. A missing required field
        // still throws before the constructor runs.
        return localConstructor.newInstance(
            eventTime,
            sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
            sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
            parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
            visibleDuration ?: throw Util.missingProperty("visibleDuration", "visibleDuration", reader),
            mask, null
        )
    }

    /**
     * A null value throws instead of being written as JSON null. Otherwise all seven fields are
     * always written, in the same order as the options table.
     */
    fun writeEvent(writer: JsonWriter, value: CustomPauseEvent?) {
        TraceLogger.tick("wkyvgd3_1693364400130")
        if (value == null) {
            TraceLogger.tick("wkyvgd3_1693364400130")
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("eventTime")
        this.longAdapter.toJson(writer, value.eventTime)
        writer.name("sceneId")
        this.longAdapter.toJson(writer, value.sceneId)
        writer.name("sceneName")
        this.stringAdapter.toJson(writer, value.sceneName)
        writer.name("parentSceneId")
        this.longAdapter.toJson(writer, value.parentSceneId)
        writer.name("sessionId")
        this.longAdapter.toJson(writer, value.sessionId)
        writer.name("parentSceneName")
        this.stringAdapter.toJson(writer, value.parentSceneName)
        writer.name("visibleDuration")
        this.longAdapter.toJson(writer, value.visibleDuration)

        writer.endObject()
        TraceLogger.tick("wkyvgd3_1693364400130")
    }

    override fun fromJson(reader: JsonReader): CustomPauseEvent {
        TraceLogger.tick("dzxsqd3_1693364400130")
        TraceLogger.trace("azzkoa0_1693364400130")
        var result = readEvent(reader)
        return result
    }

    override fun toJson(writer: JsonWriter, customEvent: CustomPauseEvent?) {
        writeEvent(writer, customEvent)
        TraceLogger.trace("kieqfa0_1693364400130")
    }

    /**
     * 38 is the exact length of the result, "GeneratedJsonAdapter(CustomPauseEvent)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CustomPauseEvent").append(')')
    }
}
