/*
 * Converts PopupWindowDismissEvent to and from a seven-key JSON object, using one shared adapter
 * for the Long fields and one for the String fields. fromJson and toJson only add trace calls
 * around readEvent and writeEvent, which do the work. When reading, every key except eventTime
 * must be present and non-null. If eventTime is absent, the object is built through the class's
 * reflective defaults constructor, which is cached in constructorRef after the first lookup.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PopupWindowDismissEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<PopupWindowDismissEvent>() {

    /**
     * The key order fixes the indexes that selectName returns (0 is eventTime, 6 is
     * visibleDurations), so reordering the keys without changing the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventTime", "sceneId", "sceneName", "parentSceneId", "sessionId",
        "parentSceneName", "visibleDurations"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "eventTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sceneName"
    )

    /**
     * Set lazily by the first read that lacks eventTime. Two threads racing here would at worst
     * both look up the constructor and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<PopupWindowDismissEvent>? = null

    override fun fromJson(reader: JsonReader): PopupWindowDismissEvent {
        TraceLogger.mark("gwdwxc2_1693364400190")
        return readEvent(reader)
    }

    override fun toJson(writer: JsonWriter, value: PopupWindowDismissEvent?) {
        writeEvent(writer, value)
        TraceLogger.mark("zddzvc2_1693364400190")
        TraceLogger.track("idrjdd3_1693364400190")
    }

    fun readEvent(reader: JsonReader): PopupWindowDismissEvent {
        try {
            reader.beginObject()
            // Holds the seven values plus the default mask and the marker slot, matching the
            // nine-parameter constructor used in the fallback branch.
            var constructorArguments = arrayOfNulls<Any>(9)
            var event_time = 0L
            var scene_id: Long? = null
            var scene_name: String? = null
            var parent_scene_id: Long? = null
            var session_id: Long? = null
            var parent_scene_name: String? = null
            var visible_durations: Long? = null
            // Every bit starts set, and a set bit asks the defaults constructor to use that
            // parameter's default. Only bit 0, for eventTime, is ever cleared.
            var argumentIndex = 0xFFFFFFFF.toInt()
            while (reader.hasNext()) {
                // Repeated keys are not rejected, so the last value read wins.
                when (reader.selectName(options)) {
                    0 -> {
                        event_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                        // eventTime was read, so its default value is not needed
                        argumentIndex = argumentIndex and 1.inv()
                    }
                    1 -> scene_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId", "sceneId", reader)
                    2 -> scene_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneName", "sceneName", reader)
                    3 -> parent_scene_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                    4 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    5 -> parent_scene_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
                    6 -> visible_durations = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleDurations", "visibleDurations", reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Worked case: after eventTime is read, the mask is 0xFFFFFFFF with bit 0 cleared,
            // which is 0xFFFFFFFE (-2). All values are then known and the plain constructor is
            // called without reflection.
            return if (argumentIndex == 0xFFFFFFFE.toInt()) {
                // Required keys are checked only after the whole object is consumed, so the error
                // names the first missing one in declaration order.
                if (scene_id == null) throw Util.missingProperty("sceneId", "sceneId", reader)
                if (scene_name == null) throw Util.missingProperty("sceneName", "sceneName", reader)
                if (parent_scene_id == null) throw Util.missingProperty("parentSceneId", "parentSceneId", reader)
                if (session_id == null) throw Util.missingProperty("sessionId", "sessionId", reader)
                if (parent_scene_name == null) throw Util.missingProperty("parentSceneName", "parentSceneName", reader)
                if (visible_durations == null) throw Util.missingProperty("visibleDurations", "visibleDurations", reader)
                PopupWindowDismissEvent(
                    event_time, scene_id, scene_name, parent_scene_id, session_id, parent_scene_name, visible_durations
                )
            } else {
                val localConstructor = constructorRef
                val createdConstructor = if (localConstructor != null) {
                    localConstructor
                } else {
                    val method = PopupWindowDismissEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    constructorRef = method
                    method
                }
                // event_time is still 0L here, but bit 0 of the mask is set, so the constructor
                // ignores this slot and applies its default.
                constructorArguments[0] = event_time
                constructorArguments[1] = scene_id ?: throw Util.missingProperty("sceneId", "sceneId", reader)
                constructorArguments[2] = scene_name ?: throw Util.missingProperty("sceneName", "sceneName", reader)
                constructorArguments[3] = parent_scene_id ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader)
                constructorArguments[4] = session_id ?: throw Util.missingProperty("sessionId", "sessionId", reader)
                constructorArguments[5] = parent_scene_name ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader)
                constructorArguments[6] = visible_durations ?: throw Util.missingProperty("visibleDurations", "visibleDurations", reader)
                constructorArguments[7] = argumentIndex
                constructorArguments[8] = null
                createdConstructor.newInstance(*constructorArguments)
            }
        } catch (th: Throwable) {
            // Missing-property and unexpected-null errors, and any exception from newInstance,
            // leave unchanged.
            throw rethrow(th)
        }
    }

    /**
     * The trace calls run before the null check, so a null value still records them and then fails
     * before any output is written.
     */
    fun writeEvent(writer: JsonWriter, value: PopupWindowDismissEvent?) {
        TraceLogger.note("lpcctb1_1693364400190")
        TraceLogger.track("qrynxd3_1693364400190")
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
        writer.name("visibleDurations")
        longAdapter.toJson(writer, value.visibleDurations)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PopupWindowDismissEvent); 45 is only the builder's starting
     * capacity.
     */
    override fun toString(): String {
        val builder = StringBuilder(45)
        builder.append("GeneratedJsonAdapter(").append("PopupWindowDismissEvent").append(')')
        return builder.toString()
    }

    /**
     * Declared as returning Nothing so the catch block counts as ending readEvent; it throws the
     * same object it receives.
     */
    private fun rethrow(thrown: Throwable): Nothing {
        throw thrown
    }
}
