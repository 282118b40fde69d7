/*
 * Converts ClickInfo objects to and from JSON objects through Moshi, using the keys name, viewId,
 * viewIdName, clickTime, viewText and extraInfo. fromJson and toJson hand off to the readClickInfo
 * and writeClickInfo extensions. Those extensions pass each field to one of the String, Int or
 * Long adapters taken from the Moshi instance when the adapter is built. While reading, a bit mask
 * records which of the two defaultable fields appeared. The mask picks either the direct ClickInfo
 * constructor or a default-argument constructor found by reflection, which is cached in
 * constructorRef for later calls.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class ClickInfoJsonAdapter(moshi: Moshi): JsonAdapter<ClickInfo>() {
    @Volatile
    private var constructorRef: Constructor<ClickInfo>? = null

    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in readClickInfo rely on these indexes 0 to 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "viewId", "viewIdName", "clickTime", "viewText", "extraInfo")

    /**
     * Also used for viewIdName and viewText, since all three fields are non-null strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val viewIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "viewId")

    private val clickTimeAdapter: JsonAdapter<Long>
            = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "clickTime")

    /**
     * Used only for extraInfo, the one string field where a JSON null is stored as null rather
     * than rejected.
     */
    private val extraInfoAdapter: JsonAdapter<String>
            = moshi.adapter(String::class.java, emptySet(), "extraInfo")

    override fun toString(): String {
        return StringBuilder(31).run {
            append("GeneratedJsonAdapter(").append("ClickInfo").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): ClickInfo {
        TraceLogger.touch("xzlhnc2_1693364400106")
        TraceLogger.note("faqend3_1693364400106")
        return reader.readClickInfo()
    }

    override fun toJson(writer: JsonWriter, value: ClickInfo?) {
        writer.writeClickInfo(value)
    }

    fun JsonReader.readClickInfo(): ClickInfo {
        TraceLogger.note("lnjqfd3_1693364400106")
        beginObject()
        var name: String? = null
        var viewId: Int? = null
        var viewIdName: String? = null
        var clickTime: Long? = null
        var viewText: String? = null
        var extraInfo: String? = null
        // Starts with every bit set; bit 0x10 is cleared when viewText is read and bit 0x20 when
        // extraInfo is read, matching constructor parameter positions 4 and 5.
        var mask0 = -1

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    this.skipName()
                    this.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(this)
                    // A JSON null for a required field fails at once with the field name and the
                    // reader's path, instead of later as a missing property.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", this)
                    }
                }
                1 -> {
                    viewId = viewIdAdapter.fromJson(this)
                    if (viewId == null) {
                        throw Util.unexpectedNull("viewId", "viewId", this)
                    }
                }
                2 -> {
                    viewIdName = nameAdapter.fromJson(this)
                    if (viewIdName == null) {
                        throw Util.unexpectedNull("viewIdName", "viewIdName", this)
                    }
                }
                3 -> {
                    clickTime = clickTimeAdapter.fromJson(this)
                    if (clickTime == null) {
                        throw Util.unexpectedNull("clickTime", "clickTime", this)
                    }
                }
                4 -> {
                    viewText = nameAdapter.fromJson(this)
                    if (viewText == null) {
                        throw Util.unexpectedNull("viewText", "viewText", this)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    extraInfo = extraInfoAdapter.fromJson(this)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        endObject()
        // -49 is -1 with 0x10 and 0x20 cleared, so both viewText and extraInfo were present and
        // all arguments can go to the primary constructor; JSON with viewText but no extraInfo
        // leaves mask0 at -17 and takes the else branch.
        if (mask0 == -49) {
            @Suppress("UNCHECKED_CAST")
            return ClickInfo(name ?: throw Util.missingProperty("name",
                    "name", this), viewId ?:
            throw Util.missingProperty("viewId", "viewId", this), viewIdName ?: throw
            Util.missingProperty("viewIdName", "viewIdName", this), clickTime
            ?: throw Util.missingProperty("clickTime", "clickTime", this), viewText as String, extraInfo)
        } else {
            // The synthetic constructor takes the six fields plus the mask and a marker, so that
            // ClickInfo applies its own default for each parameter whose bit is still set; it is
            // found by reflection on first use and stored in constructorRef.
            val localConstructor: Constructor<ClickInfo>? = this@ClickInfoJsonAdapter.constructorRef ?:
                    ClickInfo::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ClickInfoJsonAdapter.constructorRef = it }
            // Required fields that are absent from the JSON throw here, checked in parameter
            // order, so the first missing one among name, viewId, viewIdName and clickTime is the
            // one reported.
            return localConstructor!!.newInstance(name ?: throw Util.missingProperty("name", "name", this),
                    viewId ?: throw Util.missingProperty("viewId", "viewId", this),
                    viewIdName ?: throw Util.missingProperty("viewIdName", "viewIdName", this),
                    clickTime ?: throw Util.missingProperty("clickTime", "clickTime", this),
                    viewText,
                    extraInfo,
                    mask0,
                    null)
        }
    }

    fun JsonWriter.writeClickInfo(value: ClickInfo?) {
        // A null value is rejected; callers who need to write JSON null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.mark("tlppjb1_1693364400106")
            throw exception
        }

        // All six keys are written in a fixed order, and extraInfo is handed to its adapter even
        // when it is null.
        beginObject()
        name("name")
        nameAdapter.toJson(this, value.name)
        name("viewId")
        viewIdAdapter.toJson(this, value.viewId)
        name("viewIdName")
        nameAdapter.toJson(this, value.viewIdName)
        name("clickTime")
        clickTimeAdapter.toJson(this, value.clickTime)
        name("viewText")
        nameAdapter.toJson(this, value.viewText)
        name("extraInfo")
        extraInfoAdapter.toJson(this, value.extraInfo)
        endObject()
        TraceLogger.mark("tlppjb1_1693364400106")
    }
}
