/*
 * Converts ActivityPauseEvent to and from a JSON object for Moshi. fromJson reads names in any
 * order through the options table and keeps each value in a local. A bit mask records whether
 * eventTime, the defaulted parameter, was present. The event is then built with the plain
 * constructor, or through a cached reflective constructor that applies the default when eventTime
 * is absent. toJson writes the seven fields in a fixed order using the same per-type adapters,
 * which are resolved once from the Moshi instance at construction.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class ActivityPauseEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityPauseEvent>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must follow this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId", "sceneName", "visibleDuration", "parentSceneId", "sessionId", "parentSceneName")

    /**
     * This one non-null Long adapter serves eventTime, sceneId, visibleDuration and sessionId.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventTime")

    val sceneNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sceneName")

    /**
     * The boxed Long type lets this adapter return null, so parentSceneId may be null or absent
     * without an error.
     */
    val parentSceneIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "parentSceneId")

    val parentSceneNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentSceneName")

    @Volatile
    var constructorRef: Constructor<ActivityPauseEvent>? = null

    override fun fromJson(reader: JsonReader): ActivityPauseEvent {
        val event = run {
            // The 0L is a placeholder. It reaches the reflective constructor only while bit 0 of
            // mask0 is set, and then the constructor ignores it in favour of the default.
            var eventTime: Long? = 0L
            // With every bit set, every defaulted parameter is counted as missing. Bit 0 belongs
            // to eventTime, the only parameter with a default.
            var mask0 = -1
            var sceneId: Long? = null
            var sceneName: String? = null
            var visibleDuration: Long? = null
            var parentSceneId: Long? = null
            var sessionId: Long? = null
            var parentSceneName: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    0 -> { // eventTime
                        // An explicit JSON null for eventTime throws here instead of falling back
                        // to the default; only an absent name uses the default.
                        eventTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eventTime",
                            "eventTime",
                            reader
                        )
                        // Clearing bit 0 records that eventTime was supplied, which takes mask0
                        // from -1 to 0xfffffffe.
                        mask0 = mask0 and (1u.inv()).toInt()
                    }
                    1 -> { // sceneId
                        // The required fields reject an explicit null as they are read. Their
                        // absence is checked only after the object has ended.
                        sceneId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sceneId",
                            "sceneId",
                            reader
                        )
                    }
                    2 -> { // sceneName
                        sceneName =
                            this.sceneNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "sceneName",
                                "sceneName",
                                reader
                            )
                    }
                    3 -> { // visibleDuration
                        visibleDuration =
                            this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "visibleDuration",
                                "visibleDuration",
                                reader
                            )
                    }
                    4 -> { // parentSceneId
                        // There is no null check, so a JSON null and a missing name both leave
                        // parentSceneId null.
                        parentSceneId = this.parentSceneIdAdapter.fromJson(reader)
                    }
                    5 -> { // sessionId
                        sessionId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionId",
                            "sessionId",
                            reader
                        )
                    }
                    6 -> { // parentSceneName
                        parentSceneName = this.parentSceneNameAdapter.fromJson(reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping both the name and its value, nested objects or arrays included,
                        // lets extra fields pass without failing the decode.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For example, an object with eventTime 5 ends with mask0 at 0xfffffffe and takes the
            // direct constructor with 5. Without eventTime, mask0 stays -1 and the reflective
            // branch runs. A missing required field throws in either branch.
            if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return@run ActivityPauseEvent(
                    eventTime = eventTime!!,
                    sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                    sceneName = sceneName ?: throw Util.missingProperty(
                        "sceneName",
                        "sceneName",
                        reader
                    ),
                    visibleDuration = visibleDuration ?: throw Util.missingProperty(
                        "visibleDuration",
                        "visibleDuration",
                        reader
                    ),
                    parentSceneId = parentSceneId,
                    sessionId = sessionId
                        ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    parentSceneName = parentSceneName
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructorRef = this.constructorRef
                    ?: (ActivityPauseEvent::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it })
                // The arguments follow the declared parameters, then the mask, then null for the
                // marker. With bit 0 set, the constructor uses System.currentTimeMillis() instead
                // of the 0L placeholder.
                return@run localConstructorRef.newInstance(
                    eventTime,
                    sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                    sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                    visibleDuration ?: throw Util.missingProperty(
                        "visibleDuration",
                        "visibleDuration",
                        reader
                    ),
                    parentSceneId,
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    parentSceneName,
                    mask0,
                    null
                )
            }
        }
        // This mark is reached only after a successful decode; any throw above skips it.
        TraceLogger.markSecondary("pocihb1_1693364400081")
        return event
    }

    override fun toJson(writer: JsonWriter, value_: ActivityPauseEvent?) {
        TraceLogger.markTertiary("pghayc2_1693364400081")
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table. The two parent fields go
        // through the nullable adapters, so a null value is handed to the writer as null.
        writer.beginObject()
        writer.name("eventTime")
        this.longAdapter.toJson(writer, value_.eventTime)
        writer.name("sceneId")
        this.longAdapter.toJson(writer, value_.sceneId)
        writer.name("sceneName")
        this.sceneNameAdapter.toJson(writer, value_.sceneName)
        writer.name("visibleDuration")
        this.longAdapter.toJson(writer, value_.visibleDuration)
        writer.name("parentSceneId")
        this.parentSceneIdAdapter.toJson(writer, value_.parentSceneId)
        writer.name("sessionId")
        this.longAdapter.toJson(writer, value_.sessionId)
        writer.name("parentSceneName")
        this.parentSceneNameAdapter.toJson(writer, value_.parentSceneName)
        writer.endObject()
    }

    override fun toString(): String {
        TraceLogger.markSecondary("okmhob1_1693364400080")
        // Returns the fixed text GeneratedJsonAdapter(ActivityPauseEvent); the 40 only sets the
        // builder's initial capacity.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("ActivityPauseEvent")
            .append(')')
            .toString()
    }
}
