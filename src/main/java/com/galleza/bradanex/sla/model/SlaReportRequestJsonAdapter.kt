/*
 * Converts SlaReportRequest to and from a JSON object with the single key data, delegating the
 * list body to a Moshi adapter for a list of SlaReportData. fromJson and toJson emit trace calls
 * and hand off to readRequest and writeRequest, which do the reading and writing. The list adapter
 * and the name options are built once in init and reused for every call.
 */
package com.galleza.bradanex.sla.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class SlaReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SlaReportRequest>() {

    @JvmField
    val dataAdapter: JsonAdapter<List<SlaReportData>>

    @JvmField
    val options: JsonReader.Options

    init {
        val options = JsonReader.Options.of("data")
        this.options = options
        // MutableList and List share the java.util.List class at runtime, so this requests the
        // same adapter a List<SlaReportData> property would use.
        val type = Types.newParameterizedType(MutableList::class.java, SlaReportData::class.java)
        this.dataAdapter = moshi.adapter(type, emptySet(), "data")
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("SlaReportRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SlaReportRequest {
        val slaReportRequest = readRequest(reader)
        TraceLogger.mark("wxefxa0_1693364401322")
        TraceLogger.log("ysnnwd3_1693364401322")
        return slaReportRequest
    }

    /**
     * Unknown keys are skipped along with their values, and if data appears more than once the
     * last value wins. A missing data key or an explicit null both throw a Moshi exception, so {}
     * and {"data":null} fail while {"data":[]} yields an empty request.
     */
    fun readRequest(reader: JsonReader): SlaReportRequest {
        var list: List<SlaReportData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the key data and -1 for any other key.
            val id = reader.selectName(options)
            if (id == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (id == 0) {
                list = dataAdapter.fromJson(reader)
                if (list == null) {
                    throw Util.unexpectedNull("data_", "data", reader)
                }
            } else {
                continue
            }
        }
        reader.endObject()
        if (list == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return SlaReportRequest(list)
    }

    override fun toJson(writer: JsonWriter, value: SlaReportRequest?) {
        TraceLogger.note("hxhfcc2_1693364401322")
        TraceLogger.log("tybkrd3_1693364401322")
        writeRequest(writer, value)
    }

    fun writeRequest(writer: JsonWriter, value: SlaReportRequest?) {
        // A null request is rejected with a NullPointerException; wrapping the adapter with
        // nullSafe() writes a JSON null instead.
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.record("jneojb1_1693364401322")
            throw exception
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
        TraceLogger.record("jneojb1_1693364401322")
    }
}
