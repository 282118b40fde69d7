/*
 * Converts FragmentPauseEvent objects to and from JSON objects with Moshi. fromJson and toJson
 * only delegate to readEvent and writeEvent, which do the work with one shared Long adapter and
 * one shared String adapter. Reading matches each key against a fixed name table, keeps the last
 * value seen when a key repeats, and skips unknown keys. It then builds the event through the
 * plain constructor, or, when eventTime was absent, through a defaults constructor that is found
 * by reflection and cached in constructorRef. Writing always emits all seven fields in the order
 * of the name table.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

internal class FragmentPauseEventJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentPauseEvent>() {
    @Volatile
    private var constructorRef: Constructor<FragmentPauseEvent>? = null

    /**
     * selectName returns a name's position in this list, so this order must match the 0 to 6
     * branches in readEvent; any key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
            "sceneId",
            "sceneName",
            "visibleDuration",
            "parentSceneId",
            "sessionId",
            "parentSceneName", )

    /**
     * This one adapter serves all five Long fields, and the String adapter below serves both
     * String fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "eventTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sceneName")

    override fun fromJson(reader: JsonReader): FragmentPauseEvent {
        TraceLogger.traceEnter("koqpea0_1693364400185")
        return readEvent(reader);
    }

    override fun toJson(writer: JsonWriter, value: FragmentPauseEvent?) {
        writeEvent(writer, value);
    }

    fun readEvent(reader: JsonReader) : FragmentPauseEvent {
        TraceLogger.traceStart("pqgrrb1_1693364400185")
        reader.beginObject()
        // 0L is only a placeholder: if the key never appears, bit 0 of mask0 stays set and the
        // defaults constructor replaces this value with the class's own default.
        var eventTime: Long? = 0L
        // These fields stay null until read, so a null after the loop means the key was missing
        // and makes missingProperty throw.
        var sceneId: Long? = null
        var sceneName: String? = null
        var visibleDuration: Long? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        // Bit 0 stays set while eventTime is absent, so its default must be applied
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once for every field, eventTime
                // included; only an absent key can fall back to a default.
                0 -> {
                    eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
                            "eventTime", reader)
                    // Clearing bit 0 turns -1 into -2, which is the exact value tested after the
                    // loop.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sceneId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sceneId", "sceneId", reader)
                }
                2 -> {
                    sceneName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sceneName", "sceneName", reader)
                }
                3 -> {
                    visibleDuration = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
                }
                4 -> {
                    parentSceneId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                }
                5 -> {
                    sessionId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                6 -> {
                    parentSceneName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
                }
                -1 -> {
                    // Both the name and the value are consumed, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 can only be -1 or -2 here. -2 means eventTime was read, so the plain constructor
        // takes every value directly, while -1 takes the reflective path.
        return if (mask0 == -2) {
            FragmentPauseEvent(
                    eventTime = eventTime as Long,
                    sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId",
                            reader),
                    sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName",
                            reader),
                    visibleDuration = visibleDuration ?: throw
                            Util.missingProperty("visibleDuration", "visibleDuration", reader),
                    parentSceneId = parentSceneId ?: throw Util.missingProperty("parentSceneId",
                            "parentSceneId", reader),
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    parentSceneName = parentSceneName ?: throw Util.missingProperty("parentSceneName",
                            "parentSceneName", reader)
            )
        } else {
            // The signature the lookup matches is the seven property types, then an Int mask and
            // the marker parameter, which receives null below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FragmentPauseEvent> =
                    this.constructorRef ?: FragmentPauseEvent::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Required fields are checked before this call, so a missing one throws
            // missingProperty before reflection is used; mask0 = -1 makes the constructor apply
            // the default for eventTime.
            localConstructor.newInstance(
                    eventTime,
                    sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                    sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                    visibleDuration ?: throw Util.missingProperty("visibleDuration",
                            "visibleDuration", reader),
                    parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId",
                            reader),
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    parentSceneName ?: throw Util.missingProperty("parentSceneName",
                            "parentSceneName", reader),
                    mask0,
                    null
            )
        }
    }

    fun writeEvent(writer: JsonWriter, value_: FragmentPauseEvent?) {
        TraceLogger.traceMark("bnsnpd3_1693364400185")
        // A null value never becomes JSON null here; it throws, and callers that allow nulls must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            TraceLogger.traceMark("bnsnpd3_1693364400185")
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, eventTime included, so reading this output back always takes the
        // plain-constructor branch.
        writer.beginObject()
        writer.name("eventTime")
        longAdapter.toJson(writer, value_.eventTime)
        writer.name("sceneId")
        longAdapter.toJson(writer, value_.sceneId)
        writer.name("sceneName")
        stringAdapter.toJson(writer, value_.sceneName)
        writer.name("visibleDuration")
        longAdapter.toJson(writer, value_.visibleDuration)
        writer.name("parentSceneId")
        longAdapter.toJson(writer, value_.parentSceneId)
        writer.name("sessionId")
        longAdapter.toJson(writer, value_.sessionId)
        writer.name("parentSceneName")
        stringAdapter.toJson(writer, value_.parentSceneName)
        writer.endObject()
        TraceLogger.traceMark("bnsnpd3_1693364400185")

    }

    /**
     * 40 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(FragmentPauseEvent).
     */
    override fun toString(): String {
        return StringBuilder(40)
                .append("GeneratedJsonAdapter(").append("FragmentPauseEvent").append(')')
                .toString()
    }
}
