/*
 * Converts DialogInfo to and from a JSON object with nine named fields, passing each value to a
 * Moshi adapter built once in the constructor. fromJson matches keys against a fixed options table
 * and rejects JSON null for every field except extraInfo. It also records in a bit mask which of
 * the four defaulted fields appeared. If all four appeared it calls the primary constructor
 * directly; otherwise it invokes a cached defaults constructor so absent fields take their
 * declared defaults. toJson writes every field in the same order as the table.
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

class DialogInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DialogInfo>() {
    /**
     * Order matters: selectName returns the index of the matched key, and fromJson's branches and
     * mask bits depend on these positions (for example "dismissTime" is 4, matching bit 0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "showTime",
            "showUpTime", "viewText", "dismissTime", "visibleDuration", "clickInfos", "rootId", "extraInfo")

    /**
     * Reused for both name and viewText, as longAdapter is for all five Long fields; fromJson
     * turns a null result from either into an unexpectedNull error.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "showTime")

    private val clickInfosAdapter: JsonAdapter<List<ClickInfo>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ClickInfo::class.java), emptySet(), "clickInfos")

    /**
     * Its result is stored as is with no unexpectedNull check, so a JSON null for extraInfo is
     * accepted.
     */
    private val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "extraInfo")

    /**
     * Set by the first fromJson call that lacks a defaulted field, so later such calls skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DialogInfo>? = null

    override fun toString(): String {
        TraceLogger.record("dybzbb1_1693364400142")
        TraceLogger.record("xmhxbb1_1693364400142")
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("DialogInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DialogInfo {
        var name: String? = null
        var showTime: Long? = null
        var showUpTime: Long? = null
        var viewText: String? = null
        // This 0L is not what the object gets when the key is absent: the mask bit stays set and
        // the defaults constructor uses the declared default.
        var dismissTime: Long? = 0L
        var visibleDuration: Long? = 0L
        var clickInfos: List<ClickInfo>? = null
        var rootId: Long? = null
        var extraInfo: String? = null
        // All bits start set; each defaulted field clears its own bit when read (dismissTime 0x10,
        // visibleDuration 0x20, clickInfos 0x40, extraInfo 0x100), so a bit still set means "use
        // the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> showTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime", "showTime",
                        reader)
                2 -> showUpTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showUpTime",
                        "showUpTime", reader)
                3 -> viewText = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewText",
                        "viewText", reader)
                4 -> {
                    dismissTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissTime",
                            "dismissTime", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    visibleDuration = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    clickInfos = clickInfosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickInfos",
                            "clickInfos", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // rootId clears no mask bit, so it is required and a missing key ends in
                // missingProperty.
                7 -> rootId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootId", "rootId", reader)
                8 -> {
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All parameters with default values were present in the JSON
        if (mask0 == 0xfffffe8f.toInt()) {
            return DialogInfo(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    showTime = showTime ?: throw Util.missingProperty("showTime", "showTime",
                            reader),
                    showUpTime = showUpTime ?: throw Util.missingProperty("showUpTime", "showUpTime",
                            reader),
                    viewText = viewText ?: throw Util.missingProperty("viewText", "viewText", reader),
                    dismissTime = dismissTime!!,
                    visibleDuration = visibleDuration!!,
                    clickInfos = clickInfos as List<ClickInfo>,
                    rootId = rootId ?: throw Util.missingProperty("rootId", "rootId", reader),
                    extraInfo = extraInfo
            ).also {
                TraceLogger.note("cnzlxc2_1693364400142")
                TraceLogger.record("bmngtb1_1693364400142")
            }
        }
        // Parameter list: the nine fields with Long as primitive long, then the Int mask and the
        // marker type, which is the shape of Kotlin's constructor for default arguments.
        val constructorRef = this.constructorRef ?: DialogInfo::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Absent defaulted fields are passed as their placeholders (0L or null) and replaced
        // because their mask bits are set; required fields still throw if absent.
        return constructorRef.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
                showUpTime ?: throw Util.missingProperty("showUpTime", "showUpTime", reader),
                viewText ?: throw Util.missingProperty("viewText", "viewText", reader),
                dismissTime,
                visibleDuration,
                clickInfos,
                rootId ?: throw Util.missingProperty("rootId", "rootId", reader),
                extraInfo,
                mask0, /* DefaultConstructorMarker */
                null
        ).also {
            TraceLogger.note("cnzlxc2_1693364400142")
            TraceLogger.record("bmngtb1_1693364400142")
        }
    }

    override fun toJson(writer: JsonWriter, value_: DialogInfo?) {
        if (value_ == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.log("vyeisd3_1693364400142")
            throw e
        }
        // Writes all nine keys in options order; a null extraInfo is handed to the writer through
        // its nullable adapter.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("showTime")
        longAdapter.toJson(writer, value_.showTime)
        writer.name("showUpTime")
        longAdapter.toJson(writer, value_.showUpTime)
        writer.name("viewText")
        nameAdapter.toJson(writer, value_.viewText)
        writer.name("dismissTime")
        longAdapter.toJson(writer, value_.dismissTime)
        writer.name("visibleDuration")
        longAdapter.toJson(writer, value_.visibleDuration)
        writer.name("clickInfos")
        clickInfosAdapter.toJson(writer, value_.clickInfos)
        writer.name("rootId")
        longAdapter.toJson(writer, value_.rootId)
        writer.name("extraInfo")
        extraInfoAdapter.toJson(writer, value_.extraInfo)
        writer.endObject()
        TraceLogger.log("vyeisd3_1693364400142")
    }
}
