package com.galleza.bradanex.sla.model

import com.squareup.moshi.JsonReader
import app.trace.TraceLogger
import d.s.a.f_2
import d.s.a.m
import d.s.a.o
import d.s.a.r.b_2
import java.lang.reflect.Constructor

class CommonEnvExtraDataJsonAdapter(moshi: o) : f_2<CommonEnvExtraData>() {

    /**
     * Index 0 is apmTraceId through index 8 for backstage, matching the when branches in
     * readInstance, so this order must not drift.
     */
    val options: JsonReader.a_2 = JsonReader.a_2.a(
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

    val longAdapter: f_2<Long> =
        moshi.f(
            Long::class.java,
            emptySet(),
            "apmTraceId"
        )

    val stringAdapter: f_2<String> =
        moshi.f(
            String::class.java,
            emptySet(),
            "remoteHost"
        )

    val intAdapter: f_2<Int> =
        moshi.f(
            Int::class.java,
            emptySet(),
            "httpCode"
        )

    /**
     * Built on first use and cached. Threads that race here each store an equivalent constructor.
     */
    @Volatile
    var constructorRef: Constructor<CommonEnvExtraData>? = null

    override fun toString(): String {
        TraceLogger.tag("nttyrb1_1693364401316")
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("CommonEnvExtraData")
                .append(')')
        }
    }

    override fun a(reader: JsonReader): com.galleza.bradanex.sla.model.CommonEnvExtraData {
        val res = readInstance(reader)
        TraceLogger.mark("snlgqa0_1693364401316")
        TraceLogger.record("ebufvc2_1693364401316")
        return res
    }

    override fun f(writer: m, value: com.galleza.bradanex.sla.model.CommonEnvExtraData?) {
        TraceLogger.trace("dgipnd3_1693364401316")
        writeFields(writer, value)
        TraceLogger.trace("dgipnd3_1693364401316")
    }

    fun readInstance(reader: JsonReader): com.galleza.bradanex.sla.model.CommonEnvExtraData {
        reader.j()

        var apmTraceId: Long? = null
        var remoteHost: String? = null
        var sdkVersion: String? = null
        var httpCode: Int? = null
        var traceId: String? = null
        var errorMsg: String? = null
        var type: String? = null
        var socketCode: Long? = null
        // backstage starts at its default of 0, and only mask0 records whether the JSON supplied
        // it.
        var backstage: Int? = 0

        // bits still set mark parameters that fall back to their defaults
        var mask0 = -1

        while (reader.u()) {
            // Index -1 means the name is not in options, so that entry is discarded.
            when (reader.a0(options)) {
                -1 -> {
                    reader.c0()
                    reader.d0()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default.
                    apmTraceId = longAdapter.a(reader) ?: throw b_2.t("apmTraceId", "apmTraceId", reader)
                }
                1 -> {
                    remoteHost = stringAdapter.a(reader) ?: throw b_2.t("remoteHost", "remoteHost", reader)
                }
                2 -> {
                    sdkVersion = stringAdapter.a(reader) ?: throw b_2.t("sdkVersion", "sdkVersion", reader)
                    // -5 clears bit 2 (value 4), which is the parameter position of sdkVersion.
                    mask0 = mask0 and -5
                }
                3 -> {
                    httpCode = intAdapter.a(reader) ?: throw b_2.t("httpCode", "httpCode", reader)
                }
                4 -> {
                    traceId = stringAdapter.a(reader) ?: throw b_2.t("traceId", "traceId", reader)
                }
                5 -> {
                    errorMsg = stringAdapter.a(reader) ?: throw b_2.t("errorMsg", "errorMsg", reader)
                }
                6 -> {
                    type = stringAdapter.a(reader) ?: throw b_2.t("type", "type", reader)
                }
                7 -> {
                    socketCode = longAdapter.a(reader) ?: throw b_2.t("socketCode", "socketCode", reader)
                }
                8 -> {
                    backstage = intAdapter.a(reader) ?: throw b_2.t("backstage", "backstage", reader)
                    // -257 clears bit 8 (value 256), which is the position of backstage.
                    mask0 = mask0 and -257
                }
                else -> { }
            }
        }

        reader.p()

        // -261 equals -1 with 4 and 256 cleared, meaning both defaulted fields were present, so
        // the primary constructor applies. The cast and !! hold because those bits clear only on
        // assignment.
        if (mask0 == -261) {
            return CommonEnvExtraData(
                apmTraceId = apmTraceId ?: throw b_2.l("apmTraceId", "apmTraceId", reader),
                remoteHost = remoteHost ?: throw b_2.l("remoteHost", "remoteHost", reader),
                sdkVersion = sdkVersion as String,
                httpCode = httpCode ?: throw b_2.l("httpCode", "httpCode", reader),
                traceId = traceId ?: throw b_2.l("traceId", "traceId", reader),
                errorMsg = errorMsg ?: throw b_2.l("errorMsg", "errorMsg", reader),
                type = type ?: throw b_2.l("type", "type", reader),
                socketCode = socketCode ?: throw b_2.l("socketCode", "socketCode", reader),
                backstage = backstage!!
            )
        }

        // The alternative constructor takes the nine values, the int mask and a trailing marker,
        // and it supplies defaults for bits still set.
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
                b_2.c
            ).also { this.constructorRef = it }
        }

        // A required field missing from the JSON throws here. sdkVersion may be null at this point
        // because its set bit selects the default.
        return localConstructor.newInstance(
            apmTraceId ?: throw b_2.l("apmTraceId", "apmTraceId", reader),
            remoteHost ?: throw b_2.l("remoteHost", "remoteHost", reader),
            sdkVersion,
            httpCode ?: throw b_2.l("httpCode", "httpCode", reader),
            traceId ?: throw b_2.l("traceId", "traceId", reader),
            errorMsg ?: throw b_2.l("errorMsg", "errorMsg", reader),
            type ?: throw b_2.l("type", "type", reader),
            socketCode ?: throw b_2.l("socketCode", "socketCode", reader),
            backstage,
            mask0,
            null
        )
    }

    fun writeFields(
        writer: m,
        value: CommonEnvExtraData?
    ) {
        // A null value is rejected outright, so nullable values need a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine fields are always written in options order, defaults included.
        writer.j()

        writer.v("apmTraceId")
        longAdapter.f(writer, value.apmTraceId)

        writer.v("remoteHost")
        stringAdapter.f(writer, value.remoteHost)

        writer.v("sdkVersion")
        stringAdapter.f(writer, value.sdkVersion)

        writer.v("httpCode")
        intAdapter.f(writer, value.httpCode)

        writer.v("traceId")
        stringAdapter.f(writer, value.traceId)

        writer.v("errorMsg")
        stringAdapter.f(writer, value.errorMsg)

        writer.v("type")
        stringAdapter.f(writer, value.type)

        writer.v("socketCode")
        longAdapter.f(writer, value.socketCode)

        writer.v("backstage")
        intAdapter.f(writer, value.backstage)

        writer.u()
    }
}
