/*
 * Converts DiagnosisReportRequest to and from a JSON object with thirteen keys, using one shared
 * adapter each for String, Int and Long values. fromJson accepts keys in any order and skips
 * unknown ones. It tracks in a bitmask which of the nine defaulted properties, mod through
 * sdkVersion, were present, while diagnosisId, tp, act and data must be present and non-null. When
 * all nine were seen it calls the primary constructor directly; otherwise it calls the defaulting
 * constructor through reflection, looked up once and cached in constructorRef. toJson writes all
 * thirteen keys in a fixed order.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException
import java.lang.reflect.Constructor

class DiagnosisReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnosisReportRequest>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson, and a key not listed yields -1. The JSON key tp is stored in the local named type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("diagnosisId", "tp", "act", "data", "mod", "appName", "appVersion", "system", "platform", "machine", "time", "userId", "sdkVersion")

    /**
     * The last argument only names the property for lookup error messages; this one adapter serves
     * all eleven String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "diagnosisId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "platform")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "userId")

    /**
     * Caches the reflective constructor across calls. If two threads race, each may run the lookup
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiagnosisReportRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DiagnosisReportRequest {
        TraceLogger.track("jjizub1_1693364399582")
        var diagnosisId: String? = null
        var type: String? = null
        var act: String? = null
        var data: String? = null
        var mod: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var system: String? = null
        // platform and userId start at zero rather than null because the reflective path passes
        // them to primitive int and long parameters, which reject null. When their mask bit is
        // still set, the class default replaces that zero.
        var platform: Int? = 0
        var machine: String? = null
        var time: String? = null
        var userId: Long? = 0L
        var sdkVersion: String? = null
        // One bit per property with a default value; a bit is cleared once that property is read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Because each branch simply assigns, a key repeated in the JSON keeps its last value.
            // An explicit JSON null for any known key throws instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> diagnosisId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosisId", "diagnosisId", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tp", "tp", reader)
                2 -> act = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("act", "act", reader)
                3 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                4 -> {
                    mod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mod", "mod", reader)
                    // 0xffffffef is all ones except bit 4. The following branches clear bits 5 to
                    // 12 in turn, so bits 0 to 3 are never cleared.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    platform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    machine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("machine", "machine", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used
        if (mask0 == 0xffffe00f.toInt()) {
            // These casts hold because a defaulted local only clears its bit after being assigned
            // a non-null value. The four required ones still need a presence check, since the mask
            // does not track them.
            val request = DiagnosisReportRequest(
                diagnosisId ?: throw Util.missingProperty("diagnosisId", "diagnosisId", reader),
                type ?: throw Util.missingProperty("tp", "tp", reader),
                act ?: throw Util.missingProperty("act", "act", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                mod as String,
                appName as String,
                appVersion as String,
                system as String,
                platform as Int,
                machine as String,
                time as String, userId as Long, sdkVersion as String)
            TraceLogger.track("jjizub1_1693364399582")
            return request
        }
        // Example: if the JSON lacks platform, bit 8 stays set, mask0 ends as 0xffffe10f and
        // control reaches this path. The constructor looked up here takes the thirteen properties,
        // then the Int mask and the marker type, fifteen parameters in all.
        val constructor = this.constructorRef ?: DiagnosisReportRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Slot 13 passes mask0 so that the constructor substitutes the class default for every
        // property whose bit is still set. Slot 14 is the marker argument, passed as null.
        val request = constructor.newInstance(*arrayOfNulls<Any?>(15).also {
            it[0] = diagnosisId ?: throw Util.missingProperty("diagnosisId", "diagnosisId", reader)
            it[1] = type ?: throw Util.missingProperty("tp", "tp", reader)
            it[2] = act ?: throw Util.missingProperty("act", "act", reader)
            it[3] = data ?: throw Util.missingProperty("data_", "data", reader)
            it[4] = mod
            it[5] = appName
            it[6] = appVersion
            it[7] = system
            it[8] = platform
            it[9] = machine
            it[10] = time
            it[11] = userId
            it[12] = sdkVersion
            it[13] = mask0
            it[14] = null
        })
        TraceLogger.track("jjizub1_1693364399582")
        return request
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DiagnosisReportRequest?) {
        TraceLogger.record("hvngzc2_1693364399582")
        TraceLogger.track("unjgnb1_1693364399582")
        // Null is rejected here rather than written as JSON null.
        val value_: DiagnosisReportRequest = (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        // Inside apply the unqualified names resolve to the request's properties. Keys are written
        // in the same order as the options list.
        value_.apply {
            writer.beginObject()
            writer.name("diagnosisId")
            stringAdapter.toJson(writer, diagnosisId)
            writer.name("tp")
            stringAdapter.toJson(writer, tp)
            writer.name("act")
            stringAdapter.toJson(writer, act)
            writer.name("data")
            stringAdapter.toJson(writer, data)
            writer.name("mod")
            stringAdapter.toJson(writer, mod)
            writer.name("appName")
            stringAdapter.toJson(writer, appName)
            writer.name("appVersion")
            stringAdapter.toJson(writer, appVersion)
            writer.name("system")
            stringAdapter.toJson(writer, system)
            writer.name("platform")
            intAdapter.toJson(writer, platform)
            writer.name("machine")
            stringAdapter.toJson(writer, machine)
            writer.name("time")
            stringAdapter.toJson(writer, time)
            writer.name("userId")
            longAdapter.toJson(writer, userId)
            writer.name("sdkVersion")
            stringAdapter.toJson(writer, sdkVersion)
            writer.endObject()
        }
        TraceLogger.record("fsstic2_1693364399582")
    }

    /**
     * The capacity of 44 is the exact result length: 21 characters of prefix, 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DiagnosisReportRequest").append(')')
    }
}
