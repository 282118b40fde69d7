/*
 * Converts NativeCrashAbnormalInfo to and from a JSON object with the keys "ROM",
 * "nativeCrashInfo" and "threads", handing each value to an adapter that the Moshi instance
 * supplies at construction. fromJson gathers the three values in any key order and then builds the
 * object in one of two ways. If "ROM" was read, it calls the normal constructor. If not, it calls
 * the Kotlin default-arguments constructor through reflection so that the class's default for ROM
 * is used. toJson hands off to writeValue, which always writes all three keys.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

import java.lang.reflect.Constructor

class NativeCrashAbnormalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NativeCrashAbnormalInfo>() {
    /**
     * The position of each name sets the index that selectName returns: 0 for ROM, 1 for
     * nativeCrashInfo and 2 for threads. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ROM", "nativeCrashInfo", "threads")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ROM")
    private val nativeCrashInfoAdapter: JsonAdapter<NativeThreadInfo> = moshi.adapter(NativeThreadInfo::class.java, emptySet(), "nativeCrashInfo")
    private val threadsAdapter: JsonAdapter<List<NativeThreadInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, NativeThreadInfo::class.java), emptySet(), "threads")
    /**
     * The reflective constructor is looked up the first time ROM is missing and is then reused. If
     * two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<NativeCrashAbnormalInfo>? = null

    override fun toJson(writer: JsonWriter, value: NativeCrashAbnormalInfo?) {
        TraceLogger.traceMark("hwjfgc2_1693364399383")
        writeValue(writer, value)
        TraceLogger.traceMark("hwjfgc2_1693364399383")
    }

    override fun fromJson(reader: JsonReader): NativeCrashAbnormalInfo {
        TraceLogger.traceBegin("bnwmeb1_1693364399383")
        TraceLogger.traceEnter("nsckqa0_1693364399383")
        reader.beginObject()
        var rom: String? = null
        var nativeCrashInfo: NativeThreadInfo? = null
        var threads: List<NativeThreadInfo>? = null
        // Bit 0 set means "use the default for ROM". Reading ROM clears it: -1 and 1.inv() gives
        // -2, which is the value the branch after the loop checks for.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    rom = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for ROM is an error. It does not fall back to the
                    // default, because only a missing key leaves the mask bit set.
                    if (rom == null) {
                        throw Util.unexpectedNull(
                            "ROM",
                            "ROM",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> nativeCrashInfo = this.nativeCrashInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nativeCrashInfo",
                        "nativeCrashInfo",
                        reader
                    )
                -1 -> {
                    // The name and the value of an unknown key are both skipped, so the reader
                    // stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                2 -> {
                    threads = this.threadsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "threads",
                        "threads",
                        reader
                    )
                }
                else -> continue
            }
        }
        reader.endObject()
        // Reaching -2 means ROM was read and is non-null, so the cast cannot fail. In both
        // branches a missing nativeCrashInfo or threads still throws.
        return if (mask0 == -2) {
            NativeCrashAbnormalInfo(rom as String, nativeCrashInfo ?: throw Util.missingProperty(
                "nativeCrashInfo",
                "nativeCrashInfo",
                reader
            ), threads ?: throw Util.missingProperty("threads", "threads", reader))
        } else {
            // The synthetic constructor takes the three fields, then the mask, then a marker
            // argument. Passing mask0 = -1 tells it to fill ROM from its declared default.
            val localConstructor: Constructor<NativeCrashAbnormalInfo> = this.constructorRef ?:
                NativeCrashAbnormalInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    NativeThreadInfo::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(rom, nativeCrashInfo ?: throw Util.missingProperty(
                "nativeCrashInfo",
                "nativeCrashInfo",
                reader
            ), threads ?: throw Util.missingProperty("threads", "threads", reader), mask0, null)
        }
    }

    /**
     * Keys are written in the fixed order ROM, nativeCrashInfo, threads. A null value throws
     * NullPointerException instead of writing JSON null, so callers that need nulls must wrap the
     * adapter with nullSafe().
     */
    fun writeValue(writer: JsonWriter, value: NativeCrashAbnormalInfo?) {
        TraceLogger.traceEnter("zyjtza0_1693364399383")
        if (value != null) {
            writer.beginObject()
            writer.name("ROM")
            this.stringAdapter.toJson(writer, value.ROM)
            writer.name("nativeCrashInfo")
            this.nativeCrashInfoAdapter.toJson(writer, value.nativeCrashInfo)
            writer.name("threads")
            this.threadsAdapter.toJson(writer, value.threads)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NativeCrashAbnormalInfo"})"
    }
}
