/*
 * Converts SlaReportData to and from a JSON object with Moshi. The JSON key callTime maps onto the
 * timeCost property, and the other 23 keys match same-named properties. fromJson hands the reader
 * to read, which walks the object once, fills one local per property, skips unknown keys and
 * rejects JSON null for every property except remoteHost and traceId. Ten trailing properties have
 * constructor defaults: read tracks which of them arrived in a bitmask, then calls the primary
 * constructor when all ten are present or otherwise the default-argument constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes all 24 keys in a fixed
 * order, and TraceLogger calls mark points along these paths.
 */
package com.galleza.bradanex.sla.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to look up the field adapters below; the instance itself is not
 * stored.
 */
class SlaReportDataJsonAdapter(moshi: Moshi) : JsonAdapter<SlaReportData>() {
    /**
     * The index order here is what selectName returns, so it must stay aligned with the when
     * branches in read: index 1, callTime, fills timeCost, and indices 14 to 23 are the defaulted
     * properties whose mask bits are 14 to 23.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("callPath", "callTime",
            "errorCode", "timestamp", "netType", "requestType", "type", "errorMsg", "apmTraceId",
            "remoteHost", "httpCode", "traceId", "socketCode", "data", "reportType", "appName",
            "appVersion", "system", "platform", "machine", "time", "userId", "sdkVersion",
            "sendTime")

    /**
     * Shared by every non-null String property; a JSON null coming back from it is turned into an
     * error by the ?: checks in read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "callPath")

    /**
     * Looked up for the primitive long type and shared by timeCost, timestamp, apmTraceId,
     * socketCode, userId and sendTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timeCost")

    /**
     * Serves errorCode, requestType, httpCode and platform.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "errorCode")

    /**
     * Used only for remoteHost and traceId, the two properties that are read and written as
     * nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "remoteHost")

    @Volatile
    private var constructorRef: Constructor<SlaReportData>? = null

    /**
     * The capacity of 35 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SlaReportData").append(')') }

    /**
     * Delegates parsing to read and logs the two trace points only after a successful return; if
     * read throws, neither call runs.
     */
    override fun fromJson(reader: JsonReader): SlaReportData {
     return read(reader).let {
          TraceLogger.exit("kyxtub1_1693364401319")
          TraceLogger.trace("swbfhd3_1693364401319")
          it
       }
    }

    // Records the read trace point right before an error is thrown.
    private fun <T : Throwable> traced(error: T): T {
        // Returning the argument unchanged lets callers write throw traced(...) inline while
        // keeping the concrete exception type.
        TraceLogger.trace("ewzzsd3_1693364401319")
        return error
    }

  /**
   * Reads one JSON object starting at its opening brace and leaves the reader past the closing
   * brace. It throws Moshi's data exceptions for a JSON null in a required field, for a missing
   * required field, or when a field adapter rejects a value.
   */
  fun read(reader: JsonReader): SlaReportData {
      TraceLogger.trace("ewzzsd3_1693364401319")
      // Each local stays null until its key is seen; a repeated key overwrites the earlier value,
      // so the last occurrence wins.
      var callPath: String? = null
        var timeCost: Long? = null
        var errorCode: Int? = null
        var timestamp: Long? = null
        var netType: String? = null
        var requestType: Int? = null
        var type_: String? = null
        var errorMsg: String? = null
        var apmTraceId: Long? = null
        var remoteHost: String? = null
        var httpCode: Int? = null
        var traceId: String? = null
        var socketCode: Long? = null
        var data_: String? = null
        var reportType: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var system_: String? = null
        // platform, userId and sendTime start at zero rather than null because the reflective call
        // passes them to primitive parameters, where null cannot be unboxed; while their mask bit
        // stays set, the constructor ignores this placeholder and uses the declared default.
        var platform: Int? = 0
        var machine: String? = null
        var time: String? = null
        var userId: Long? = 0L
        var sdkVersion: String? = null
        var sendTime: Long? = 0L
        // Bits 14-23 are cleared as the properties that have default values are read.
        var mask0 = -1
        reader.beginObject()
        // Runs until the reader reports no more names in this object, so keys may arrive in any
        // order.
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for a key not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, must be consumed
                    // so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails at once, naming both the property and its JSON key, while
                // an absent key fails only after the loop ends.
                0 -> callPath = stringAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("callPath", "callPath", reader))

                // The JSON key callTime lands in the timeCost property.
                1 -> timeCost = longAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("timeCost", "callTime", reader))

                2 -> errorCode = intAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("errorCode", "errorCode", reader))

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("timestamp", "timestamp", reader))

                4 -> netType = stringAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("netType", "netType", reader))

                5 -> requestType = intAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("requestType", "requestType", reader))

                6 -> type_ = stringAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("type", "type", reader))

                7 -> errorMsg = stringAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("errorMsg", "errorMsg", reader))

                8 -> apmTraceId = longAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("apmTraceId", "apmTraceId", reader))

                // remoteHost accepts JSON null and leaves the local null, which the constructor
                // receives unchanged.
                9 -> remoteHost = nullableStringAdapter.fromJson(reader)
                10 -> httpCode = intAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("httpCode", "httpCode", reader))

                11 -> traceId = nullableStringAdapter.fromJson(reader)
                12 -> socketCode = longAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("socketCode", "socketCode", reader))

                13 -> data_ = stringAdapter.fromJson(reader) ?: throw
                        traced(Util.unexpectedNull("data_", "data", reader))

                14 -> {
                    reportType = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("reportType", "reportType", reader))
                    // The bit is cleared only after a non-null value is stored, so every cleared
                    // bit guarantees that the matching non-null cast below succeeds.
                    mask0 = mask0 and 0b0000_0000_0100_0000_0000_0000.inv()
                }
                15 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("appName", "appName", reader))

                    mask0 = mask0 and 0b0000_0000_1000_0000_0000_0000.inv()
                }
                16 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("appVersion", "appVersion", reader))

                    mask0 = mask0 and 0b0000_0001_0000_0000_0000_0000.inv()
                }
                17 -> {
                    system_ = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("system", "system", reader))

                    mask0 = mask0 and 0b0000_0010_0000_0000_0000_0000.inv()
                }
                18 -> {
                    platform = intAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("platform", "platform", reader))
                    mask0 = mask0 and 0b0000_0100_0000_0000_0000_0000.inv()
                }
                19 -> {
                    machine = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("machine", "machine", reader))

                    mask0 = mask0 and 0b0000_1000_0000_0000_0000_0000.inv()
                }
                20 -> {
                    time = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("time", "time", reader))
                    mask0 = mask0 and 0b0001_0000_0000_0000_0000_0000.inv()
                }
                21 -> {
                    userId = longAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("userId", "userId", reader))
                    mask0 = mask0 and 0b0010_0000_0000_0000_0000_0000.inv()
                }
                22 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("sdkVersion", "sdkVersion", reader))

                    mask0 = mask0 and 0b0100_0000_0000_0000_0000_0000.inv()
                }
                23 -> {
                    sendTime = longAdapter.fromJson(reader) ?: throw
                            traced(Util.unexpectedNull("sendTime", "sendTime", reader))
                    mask0 = mask0 and 0b1000_0000_0000_0000_0000_0000.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 14 to 23 are all clear, meaning every defaulted property was read,
        // so the primary constructor can be called directly without reflection.
        if (mask0 == 0xff003fff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SlaReportData(
                callPath = callPath ?: throw
                        traced(Util.missingProperty("callPath", "callPath", reader)),
                timeCost = timeCost ?: throw
                        traced(Util.missingProperty("timeCost", "callTime", reader)),
                errorCode = errorCode ?: throw
                        traced(Util.missingProperty("errorCode", "errorCode", reader)),
                timestamp = timestamp ?: throw
                        traced(Util.missingProperty("timestamp", "timestamp", reader)),
                netType = netType ?: throw
                        traced(Util.missingProperty("netType", "netType", reader)),
                requestType = requestType ?: throw
                        traced(Util.missingProperty("requestType", "requestType", reader)),
                type = type_ ?: throw
                        traced(Util.missingProperty("type", "type", reader)),
                errorMsg = errorMsg ?: throw
                        traced(Util.missingProperty("errorMsg", "errorMsg", reader)),
                apmTraceId = apmTraceId ?: throw
                        traced(Util.missingProperty("apmTraceId", "apmTraceId", reader)),
                remoteHost = remoteHost,
                httpCode = httpCode ?: throw
                        traced(Util.missingProperty("httpCode", "httpCode", reader)),
                traceId = traceId,
                socketCode = socketCode ?: throw
                        traced(Util.missingProperty("socketCode", "socketCode", reader)),
                data = data_ ?: throw
                        traced(Util.missingProperty("data_", "data", reader)),
                reportType = reportType as kotlin.String,
                appName = appName as kotlin.String,
                appVersion = appVersion as kotlin.String,
                system = system_ as kotlin.String,
                platform = platform as kotlin.Int,
                machine = machine as kotlin.String,
                time = time as kotlin.String,
                userId = userId as kotlin.Long,
                sdkVersion = sdkVersion as kotlin.String,
                sendTime = sendTime as kotlin.Long
            ).let {
                // This early return skips the trace call at the end of the method, so the same
                // trace point is logged here.
                TraceLogger.trace("ewzzsd3_1693364401319")
                it
            }
        }

        // The parameter list mirrors the primary constructor's 24 types, followed by an Int
        // bitmask and Kotlin's DefaultConstructorMarker, which together select the synthetic
        // constructor that substitutes defaults for arguments whose bits are set.
        val localConstructor: Constructor<SlaReportData> = this.constructorRef ?: SlaReportData::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields are still checked one by one here. mask0 tells the constructor which of
        // the last ten arguments to replace with defaults, and the trailing null fills the marker
        // parameter. Example: with only appName absent, mask0 is 0xff00bfff, appName is passed as
        // null, and the declared default is used instead.
        val localResult = localConstructor.newInstance(
            callPath ?: throw traced(Util.missingProperty("callPath", "callPath", reader)),
            timeCost ?: throw traced(Util.missingProperty("timeCost", "callTime", reader)),
            errorCode ?: throw traced(Util.missingProperty("errorCode", "errorCode", reader)),
            timestamp ?: throw traced(Util.missingProperty("timestamp", "timestamp", reader)),
            netType ?: throw traced(Util.missingProperty("netType", "netType", reader)),
            requestType ?: throw traced(Util.missingProperty("requestType", "requestType", reader)),
            type_ ?: throw traced(Util.missingProperty("type", "type", reader)),
            errorMsg ?: throw traced(Util.missingProperty("errorMsg", "errorMsg", reader)),
            apmTraceId ?: throw traced(Util.missingProperty("apmTraceId", "apmTraceId", reader)),
            remoteHost,
            httpCode ?: throw traced(Util.missingProperty("httpCode", "httpCode", reader)),
            traceId,
            socketCode ?: throw traced(Util.missingProperty("socketCode", "socketCode", reader)),
            data_ ?: throw traced(Util.missingProperty("data_", "data", reader)),
            reportType,
            appName,
            appVersion,
            system_,
            platform,
            machine,
            time,
            userId,
            sdkVersion,
            sendTime,
            mask0,
            null
        )
      TraceLogger.trace("ewzzsd3_1693364401319")
      return localResult
    }

    /**
     * Writes a non-null value as one JSON object; a nullable value must go through an adapter
     * wrapped with nullSafe, as the exception text says.
     */
    override fun toJson(writer: JsonWriter, value_: SlaReportData?) {
      TraceLogger.enter("cgwxta0_1693364401319")
      TraceLogger.enter("ergbga0_1693364401319")
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
        // Keys are written in the same order as options, and timeCost goes out under callTime, so
        // read can parse what is written here.
        writer.name("callPath")
        stringAdapter.toJson(writer, value_.callPath)

        writer.name("callTime")
        longAdapter.toJson(writer, value_.timeCost)

        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)

        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)

        writer.name("netType")
        stringAdapter.toJson(writer, value_.netType)

        writer.name("requestType")
        intAdapter.toJson(writer, value_.requestType)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("errorMsg")
        stringAdapter.toJson(writer, value_.errorMsg)

        writer.name("apmTraceId")
        longAdapter.toJson(writer, value_.apmTraceId)

        writer.name("remoteHost")
        // remoteHost and traceId may be null and go through the nullable adapter; every other
        // property is non-null and uses the plain adapter for its type.
        nullableStringAdapter.toJson(writer, value_.remoteHost)

        writer.name("httpCode")
        intAdapter.toJson(writer, value_.httpCode)

        writer.name("traceId")
        nullableStringAdapter.toJson(writer, value_.traceId)

        writer.name("socketCode")
        longAdapter.toJson(writer, value_.socketCode)

        writer.name("data")
        stringAdapter.toJson(writer, value_.data)

        writer.name("reportType")
        stringAdapter.toJson(writer, value_.reportType)

        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)

        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)

        writer.name("system")
        stringAdapter.toJson(writer, value_.system)

        writer.name("platform")
        intAdapter.toJson(writer, value_.platform)

        writer.name("machine")
        stringAdapter.toJson(writer, value_.machine)

        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)

        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)

        writer.name("sendTime")
        longAdapter.toJson(writer, value_.sendTime)

        writer.endObject()
    }
}
