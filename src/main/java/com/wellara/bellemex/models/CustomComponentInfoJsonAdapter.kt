/*
 * Converts CustomComponentInfo to and from a JSON object with nine keys by handing each value to
 * one of four Moshi adapters built once in the constructor. toJson writes every key in a fixed
 * order. fromJson fills local variables, then builds the object in one of two ways. If every key
 * with a default was read, it calls the constructor directly. Otherwise it reflectively calls the
 * synthetic defaults constructor, cached in constructorRef, passing a bitmask of the arguments
 * that were supplied.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class CustomComponentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomComponentInfo>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "createTime", "destroyTime", "resumeUpTime", "pauseUpTime", "visibleDuration",
        "clickInfos", "rootId", "extraInfo")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Shared by all six Long properties; the "createTime" label only names this adapter in Moshi
     * errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "createTime")

    /**
     * Looks up a List<ClickInfo> adapter through a parameterized MutableList type.
     */
    private val clickInfosAdapter: JsonAdapter<List<ClickInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ClickInfo::class.java),
            emptySet(), "clickInfos")

    private val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "extraInfo")

    /**
     * Builds the fixed text "GeneratedJsonAdapter(CustomComponentInfo)" and passes fixed tags to
     * TraceLogger.
     */
    override fun toString(): String {
        val result = buildString(41) {
            append("GeneratedJsonAdapter(").append("CustomComponentInfo").append(')')
        }
        TraceLogger.log("njeucd3_1693364400107")
        TraceLogger.exit("lkhxab1_1693364400107")
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CustomComponentInfo?) {
        TraceLogger.enter("oskuca0_1693364400107")
        // A null top-level value is rejected with a NullPointerException instead of being written
        // as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones that still hold their defaults, so output
        // always has all nine keys.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("destroyTime")
        longAdapter.toJson(writer, value_.destroyTime)
        writer.name("resumeUpTime")
        longAdapter.toJson(writer, value_.resumeUpTime)
        writer.name("pauseUpTime")
        longAdapter.toJson(writer, value_.pauseUpTime)
        writer.name("visibleDuration")
        longAdapter.toJson(writer, value_.visibleDuration)
        writer.name("clickInfos")
        clickInfosAdapter.toJson(writer, value_.clickInfos)
        writer.name("rootId")
        longAdapter.toJson(writer, value_.rootId)
        writer.name("extraInfo")
        // extraInfo is the only nullable property and is passed to its adapter unchanged.
        extraInfoAdapter.toJson(writer, value_.extraInfo)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped and duplicate keys overwrite earlier values. A JSON null for any
     * key except extraInfo throws unexpectedNull. A missing name, createTime or rootId throws
     * missingProperty, but the other keys may be absent.
     */
    override fun fromJson(reader: JsonReader): CustomComponentInfo {
        var name: String? = null
        var createTime: Long? = null
        // These four start at 0L, so they already hold a value when their key is missing, and the
        // defaults constructor receives 0L in those slots.
        var destroyTime: Long? = 0L
        var resumeUpTime: Long? = 0L
        var pauseUpTime: Long? = 0L
        var visibleDuration: Long? = 0L
        var clickInfos: List<ClickInfo>? = null
        var rootId: Long? = null
        var extraInfo: String? = null
        // Starts with all bits set; reading a key clears the bit equal to its constructor position
        // (destroyTime 2 -> 4, clickInfos 6 -> 0x40, extraInfo 8 -> 0x100). name, createTime and
        // rootId never touch the mask.
        var mask = -1
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName is needed here because selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    }
                }
                1 -> {
                    createTime = longAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    }
                }
                2 -> {
                    destroyTime = longAdapter.fromJson(reader)
                    if (destroyTime == null) {
                        throw Util.unexpectedNull("destroyTime", "destroyTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    } else {
                        mask = mask and 4.inv()
                    }
                }
                3 -> {
                    resumeUpTime = longAdapter.fromJson(reader)
                    if (resumeUpTime == null) {
                        throw Util.unexpectedNull("resumeUpTime", "resumeUpTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    } else {
                        mask = mask and 8.inv()
                    }
                }
                4 -> {
                    pauseUpTime = longAdapter.fromJson(reader)
                    if (pauseUpTime == null) {
                        throw Util.unexpectedNull("pauseUpTime", "pauseUpTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    } else {
                        mask = mask and 0x10.inv()
                    }
                }
                5 -> {
                    visibleDuration = longAdapter.fromJson(reader)
                    if (visibleDuration == null) {
                        throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    } else {
                        mask = mask and 0x20.inv()
                    }
                }
                6 -> {
                    clickInfos = clickInfosAdapter.fromJson(reader)
                    if (clickInfos == null) {
                        throw Util.unexpectedNull("clickInfos", "clickInfos", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    } else {
                        mask = mask and 0x40.inv()
                    }
                }
                7 -> {
                    rootId = longAdapter.fromJson(reader)
                    if (rootId == null) {
                        throw Util.unexpectedNull("rootId", "rootId", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                    }
                }
                8 -> {
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    // extraInfo clears its bit even when the value read is null, because a null is
                    // accepted here.
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used
        if (mask == -0x17d) {
            if (name == null) {
                throw Util.missingProperty("name", "name", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
            } else {
                if (createTime == null) {
                    throw Util.missingProperty("createTime", "createTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                }
                val createTime_ = createTime
                // Reaching this branch means each of these keys was read with a non-null value, so
                // the !! checks cannot fail.
                val destroyTime_ = destroyTime!!
                val resumeUpTime_ = resumeUpTime!!
                val pauseUpTime_ = pauseUpTime!!
                val visibleDuration_ = visibleDuration!!
                // Bit 0x40 is cleared only after a non-null read, so clickInfos is non-null here.
                val clickInfos_ = clickInfos as List<ClickInfo>
                if (rootId == null) {
                    throw Util.missingProperty("rootId", "rootId", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
                } else {
                    return CustomComponentInfo(name, createTime_, destroyTime_,
                        resumeUpTime_, pauseUpTime_, visibleDuration_, clickInfos_, rootId,
                        extraInfo).also {
                        TraceLogger.exit("kmubsb1_1693364400107")
                    }
                }
            }
        } else {
            // Some defaults are missing: use the synthetic constructor with the default mask
            val localConstructor: Constructor<CustomComponentInfo> = constructorRef
                ?: CustomComponentInfo::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, List::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // Eleven slots, in order: the nine properties, the mask and the marker argument,
            // matching the parameter types looked up above.
            val args = arrayOfNulls<Any>(11)

            args[0] = if (name == null) {
                throw Util.missingProperty("name", "name", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
            } else {
                name
            }

            args[1] = if (createTime == null) {
                throw Util.missingProperty("createTime", "createTime", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
            } else {
                createTime
            }

            // A missing key leaves 0L in slots 2 to 5, null in slot 6 and null in slot 8. The
            // constructor ignores these values for any slot whose mask bit is still set.
            args[2] = destroyTime

            args[3] = resumeUpTime

            args[4] = pauseUpTime

            args[5] = visibleDuration

            args[6] = clickInfos

            args[7] = if (rootId == null) {
                throw Util.missingProperty("rootId", "rootId", reader).also { TraceLogger.exit("kmubsb1_1693364400107") }
            } else {
                rootId
            }

            args[8] = extraInfo

            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults; here, the ones whose bit was not cleared.
            args[9] = mask

            // The marker slot is passed as null.
            args[10] = null

            return localConstructor.newInstance(*args).also {
                TraceLogger.exit("kmubsb1_1693364400107")
            }
        }
    }

    @Volatile
    private var constructorRef: Constructor<CustomComponentInfo>? = null
}
