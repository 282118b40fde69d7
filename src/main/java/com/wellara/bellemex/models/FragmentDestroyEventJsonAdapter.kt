/*
 * Converts FragmentDestroyEvent objects to and from seven-key JSON objects through Moshi, passing
 * each value to a shared Long or String adapter. Reading runs fromJson, then readEvent, which
 * collects keys in any order and rejects nulls. It then builds the event with the primary
 * constructor, or, if eventTime is absent, with a default-arguments constructor found by
 * reflection and cached in constructorRef. Writing runs toJson, then writeEvent, which emits all
 * seven keys in a fixed order.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

/**
 * Moshi is used only to look up the two value adapters once; after that, the only state kept
 * between calls is the cached constructor.
 */
class FragmentDestroyEventJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentDestroyEvent>() {
    /**
     * Each name's position is the index selectName returns, so reordering these names without
     * renumbering readEvent's branches would put values in the wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
            "sceneName", "parentSceneId", "sessionId", "parentSceneName", "visibleDuration")

    /**
     * This one adapter serves all five Long fields, not only eventTime.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "eventTime")

    /**
     * Shared by both String fields, sceneName and parentSceneName.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sceneName")

    /**
     * Set lazily by readEvent the first time eventTime is missing. Volatile makes the stored
     * reference visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<FragmentDestroyEvent>? = null
    override fun toString(): String {
        // 42 is only the builder's starting capacity, not a length limit.
        val result = buildString(42) {
            append("GeneratedJsonAdapter(").append("FragmentDestroyEvent").append(')')
        }
        TraceLogger.traceMark("yjuvcc2_1693364400176")
        TraceLogger.traceFlush("agcdrb1_1693364400176")
        return result
    }

    /**
     * Never yields null, since readEvent either builds an event or throws.
     */
    override fun fromJson(reader: JsonReader): FragmentDestroyEvent? {
        val event = readEvent(reader)
        TraceLogger.traceExit("fsbmna0_1693364400176")
        return event
    }

    override fun toJson(writer: JsonWriter, value: FragmentDestroyEvent?) {
        TraceLogger.traceMark("gliauc2_1693364400176")
        // Null is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writeEvent(writer, value)
    }

    fun readEvent(reader: JsonReader) : FragmentDestroyEvent{
        // Starts with a 0L placeholder so the default-arguments constructor still gets a primitive
        // when the key is absent; that value is ignored while bit 0 of mask stays set.
        var eventTime: Long? = 0L
        reader.beginObject()
        // All bits set marks every parameter as defaulted; only bit 0, for eventTime, is ever
        // cleared.
        var mask = -1
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        var visibleDuration: Long? = null
        // A key that repeats overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventTime = longAdapter.fromJson(reader)
                    if (eventTime == null) {
                        // An explicit JSON null fails here with unexpectedNull, unlike an absent
                        // key, which fails later with missingProperty.
                        throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    }
                    // Clears bit 0: -1 and ~1 give -2, the value tested after endObject.
                    mask = mask and 1.inv()
                }
                1 -> {
                    sceneId = longAdapter.fromJson(reader)
                    if (sceneId == null) {
                        throw Util.unexpectedNull("sceneId", "sceneId", reader)
                    }
                }
                2 -> {
                    sceneName = stringAdapter.fromJson(reader)
                    if (sceneName == null) {
                        throw Util.unexpectedNull("sceneName", "sceneName", reader)
                    }
                }
                3 -> {
                    parentSceneId = longAdapter.fromJson(reader)
                    if (parentSceneId == null) {
                        throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                    }
                }
                4 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                5 -> {
                    parentSceneName = stringAdapter.fromJson(reader)
                    if (parentSceneName == null) {
                        throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
                    }
                }
                6 -> {
                    visibleDuration = longAdapter.fromJson(reader)
                    if (visibleDuration == null) {
                        throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
                    }
                }
            }
        }
        reader.endObject()
        // eventTime was read, so no default value is needed and the primary constructor applies
        if (mask == -2) {
            // Every other field must also be present; missingProperty reports the first absent
            // one, in parameter order.
            @Suppress("UNCHECKED_CAST")
            return FragmentDestroyEvent(
                    eventTime = eventTime as Long,
                    sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                    sceneName = sceneName
                            ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                    parentSceneId = parentSceneId
                            ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
                    sessionId = sessionId
                            ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    parentSceneName = parentSceneName
                            ?: throw Util.missingProperty("parentSceneName", "parentSceneName",
                                    reader),
                    visibleDuration = visibleDuration
                            ?: throw Util.missingProperty("visibleDuration", "visibleDuration",
                                    reader)
            )
        } else {
            // The parameter types are the seven properties, then an Int mask and the marker type,
            // which matches Kotlin's synthetic default-arguments constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = (constructorRef ?:
            (FragmentDestroyEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }))
            // Here mask is still -1, so eventTime takes its declared default; null fills the
            // marker argument.
            return localConstructor.newInstance(
                    eventTime,
                    sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                    sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                    parentSceneId
                            ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    parentSceneName
                            ?: throw Util.missingProperty("parentSceneName", "parentSceneName",
                                    reader),
                    visibleDuration
                            ?: throw Util.missingProperty("visibleDuration", "visibleDuration",
                                    reader),
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every property in the same order as options, so the output can be read back by
     * readEvent.
     */
    private fun writeEvent(writer: JsonWriter, value: FragmentDestroyEvent) :Unit {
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
        writer.name("visibleDuration")
        longAdapter.toJson(writer, value.visibleDuration)
        writer.endObject()
    }
}
