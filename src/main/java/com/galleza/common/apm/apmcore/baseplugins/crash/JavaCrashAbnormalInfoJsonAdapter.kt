/*
 * Converts JavaCrashAbnormalInfo to and from a JSON object with the keys ROM, javaCrashInfo and
 * threads, handing each value to an adapter taken from the supplied Moshi. fromJson accepts keys
 * in any order and uses a bit mask to track whether ROM was seen. It then builds the object with
 * the ordinary constructor, or with the Kotlin defaults constructor, found by reflection and
 * cached, when ROM is absent. Every error it raises passes through traced first.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JavaCrashAbnormalInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JavaCrashAbnormalInfo>() {
    /**
     * selectName returns indices in this order, so 0 is ROM, 1 is javaCrashInfo and 2 is threads;
     * any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ROM", "javaCrashInfo", "threads")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ROM")

    private val javaCrashInfoAdapter: JsonAdapter<JavaThreadInfo> =
        moshi.adapter(JavaThreadInfo::class.java, emptySet(), "javaCrashInfo")

    private val threadsAdapter: JsonAdapter<MutableList<JavaThreadInfo>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, JavaThreadInfo::class.java),
            emptySet(),
            "threads"
        )

    /**
     * The defaults constructor is looked up on the first object without ROM and reused afterwards;
     * concurrent first calls may each look it up, and any of them leaves a usable reference.
     */
    @Volatile
    private var constructorRef: Constructor<JavaCrashAbnormalInfo>? = null

    // Records the trace section before the given error leaves fromJson.
    private fun <T : Throwable> traced(error: T): T {
        TraceLogger.traceSection("ibgphb1_1693364399379")
        return error
    }

    override fun fromJson(reader: JsonReader): JavaCrashAbnormalInfo {
        TraceLogger.traceSection("ibgphb1_1693364399379")
        var ROM: String? = null
        var javaCrashInfo: JavaThreadInfo? = null
        var threads: MutableList<JavaThreadInfo>? = null
        // Starts with every bit set; bit 0 stands for the defaulted ROM parameter and is cleared
        // only after a non-null ROM is read, so -1 afterwards means ROM was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any key
            // fails at once instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> {
                    ROM = stringAdapter.fromJson(reader)
                    if (ROM == null) {
                        throw traced(Util.unexpectedNull("ROM", "ROM", reader))
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    javaCrashInfo = javaCrashInfoAdapter.fromJson(reader)
                        ?: throw traced(
                            Util.unexpectedNull(
                                "javaCrashInfo",
                                "javaCrashInfo",
                                reader
                            )
                        )
                }
                2 -> {
                    threads = threadsAdapter.fromJson(reader)
                        ?: throw traced(Util.unexpectedNull("threads", "threads", reader))
                }
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned
                    // for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when ROM was read: -1 and 0xfffffffe gives 0xfffffffe (-2), and since the
        // bit is cleared only for a non-null ROM, the ROM fallback below cannot fire.
        if (mask == 0xfffffffe.toInt()) {
            val result = JavaCrashAbnormalInfo(
                ROM = ROM
                    ?: throw traced(NullPointerException("null cannot be cast to non-null type kotlin.String")),
                javaCrashInfo = javaCrashInfo
                    ?: throw traced(
                        Util.missingProperty(
                            "javaCrashInfo",
                            "javaCrashInfo",
                            reader
                        )
                    ),
                threads = threads ?: throw traced(Util.missingProperty("threads", "threads", reader))
            )
            TraceLogger.traceSection("ibgphb1_1693364399379")
            return result
        } else {
            // ROM was absent, so the synthetic constructor fills in its default value.
            val localConstructorRef: Constructor<JavaCrashAbnormalInfo> =
                constructorRef ?: JavaCrashAbnormalInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    JavaThreadInfo::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passes the mask with bit 0 still set, so the defaults constructor ignores the null
            // ROM and evaluates DeviceInfo.getDeviceType(); the trailing null fills the marker
            // parameter.
            val result = localConstructorRef.newInstance(
                ROM,
                javaCrashInfo
                    ?: throw traced(
                        Util.missingProperty(
                            "javaCrashInfo",
                            "javaCrashInfo",
                            reader
                        )
                    ),
                threads ?: throw traced(Util.missingProperty("threads", "threads", reader)),
                mask,
                null
            )
            TraceLogger.traceSection("ibgphb1_1693364399379")
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: JavaCrashAbnormalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in a fixed order through the same adapters used for reading,
        // so the output has the shape fromJson expects.
        writer.beginObject()
        writer.name("ROM")
        stringAdapter.toJson(writer, value_.ROM)
        writer.name("javaCrashInfo")
        javaCrashInfoAdapter.toJson(writer, value_.javaCrashInfo)
        writer.name("threads")
        threadsAdapter.toJson(writer, value_.threads)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the resulting text, GeneratedJsonAdapter(JavaCrashAbnormalInfo).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("JavaCrashAbnormalInfo").append(')')
    }
}
