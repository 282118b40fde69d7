/*
 * Converts EnvTraceInfo to and from a JSON object with the keys page, memory, disk, root and fd,
 * following the shape of Moshi's generated adapters. Child adapters for the list, string and
 * boolean types are fetched from the Moshi instance once, at construction, and one string adapter
 * serves memory, disk and fd. fromJson gathers each field into a nullable local while scanning the
 * object, and builds the instance only after endObject. A null value or a missing key therefore
 * fails through Moshi's Util helpers before any object exists. toJson logs and then delegates to
 * writeTraceInfo.
 */
package com.galleza.common.apm.apmcore.model.env

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

/**
 * ClassName: EnvTraceInfoJsonAdapter
 *
 */
class EnvTraceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvTraceInfo>() {
    /**
     * The order of these names fixes the index selectName returns: 0 page, 1 memory, 2 disk, 3
     * root, 4 fd. Reordering them without changing the when branches in fromJson would send values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "memory",
        "disk",
        "root",
        "fd")

    private val pageAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType),
            emptySet(), "page")

    /**
     * Shared by memory, disk and fd, since all three are non-null strings with no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "memory")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "root")

    override fun toString(): String {
        // Initial capacity 34 is the exact length of the result: 21 characters for
        // GeneratedJsonAdapter(, 12 for EnvTraceInfo and 1 for the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("EnvTraceInfo")
            .append(')').toString()
    }

    override fun toJson(writer_: JsonWriter, value_: EnvTraceInfo?) {
        TraceLogger.record("fxuiqb1_1693364399530")
        writeTraceInfo(writer_, value_)
    }

    /**
     * Scans the object in one pass; a key that appears twice overwrites the earlier local, so the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): EnvTraceInfo {
        @Suppress("UNCHECKED_CAST")
        var _page: List<String>? = null
        var _memory: String? = null
        var _disk: String? = null
        var _root: Boolean? = null
        var _fd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    // A JSON null here throws through Util.unexpectedNull, and a mark is logged
                    // while the exception is built; the other four branches follow the same
                    // pattern.
                    _page = this.pageAdapter.fromJson(reader)
                    if (_page ==
                            null) throw Util.unexpectedNull("page",
                        "page", reader).also {
                        TraceLogger.mark("demfud3_1693364399530")
                    }
                }
                1 ->  {
                    _memory = this.stringAdapter.fromJson(reader)
                    if (_memory ==
                            null) throw Util.unexpectedNull("memory",
                        "memory", reader).also {
                        TraceLogger.mark("demfud3_1693364399530")
                    }
                }
                2 ->  {
                    _disk = this.stringAdapter.fromJson(reader)
                    if (_disk ==
                            null) throw Util.unexpectedNull("disk",
                        "disk", reader).also {
                        TraceLogger.mark("demfud3_1693364399530")
                    }
                }
                3 ->  {
                    _root = this.booleanAdapter.fromJson(reader)
                    if (_root ==
                            null) throw Util.unexpectedNull("root",
                        "root", reader).also {
                        TraceLogger.mark("demfud3_1693364399530")
                    }
                }
                4 ->  {
                    _fd = this.stringAdapter.fromJson(reader)
                    if (_fd ==
                            null) throw Util.unexpectedNull("fd",
                        "fd", reader).also {
                        TraceLogger.mark("demfud3_1693364399530")
                    }
                }
            }
        }
        reader.endObject()
        // Any field absent from the object throws through Util.missingProperty. The checks run in
        // argument order, so with both page and fd missing the error names page.
        return EnvTraceInfo(page = _page ?: throw Util.missingProperty("page", "page",
            reader).also {
            TraceLogger.mark("demfud3_1693364399530")
        },
                memory = _memory ?: throw Util.missingProperty("memory",
                    "memory", reader).also {
                    TraceLogger.mark("demfud3_1693364399530")
                }, disk =
                _disk ?: throw Util.missingProperty("disk",
                    "disk", reader).also {
                    TraceLogger.mark("demfud3_1693364399530")
                }, root =
                _root ?: throw Util.missingProperty("root",
                    "root", reader).also {
                    TraceLogger.mark("demfud3_1693364399530")
                }, fd =
                _fd ?: throw Util.missingProperty("fd",
                    "fd", reader).also {
                    TraceLogger.mark("demfud3_1693364399530")
                }).also {
            TraceLogger.mark("demfud3_1693364399530")
        }
    }

    /**
     * Writes all five keys in a fixed order. Disk is read through its logging getter, so each
     * write also adds that getter's log entry. A null value throws NullPointerException, because
     * nullable writes are expected to go through a nullSafe() wrapper.
     */
    fun writeTraceInfo(writer_: JsonWriter, value_: EnvTraceInfo?) {
        if (value_ ==
                null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.").also {
            TraceLogger.record("zgoxfb1_1693364399530")
        }
        writer_.beginObject()
        writer_.name("page")
        this.pageAdapter.toJson(writer_, value_.page)
        writer_.name("memory")
        this.stringAdapter.toJson(writer_, value_.memory)
        writer_.name("disk")
        this.stringAdapter.toJson(writer_, value_.disk)
        writer_.name("root")
        this.booleanAdapter.toJson(writer_, value_.root)
        writer_.name("fd")
        this.stringAdapter.toJson(writer_, value_.fd)
        writer_.endObject()
        TraceLogger.record("zgoxfb1_1693364399530")
    }

}
