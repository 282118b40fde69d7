/*
 * Converts PopupWindowShowEvent to and from a JSON object with Moshi. fromJson matches each name
 * against options and hands the value to one of three field adapters. It rejects explicit nulls on
 * non-null fields, and mask0 records which of the two defaulted parameters, eventTime and
 * extraInfo, were present. When both were present the constructor is called directly; otherwise a
 * defaults constructor is found by reflection, kept in cachedConstructor and given mask0. toJson
 * goes through writeEvent, which writes all seven keys in a fixed order, and TraceLogger markers
 * are recorded before returns and throws.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class PopupWindowShowEventJsonAdapter(moshi: Moshi) : JsonAdapter<PopupWindowShowEvent>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 6 in
     * fromJson depend on this exact order; reordering names here requires reordering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "sceneId",
            "sceneName", "parentSceneId", "sessionId", "parentSceneName", "extraInfo")

    /**
     * Shared by all four Long fields (eventTime, sceneId, parentSceneId, sessionId) for both
     * reading and writing, even though the name passed in is only eventTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "eventTime")

    /**
     * Also used for parentSceneName; both fields turn a JSON null into an error through the checks
     * in fromJson, not through this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sceneName")

    /**
     * Kept separate because extraInfo is the only field whose JSON null is stored as-is instead of
     * raising unexpectedNull.
     */
    private val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "extraInfo")

    /**
     * Filled by the first fromJson that takes the reflective branch and reused afterwards;
     * volatile so a stored reference is visible to other threads, and two threads missing at once
     * each look up and store the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PopupWindowShowEvent>? = null

    override fun toString(): String {
        TraceLogger.recordExit("tqasrd3_1693364400199")
        return "GeneratedJsonAdapter(PopupWindowShowEvent)"
    }

    /**
     * Reads one JSON object: unknown names are skipped, a JSON null on any field but extraInfo
     * throws at once, and a required field that never appeared throws only after endObject.
     */
    override fun fromJson(reader: JsonReader): PopupWindowShowEvent {
        // Starts at 0L, not null, so it is never checked for absence; when the key is missing this
        // placeholder reaches the defaults constructor, which ignores it because bit 0 of mask0
        // stays set.
        var eventTime: Long? = 0L
        var sceneId: Long? = null
        var sceneName: String? = null
        var parentSceneId: Long? = null
        var sessionId: Long? = null
        var parentSceneName: String? = null
        var extraInfo: String? = null
        // All 32 bits set; a defaulted parameter clears its bit when read: bit 0 (0x1) for
        // eventTime, bit 6 (0x40) for extraInfo. Bits 1 to 5 match the required parameters and are
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name not in options is dropped together with its whole value, nested
                    // content included, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventTime = this.longAdapter.fromJson(reader)
                    if (eventTime == null) {
                        val e = Util.unexpectedNull("eventTime", "eventTime", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                    // Marks eventTime as supplied; e.g. -1 and not 0x1 gives 0xfffffffe.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // Required field with no default, so no mask bit changes; a missing key is
                    // caught after the loop by missingProperty.
                    sceneId = this.longAdapter.fromJson(reader)
                    if (sceneId == null) {
                        val e = Util.unexpectedNull("sceneId", "sceneId", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                }
                2 -> {
                    sceneName = this.stringAdapter.fromJson(reader)
                    if (sceneName == null) {
                        val e = Util.unexpectedNull("sceneName", "sceneName", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                }
                3 -> {
                    parentSceneId = this.longAdapter.fromJson(reader)
                    if (parentSceneId == null) {
                        val e = Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                }
                4 -> {
                    sessionId = this.longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        val e = Util.unexpectedNull("sessionId", "sessionId", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                }
                5 -> {
                    parentSceneName = this.stringAdapter.fromJson(reader)
                    if (parentSceneName == null) {
                        val e = Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
                        TraceLogger.recordExit("tfesvd3_1693364400199")
                        TraceLogger.recordBranch("fesugb1_1693364400199")
                        throw e
                    }
                }
                6 -> {
                    // A JSON null here is kept without error, and clearing bit 6 still counts it
                    // as supplied, so the constructor default is not applied.
                    extraInfo = this.extraInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffffbe is -1 with bits 0 and 6 cleared, meaning both eventTime and extraInfo were
        // read; e.g. an object with eventTime but no extraInfo leaves mask0 at 0xfffffffe and
        // takes the reflective branch.
        if (mask0 == 0xffffffbe.toInt()) {
            // All parameters with reflection defaults are assigned, invoke the constructor...

            if (sceneId == null) {
                val e = Util.missingProperty("sceneId", "sceneId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (sceneName == null) {
                val e = Util.missingProperty("sceneName", "sceneName", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (parentSceneId == null) {
                val e = Util.missingProperty("parentSceneId", "parentSceneId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (sessionId == null) {
                val e = Util.missingProperty("sessionId", "sessionId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (parentSceneName == null) {
                val e = Util.missingProperty("parentSceneName", "parentSceneName", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            // The cast cannot fail: eventTime started at 0L and any null read threw earlier.
            return PopupWindowShowEvent(eventTime as Long, sceneId, sceneName, parentSceneId,
                    sessionId, parentSceneName, extraInfo)
                    .also { TraceLogger.recordExit("tfesvd3_1693364400199") }.also {
                        TraceLogger.recordBranch("fesugb1_1693364400199") }
        } else {
            // Reflectively invoke the synthetic defaults constructor...
            val constructor: Constructor<PopupWindowShowEvent> = this.cachedConstructor ?:
                    PopupWindowShowEvent::class.java.getDeclaredConstructor(Long::class.java,
                            Long::class.java, String::class.java, Long::class.java, Long::class.java,
                            String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The same five required checks as the direct branch, run after the constructor
            // lookup, so a missing field still leaves the constructor cached.
            if (sceneId == null) {
                val e = Util.missingProperty("sceneId", "sceneId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (sceneName == null) {
                val e = Util.missingProperty("sceneName", "sceneName", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (parentSceneId == null) {
                val e = Util.missingProperty("parentSceneId", "parentSceneId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (sessionId == null) {
                val e = Util.missingProperty("sessionId", "sessionId", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            if (parentSceneName == null) {
                val e = Util.missingProperty("parentSceneName", "parentSceneName", reader)
                TraceLogger.recordExit("tfesvd3_1693364400199")
                TraceLogger.recordBranch("fesugb1_1693364400199")
                throw e
            }
            // mask0 goes in as the defaults bitmask and null fills the trailing marker parameter;
            // parameters whose bits remain set get the class defaults instead of the passed
            // placeholders, e.g. the null in extraInfo when its key was absent.
            return constructor.newInstance(eventTime, sceneId, sceneName, parentSceneId, sessionId,
                    parentSceneName, extraInfo, mask0, null).also { TraceLogger.recordExit("tfesvd3_1693364400199") }.also { TraceLogger.recordBranch("fesugb1_1693364400199") }
        }
    }

    /**
     * Records trace markers and delegates all writing to writeEvent.
     */
    override fun toJson(writer: JsonWriter, value_: PopupWindowShowEvent?) {
        TraceLogger.recordBranch("gaitjb1_1693364400199")
        TraceLogger.recordCheck("cojdzc2_1693364400199")
        writeEvent(writer, value_)
    }

    /**
     * Callable directly, skipping the markers toJson records; a null value throws
     * NullPointerException instead of writing JSON null.
     */
    fun writeEvent(writer: JsonWriter, value_: PopupWindowShowEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventTime")
        this.longAdapter.toJson(writer, value_.eventTime)
        writer.name("sceneId")
        this.longAdapter.toJson(writer, value_.sceneId)
        writer.name("sceneName")
        this.stringAdapter.toJson(writer, value_.sceneName)
        writer.name("parentSceneId")
        this.longAdapter.toJson(writer, value_.parentSceneId)
        writer.name("sessionId")
        this.longAdapter.toJson(writer, value_.sessionId)
        writer.name("parentSceneName")
        this.stringAdapter.toJson(writer, value_.parentSceneName)
        writer.name("extraInfo")
        // The extraInfo key is written even when the value is null; how that null is rendered is
        // left to extraInfoAdapter.
        this.extraInfoAdapter.toJson(writer, value_.extraInfo)
        writer.endObject()
    }
}
