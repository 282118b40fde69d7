/*
 * Converts CommonEnvExtraData to and from JSON objects for Moshi. fromJson hands the reader to
 * readInstance, which matches keys against the options table, fills nullable locals and clears
 * bits in a mask for the two parameters it must track. toJson hands off to writeFields, which
 * always writes all nine keys in one fixed order. Three shared delegate adapters, one per value
 * type, do the value-level work, and a constructor found by reflection is cached in constructorRef
 * for later calls.
 */
package com.galleza.bradanex.sla.model

import com.squareup.moshi.JsonReader
import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonEnvExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<CommonEnvExtraData>() {

    /**
     * Key order sets the index that selectName returns, and the when in readInstance maps index 0
     * to apmTraceId through 8 to backstage. Reordering this list without the branches would store
     * values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "apmTraceId",
        "remoteHost",
        "sdkVersion",
        "httpCode",
        "traceId",
        "errorMsg",
        "type",
        "socketCode",
        "backstage"
    )

    /**
     * Each delegate is fetched once and reused for every field of its type, so socketCode shares
     * this adapter with apmTraceId.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "apmTraceId"
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "remoteHost"
        )

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "httpCode"
        )

    @Volatile
    var constructorRef: Constructor<CommonEnvExtraData>? = null

    /**
     * Returns GeneratedJsonAdapter(CommonEnvExtraData), with 40 as the builder's starting
     * capacity.
     */
    override fun toString(): String {
        TraceLogger.tag("nttyrb1_1693364401316")
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("CommonEnvExtraData")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): com.galleza.bradanex.sla.model.CommonEnvExtraData {
        val res = readInstance(reader)
        TraceLogger.mark("snlgqa0_1693364401316")
        TraceLogger.record("ebufvc2_1693364401316")
        return res
    }

    override fun toJson(writer: JsonWriter, value: com.galleza.bradanex.sla.model.CommonEnvExtraData?) {
        TraceLogger.trace("dgipnd3_1693364401316")
        writeFields(writer, value)
        TraceLogger.trace("dgipnd3_1693364401316")
    }

    fun readInstance(reader: JsonReader): com.galleza.bradanex.sla.model.CommonEnvExtraData {
        reader.beginObject()

        var apmTraceId: Long? = null
        var remoteHost: String? = null
        var sdkVersion: String? = null
        var httpCode: Int? = null
        var traceId: String? = null
        var errorMsg: String? = null
        var type: String? = null
        var socketCode: Long? = null
        // backstage starts at 0, not null, because the default-argument constructor takes it as a
        // primitive int and reflection cannot pass null there. When the key is absent, its mask
        // bit stays set and the declared default replaces this 0.
        var backstage: Int? = 0

        // bits still set mark parameters that fall back to their defaults
        var mask0 = -1

        // Unknown keys (index -1) are skipped together with their values. A JSON null for any
        // known key throws unexpectedNull rather than falling back to a default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apmTraceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apmTraceId", "apmTraceId", reader)
                }
                1 -> {
                    remoteHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteHost", "remoteHost", reader)
                }
                2 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                    // -5 is ~4, which clears bit 2, the position of sdkVersion among the
                    // constructor parameters.
                    mask0 = mask0 and -5
                }
                3 -> {
                    httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode", "httpCode", reader)
                }
                4 -> {
                    traceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traceId", "traceId", reader)
                }
                5 -> {
                    errorMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMsg", "errorMsg", reader)
                }
                6 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                7 -> {
                    socketCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socketCode", "socketCode", reader)
                }
                8 -> {
                    backstage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backstage", "backstage", reader)
                    // -257 is ~256, which clears bit 8 for backstage, the ninth parameter.
                    mask0 = mask0 and -257
                }
                else -> { }
            }
        }

        reader.endObject()

        // -1 with bits 2 and 8 cleared is -261, reached only when both sdkVersion and backstage
        // were read. Every value is then explicit, so the primary constructor is called directly.
        // The other seven fields are required in both branches, and any absent one throws
        // missingProperty.
        if (mask0 == -261) {
            return CommonEnvExtraData(
                apmTraceId = apmTraceId ?: throw Util.missingProperty("apmTraceId", "apmTraceId", reader),
                remoteHost = remoteHost ?: throw Util.missingProperty("remoteHost", "remoteHost", reader),
                sdkVersion = sdkVersion as String,
                httpCode = httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
                traceId = traceId ?: throw Util.missingProperty("traceId", "traceId", reader),
                errorMsg = errorMsg ?: throw Util.missingProperty("errorMsg", "errorMsg", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                socketCode = socketCode ?: throw Util.missingProperty("socketCode", "socketCode", reader),
                backstage = backstage!!
            )
        }

        // Otherwise the default-argument constructor is used: the nine parameters, then the Int
        // mask and a marker. For example, JSON with sdkVersion but no backstage leaves mask0 = -1
        // & ~4 = -5. Bit 8 is still set, so backstage gets its declared default while the
        // sdkVersion that was read is kept.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = CommonEnvExtraData::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }

        // sdkVersion may be null here, because a set bit 2 makes the constructor ignore it. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            apmTraceId ?: throw Util.missingProperty("apmTraceId", "apmTraceId", reader),
            remoteHost ?: throw Util.missingProperty("remoteHost", "remoteHost", reader),
            sdkVersion,
            httpCode ?: throw Util.missingProperty("httpCode", "httpCode", reader),
            traceId ?: throw Util.missingProperty("traceId", "traceId", reader),
            errorMsg ?: throw Util.missingProperty("errorMsg", "errorMsg", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            socketCode ?: throw Util.missingProperty("socketCode", "socketCode", reader),
            backstage,
            mask0,
            null
        )
    }

    fun writeFields(
        writer: JsonWriter,
        value: CommonEnvExtraData?
    ) {
        // Null is rejected before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including ones still at their defaults. Output read back through
        // readInstance therefore clears both mask bits and takes the primary-constructor branch.
        writer.beginObject()

        writer.name("apmTraceId")
        longAdapter.toJson(writer, value.apmTraceId)

        writer.name("remoteHost")
        stringAdapter.toJson(writer, value.remoteHost)

        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value.sdkVersion)

        writer.name("httpCode")
        intAdapter.toJson(writer, value.httpCode)

        writer.name("traceId")
        stringAdapter.toJson(writer, value.traceId)

        writer.name("errorMsg")
        stringAdapter.toJson(writer, value.errorMsg)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("socketCode")
        longAdapter.toJson(writer, value.socketCode)

        writer.name("backstage")
        intAdapter.toJson(writer, value.backstage)

        writer.endObject()
    }
}
