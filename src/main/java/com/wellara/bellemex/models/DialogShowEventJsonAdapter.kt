/*
 * Converts DialogShowEvent values to and from JSON objects with Moshi. Reading walks the object
 * once, matches each name against a fixed options table, hands each value to a per-type child
 * adapter and records in a bitmask which defaulted properties arrived. If both defaulted
 * properties are present, it calls the normal constructor; otherwise it reflectively calls the
 * Kotlin synthetic defaults constructor and caches it in a shared field. Writing emits all seven
 * properties in a fixed order. Both directions enter through fromJson and toJson, which record
 * trace markers before delegating.
 */
package com.wellara.bellemex.models

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DialogShowEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogShowEvent>() {
    /**
     * The order of names here fixes the indices that selectName returns, so it must match the
     * branches in readDialogShowEvent; reordering it would read values into the wrong properties.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId", "sceneName",
        "parentSceneId", "sessionId", "parentSceneName", "extraInfo")

    /**
     * One Long adapter serves eventTime, sceneId, parentSceneId and sessionId in both directions.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventTime")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sceneName")

    /**
     * Kept apart from stringAdapter because extraInfo is the one nullable property: its reads are
     * not null-checked, so a JSON null is stored as is.
     */
    @JvmField
    val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "extraInfo")

    @Volatile
    @JvmField
    var constructorRef: Constructor<DialogShowEvent>? = null

    /**
     * Never returns null, because readDialogShowEvent either builds an instance or throws.
     */
    override fun fromJson(reader: JsonReader): DialogShowEvent? {
        TraceLogger.start("cjuiha0_1693364400145")
        return readDialogShowEvent(reader)
    }

    fun readDialogShowEvent(reader: JsonReader): DialogShowEvent {
        TraceLogger.start("bndtba0_1693364400145")
        TraceLogger.enter("qhnzvd3_1693364400145")
        reader.beginObject()
        // Starts at 0L rather than null so it can still be passed as a primitive to the defaults
        // constructor when absent; that constructor then ignores it because bit 0 stays set.
        var eventTime: Long? = 0L
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        var extraInfo: String? = null
        // Each set bit tells the synthetic constructor to use that parameter's default; reading
        // eventTime clears bit 0 and reading extraInfo clears bit 6.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                // A JSON null fails at once with unexpectedNull, while an absent name leaves the
                // variable null and fails after the loop with missingProperty.
                1 -> sceneId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId", "sceneId", reader)
                2 -> sceneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneName", "sceneName", reader)
                3 -> parentSceneId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneId", "parentSceneId",
                        reader)
                4 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                5 -> parentSceneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentSceneName",
                        "parentSceneName", reader)
                6 -> {
                    // An explicit JSON null still clears bit 6, so it overrides the default
                    // instead of falling back to it.
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 and 6 are both cleared; for example, input with eventTime
        // but no extraInfo leaves mask0 at 0xFFFFFFFE and takes the reflective path. eventTime!!
        // cannot fail, since eventTime starts at 0L and is only assigned non-null values.
        if (mask0 == 0xFFFFFFBE.toInt()) {
            // All parameters with defaults are present.
            return DialogShowEvent(
                eventTime = eventTime!!,
                sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                parentSceneId = parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                parentSceneName = parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
                extraInfo = extraInfo
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: DialogShowEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Arguments must follow the parameter types listed above, with the mask last before the
        // null marker slot; required properties are still checked for absence here.
        return localConstructor.newInstance(
            eventTime,
            sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
            sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
            parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
            extraInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogShowEvent?) {
        TraceLogger.enter("qjjrmd3_1693364400145")
        TraceLogger.mark("qwdxbb1_1693364400145")
        writeDialogShowEvent(writer, value)
    }

    /**
     * A null value is rejected instead of being written as JSON null, and the names are written in
     * the same order as the options table.
     */
    fun writeDialogShowEvent(writer: JsonWriter, value: DialogShowEvent?) {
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
        writer.name("extraInfo")
        extraInfoAdapter.toJson(writer, value.extraInfo)
        writer.endObject()
    }

    /**
     * 37 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DialogShowEvent").append(')')
    }
}
