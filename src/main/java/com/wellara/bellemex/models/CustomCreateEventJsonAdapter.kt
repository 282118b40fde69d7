/*
 * Converts CustomCreateEvent to and from a JSON object with seven named fields. fromJson and
 * toJson wrap readCustomCreateEvent and writeCustomCreateEvent with TraceLogger calls. Names are
 * matched by their position in options. Values go through three adapters taken from the Moshi
 * instance at construction. While reading, a bit mask records which of the two defaulted
 * parameters appeared. That mask chooses between the primary constructor and a reflective defaults
 * constructor cached in constructorRef.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.trace.TraceLogger

/**
 * Moshi adapter for [CustomCreateEvent].
 */
class CustomCreateEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomCreateEvent>() {

    /**
     * The index of each name here is the branch number that selectName returns in
     * readCustomCreateEvent, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
            "sceneId",
            "sceneName",
            "parentSceneId",
            "sessionId",
            "parentSceneName",
            "extraInfo")
    
    /**
     * Shared by eventTime, sceneId, parentSceneId and sessionId; a JSON null read through it
     * becomes an unexpectedNull error at the caller.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "eventTime")

    /**
     * Used for sceneName and parentSceneName, both of which reject JSON null during reading.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sceneName")

    /**
     * Used only for extraInfo, whose read result is stored without a null check, so extraInfo is
     * the one field that may come back null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "extraInfo")

    @Volatile
    private var constructorRef: Constructor<CustomCreateEvent>? = null

    override fun fromJson(reader: JsonReader): CustomCreateEvent {
        // TraceLogger.probe is called with the same argument before and after reading; an
        // exception thrown by the read skips the second call.
        TraceLogger.probe("mapmxc2_1693364400109")
        val event = reader.readCustomCreateEvent()
        TraceLogger.probe("mapmxc2_1693364400109")
        return event
    }

    override fun toJson(writer: JsonWriter, value_: CustomCreateEvent?) {
        // A null value is rejected inside writeCustomCreateEvent, which throws before the mark
        // call here is reached.
        writer.writeCustomCreateEvent(value_)
        TraceLogger.mark("dwaiaa0_1693364400109")
    }

    /**
     * Reads one JSON object and builds the event. A required field that is absent fails at
     * construction with missingProperty. A required field given as JSON null fails during the read
     * with unexpectedNull.
     */
    fun JsonReader.readCustomCreateEvent(): CustomCreateEvent {
        // Because eventTime is a primitive it needs a placeholder; when the key is absent this 0
        // is passed but ignored, since bit 0 of the mask makes the defaults constructor use its
        // own default.
        var eventTime: Long = 0
        var sceneId: Long?
        var sceneName: String?
        var parentSceneId: Long?
        var sessionId: Long?
        var parentSceneName: String?
        var extraInfo: String?
        beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // Starting each of these at null lets the construction step tell an absent key apart from
        // a value that was read.
        sceneId = null
        sceneName = null
        parentSceneId = null
        sessionId = null
        parentSceneName = null
        extraInfo = null
        while (hasNext()) {
            when (this.selectName(this@CustomCreateEventJsonAdapter.options)) {
                -1 -> {
                    // selectName gives -1 for any name not in options; both the name and its whole
                    // value must be consumed so that the reader stays positioned at the next key.
                    skipName()
                    skipValue()
                }
                0 -> {
                    eventTime = this@CustomCreateEventJsonAdapter.longAdapter.fromJson(this) 
                            ?: throw Util.unexpectedNull("eventTime",
                                    "eventTime",
                                    this)
                    // Clearing bit 0 records that eventTime was supplied.
                    mask0 = mask0 and 1.inv()
                }
                // A repeated key overwrites the earlier value in this and every other branch, so
                // the last occurrence wins.
                1 -> sceneId = this@CustomCreateEventJsonAdapter.longAdapter.fromJson(this) 
                        ?: throw Util.unexpectedNull("sceneId",
                                "sceneId",
                                this)
                2 -> sceneName = this@CustomCreateEventJsonAdapter.stringAdapter.fromJson(this) 
                        ?: throw Util.unexpectedNull("sceneName",
                                "sceneName",
                                this)
                3 -> parentSceneId = this@CustomCreateEventJsonAdapter.longAdapter.fromJson(this) 
                        ?: throw Util.unexpectedNull("parentSceneId",
                                "parentSceneId",
                                this)
                4 -> sessionId = this@CustomCreateEventJsonAdapter.longAdapter.fromJson(this) 
                        ?: throw Util.unexpectedNull("sessionId",
                                "sessionId",
                                this)
                5 -> parentSceneName = this@CustomCreateEventJsonAdapter.stringAdapter.fromJson(this) 
                        ?: throw Util.unexpectedNull("parentSceneName",
                                "parentSceneName",
                                this)
                6 -> {
                    // An explicit JSON null still counts as present and clears bit 6, so extraInfo
                    // ends up null instead of taking its default.
                    extraInfo = this@CustomCreateEventJsonAdapter.nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        endObject()
        // -66 is -1 with bit 0 (1) and bit 6 (0x40) cleared, that is -1 - 1 - 64. It means both
        // eventTime and extraInfo were present, so every argument is known and the primary
        // constructor is called directly.
        if (mask0 == -66) {
            return CustomCreateEvent(eventTime,
                    sceneId 
                            ?: throw Util.missingProperty("sceneId",
                                    "sceneId",
                                    this),
                    sceneName 
                            ?: throw Util.missingProperty("sceneName",
                                    "sceneName",
                                    this),
                    parentSceneId 
                            ?: throw Util.missingProperty("parentSceneId",
                                    "parentSceneId",
                                    this),
                    sessionId 
                            ?: throw Util.missingProperty("sessionId",
                                    "sessionId",
                                    this),
                    parentSceneName 
                            ?: throw Util.missingProperty("parentSceneName",
                                    "parentSceneName",
                                    this),
                    extraInfo)
        } else {
            // Otherwise at least one defaulted parameter was absent. The defaults constructor
            // takes the seven values, the mask and a marker, and uses its defaults wherever a mask
            // bit is still set. Example: JSON without eventTime but with extraInfo gives -1 with
            // 0x40 cleared, that is -65, so only eventTime is defaulted.
            val localConstructor: Constructor<CustomCreateEvent> =
                    this@CustomCreateEventJsonAdapter.constructorRef
                            ?: CustomCreateEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later decodes reuse this Constructor instead of repeating the
                // lookup.
                this@CustomCreateEventJsonAdapter.constructorRef = it }
            // mask0 is passed unchanged so its set bits select the defaults; the final null fills
            // the marker parameter.
            return localConstructor.newInstance(eventTime,
                    sceneId 
                            ?: throw Util.missingProperty("sceneId",
                                    "sceneId",
                                    this),
                    sceneName 
                            ?: throw Util.missingProperty("sceneName",
                                    "sceneName",
                                    this),
                    parentSceneId 
                            ?: throw Util.missingProperty("parentSceneId",
                                    "parentSceneId",
                                    this),
                    sessionId 
                            ?: throw Util.missingProperty("sessionId",
                                    "sessionId",
                                    this),
                    parentSceneName 
                            ?: throw Util.missingProperty("parentSceneName",
                                    "parentSceneName",
                                    this),
                    extraInfo,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all seven keys in the fixed order eventTime, sceneId, sceneName, parentSceneId,
     * sessionId, parentSceneName, extraInfo. A null value throws NullPointerException instead of
     * being written as JSON null.
     */
    fun JsonWriter.writeCustomCreateEvent(value_: CustomCreateEvent?) {
        TraceLogger.trace("wmpjbb1_1693364400109")
        if (value_ == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.trace("wmpjbb1_1693364400109")
            throw e
        } else {
            this.beginObject()
            this.name("eventTime")
            // Each Long property is boxed with Long.valueOf because longAdapter takes a Long
            // object.
            this@CustomCreateEventJsonAdapter.longAdapter.toJson(this,
                    java.lang.Long.valueOf(value_.eventTime))
            this.name("sceneId")
            this@CustomCreateEventJsonAdapter.longAdapter.toJson(this,
                    java.lang.Long.valueOf(value_.sceneId))
            this.name("sceneName")
            this@CustomCreateEventJsonAdapter.stringAdapter.toJson(this,
                    value_.sceneName)
            this.name("parentSceneId")
            this@CustomCreateEventJsonAdapter.longAdapter.toJson(this,
                    java.lang.Long.valueOf(value_.parentSceneId))
            this.name("sessionId")
            this@CustomCreateEventJsonAdapter.longAdapter.toJson(this,
                    java.lang.Long.valueOf(value_.sessionId))
            this.name("parentSceneName")
            this@CustomCreateEventJsonAdapter.stringAdapter.toJson(this,
                    value_.parentSceneName)
            this.name("extraInfo")
            // extraInfo goes through the nullable adapter, matching how it is read.
            this@CustomCreateEventJsonAdapter.nullableStringAdapter.toJson(this,
                    value_.extraInfo)
            this.endObject()
            TraceLogger.trace("wmpjbb1_1693364400109")
        }
    }

    override fun toString(): String {
        // Capacity 39 equals the result length: 21 characters for the prefix, 17 for the class
        // name and 1 for the closing parenthesis.
        val builder = StringBuilder(39)
        return builder.append("GeneratedJsonAdapter(").append("CustomCreateEvent").append(')').toString()
    }
}
