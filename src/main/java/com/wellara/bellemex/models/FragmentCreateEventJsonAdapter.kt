/*
 * Converts FragmentCreateEvent to and from a JSON object with seven named fields, using Long and
 * String adapters that are obtained once from the Moshi instance. Writing emits every field in a
 * fixed order and rejects a null event. Reading matches each name against the options table and
 * keeps a bit mask of which defaulted properties (eventTime and extraInfo) appeared. It then
 * builds the event with the plain constructor, or, when a default is still needed, with a
 * defaults-aware constructor found by reflection and cached in constructorRef.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import instrument.trace.core.TraceProbe
import java.lang.reflect.Constructor

/**
 * ```
 * desc   :Fragment创建事件JSON适配器
 * ```
 */
class FragmentCreateEventJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentCreateEvent>() {
    
    /**
     * A name's position in this list is the index selectName returns in fromJson, so the order
     * must match the when branches there: 0 is eventTime, through 6 for extraInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventTime",
        "sceneId",
        "sceneName",
        "parentSceneId",
        "sessionId",
        "parentSceneName",
        "extraInfo"
    )
    
    /**
     * Serves all four Long properties, for both reading and writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "eventTime"
    )
    
    /**
     * Serves both sceneName and parentSceneName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sceneName"
    )
    
    /**
     * Used for extraInfo, the one property whose read result is accepted as null without an error.
     */
    private val extraInfoAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "extraInfo"
    )

    /**
     * Returns GeneratedJsonAdapter(FragmentCreateEvent) and records two trace marks after building
     * the string.
     */
    override fun toString(): String {
        val result = buildString(41) {
            append("GeneratedJsonAdapter(").append("FragmentCreateEvent")
            append(')')
        }
        TraceProbe.mark("rkhoda0_1693364400155")
        TraceProbe.markTertiary("twyrwc2_1693364400155")
        return result
    }

    /**
     * Looked up on the first read that needs a default and reused after that; with no lock, two
     * threads may both look it up, and each stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FragmentCreateEvent>? = null

    /**
     * Records a trace mark, then hands all writing to writeEvent.
     */
    override fun toJson(writer: JsonWriter, value: FragmentCreateEvent?) {
        TraceProbe.mark("eowdka0_1693364400155")
        writeEvent(writer, value)
    }

    /**
     * A null value throws instead of writing JSON null, so nullable use needs nullSafe(); the same
     * trace mark is recorded on the throw path and at the end.
     */
    fun writeEvent(writer: JsonWriter, value: FragmentCreateEvent?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceProbe.mark("cwkmsa0_1693364400155")
            throw exception
        }
        
        // Keys are written in the same order as the options list, each value through its
        // property's adapter.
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
        TraceProbe.mark("cwkmsa0_1693364400155")
    }

    /**
     * A required property that is absent fails with missingProperty; one given as JSON null fails
     * with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): FragmentCreateEvent {
        // Starts with all 32 bits set; reading a defaulted property clears its bit, and any bit
        // still set at the end tells the defaults constructor to use that parameter's default.
        var mutableFlags = -1

        reader.beginObject()

        // Only a placeholder: if eventTime never appears, bit 0 stays set and the constructor's
        // default replaces this 0.
        var eventTime: Long = 0L
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        var extraInfo: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    // Clears bit 0 to mark eventTime as supplied.
                    mutableFlags = mutableFlags and 0b00000001.inv()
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
                    parentSceneId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                }
                4 -> {
                    sessionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                5 -> {
                    parentSceneName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
                }
                6 -> {
                    // Not null-checked, so an explicit JSON null is kept; because the bit is
                    // cleared either way, null is passed rather than the default.
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    mutableFlags = mutableFlags and 0b01000000.inv()
                }
                -1 -> {
                    // Unknown names (selectName returns -1) are skipped along with their values,
                    // so extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -66 is -1 with bit 0 (1) and bit 6 (64) cleared, meaning both eventTime and extraInfo
        // were present and no default is needed. If only eventTime was present, the mask is -2 and
        // the reflective branch runs.
        return if (mutableFlags == -66) {
            FragmentCreateEvent(
                eventTime = eventTime,
                sceneId = sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                sceneName = sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                parentSceneId = parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                parentSceneName = parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
                extraInfo = extraInfo
            )
        } else {
            // The parameter types are the seven property types in declaration order, then the Int
            // mask and the marker type; they must match the class's constructor exactly.
            val constructor = constructorRef
                ?: FragmentCreateEvent::class.java
                    .getDeclaredConstructor(
                        Long::class.java,
                        Long::class.java,
                        String::class.java,
                        Long::class.java,
                        Long::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            // Required properties are still checked before the call; the trailing null fills the
            // marker parameter.
            constructor.newInstance(
                eventTime,
                sceneId ?: throw Util.missingProperty("sceneId", "sceneId", reader),
                sceneName ?: throw Util.missingProperty("sceneName", "sceneName", reader),
                parentSceneId ?: throw Util.missingProperty("parentSceneId", "parentSceneId", reader),
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                parentSceneName ?: throw Util.missingProperty("parentSceneName", "parentSceneName", reader),
                extraInfo,
                mutableFlags,
                null
            )
        }
    }
}
