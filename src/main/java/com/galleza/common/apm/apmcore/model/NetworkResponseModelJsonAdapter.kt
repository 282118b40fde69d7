/*
 * Converts between NetworkResponseModel values and JSON objects with the keys dm_error, error_msg
 * and data. The type of the data field comes from the single type argument supplied at
 * construction. Three per-field adapters are built once from the Moshi instance and reused for
 * every call. fromJson collects each known key into a local variable, skips any other key, and
 * builds the model only after the whole object is read. toJson writes the three keys back in the
 * same order, where dm_error and error_msg are required and non-null and data may be absent or
 * null.
 */
package com.galleza.common.apm.apmcore.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException
import java.lang.reflect.Type

/**
 * The types array holds the type arguments for Data, so for NetworkResponseModel<User> it is
 * [User]; any other length fails in init before the adapters below are created, since dataAdapter
 * reads types[0].
 */
class NetworkResponseModelJsonAdapter<Data>(moshi: Moshi, types: Array<Type>) : JsonAdapter<NetworkResponseModel<Data>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting ${1} type for generic type variables [Data], but received ${types.size}"
        }
    }

    /**
     * The position of each name is the index selectName returns, so 0 means dm_error, 1 error_msg
     * and 2 data; reordering these strings requires reordering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("dm_error", "error_msg", "data")
    private val dmErrorAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "dmError")
    private val errorMsgAdapter = moshi.adapter<String>(String::class.java, emptySet(), "errorMsg")
    /**
     * Declared nullable, so a JSON null under data is accepted instead of being rejected like the
     * other two fields.
     */
    private val dataAdapter = moshi.adapter<Data?>(types[0], emptySet(), "data")

    override fun toString(): String {
        TraceLogger.trace("pmlrza0_1693364399487")
        return "GeneratedJsonAdapter(${"NetworkResponseModel"})"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NetworkResponseModel<Data> {
        var dmError: Int? = null
        var errorMsg: String? = null
        var data: Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null for a present dm_error, parsing fails right here with
                // the JSON path, before the rest of the object is read; a repeated key simply
                // overwrites the earlier value.
                0 -> dmError = dmErrorAdapter.fromJson(reader) ?: run {
                    val e = Util.unexpectedNull("dmError", "dm_error", reader)
                    TraceLogger.mark("jqdbyb1_1693364399487")
                    TraceLogger.trace("dpphla0_1693364399487")
                    throw e
                }
                1 -> errorMsg = errorMsgAdapter.fromJson(reader) ?: run {
                    val e = Util.unexpectedNull("errorMsg", "error_msg", reader)
                    TraceLogger.mark("jqdbyb1_1693364399487")
                    TraceLogger.trace("dpphla0_1693364399487")
                    throw e
                }
                // No null check here: a JSON null and an absent key both leave data as null in the
                // model.
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the unknown key's whole value, however deeply nested, so an
                    // added server field does not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after endObject, so a missing key is reported even if
        // it would have come last; for example, {"dm_error":0,"data":null} fails on error_msg.
        val model = NetworkResponseModel(
            dmError = dmError ?: run {
                val e = Util.missingProperty("dmError", "dm_error", reader)
                TraceLogger.mark("jqdbyb1_1693364399487")
                TraceLogger.trace("dpphla0_1693364399487")
                throw e
            },
            errorMsg = errorMsg ?: run {
                val e = Util.missingProperty("errorMsg", "error_msg", reader)
                TraceLogger.mark("jqdbyb1_1693364399487")
                TraceLogger.trace("dpphla0_1693364399487")
                throw e
            },
            data = data
        )
        TraceLogger.mark("jqdbyb1_1693364399487")
        TraceLogger.trace("dpphla0_1693364399487")
        return model
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: NetworkResponseModel<Data>?
    ) {
        TraceLogger.log("lgechd3_1693364399487")
        // Null is refused here instead of being written as JSON null; callers that need null use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including data when it is null; whether that null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dm_error")
        dmErrorAdapter.toJson(writer, value.dmError)
        writer.name("error_msg")
        errorMsgAdapter.toJson(writer, value.errorMsg)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
