/*
 * Converts SubType values to and from JSON objects with the keys type, period and quantity, using
 * delegate adapters obtained from the Moshi instance at construction. fromJson hands the reader to
 * the private readSubType extension, which fills three nullable locals and builds the result only
 * after the object is closed. toJson rejects null and passes the value to writeSubType, which
 * emits the three fields in a fixed order. TraceLogger is called around both directions, and the
 * adapter keeps no per-call state in its fields.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

class SubTypeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubType>() {
    /**
     * selectName returns the position of a name in this list, which the when branches in
     * readSubType match: type is 0, period is 1 and quantity is 2. Reordering these names without
     * renumbering the branches would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "period",
            "quantity")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val periodAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "period")

    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "quantity")

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(SubType): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SubType").append(')')
    }

    override fun fromJson(reader: JsonReader): SubType {
        TraceLogger.mark("bnnxxb1_1693364399668")
        TraceLogger.record("paacqc2_1693364399668")
        return reader.readSubType()
    }

    override fun toJson(writer: JsonWriter, value: SubType?) {
        if (value == null) {
            TraceLogger.record("ooltcc2_1693364399668")
            TraceLogger.record("wfsjgc2_1693364399668")
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.writeSubType(value)
        TraceLogger.mark("oudcrb1_1693364399668")
        TraceLogger.record("opvooc2_1693364399668")
    }

    /**
     * A key that is present with a JSON null fails at once through unexpectedNull. A key that
     * never appears is found only after endObject, through missingProperty. A repeated key
     * overwrites the earlier value.
     */
    private fun JsonReader.readSubType(): SubType {
        var type: String? = null
        var period: Long? = null
        var quantity: Int? = null

        beginObject()

        while (hasNext()) {
            when (selectName(options)) {
            // type
                0 -> {
                    type = typeAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("type", "type", this)
                }
            // period
                1 -> {
                    period = periodAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("period", "period", this)
                }
            // quantity
                2 -> {
                    quantity = quantityAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("quantity", "quantity", this)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }

        endObject()

        // Arguments are checked left to right, so an empty object {} reports type as the missing
        // property, and {"type":"x"} reports period.
        return SubType(
                type ?: throw Util.missingProperty("type", "type", this),
                period ?: throw Util.missingProperty("period", "period", this),
                quantity ?: throw Util.missingProperty("quantity", "quantity", this)
        )
    }

    private fun JsonWriter.writeSubType(result: SubType) {
        beginObject()

        name("type")
        typeAdapter.toJson(this, result.type)

        name("period")
        periodAdapter.toJson(this, result.period)

        name("quantity")
        quantityAdapter.toJson(this, result.quantity)

        endObject()
        TraceLogger.record("ooltcc2_1693364399668")
        TraceLogger.record("wfsjgc2_1693364399668")
    }
}
