/*
 * Converts ApmReportData to and from JSON with Moshi, giving each property a fixed JSON key, and
 * some keys differ from the property name (title is written as event_desc, abnormalHash as
 * statck_hash). Writing emits all seventeen keys in one fixed order through delegate adapters that
 * are built once from the Moshi instance. Reading goes through readReportData, which gathers
 * values into locals and records in a bit mask which defaulted fields appeared. It then calls
 * either the primary constructor or the Kotlin default-argument constructor, which it looks up by
 * reflection once and caches in constructorRef.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

import java.lang.reflect.Constructor

public class ApmReportDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApmReportData>() {
  /**
   * The position of each name here is its branch number in the when of readReportData, so
   * inserting or reordering a name shifts every later branch, and both places must change
   * together. Keys match only as written, for example statck_hash.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportType", "event_desc",
      "event_diagnosis", "duration", "statck_hash", "statck_file", "appName", "appVersion",
      "system", "platform", "machine", "appFirstStartTime", "time", "userId", "area", "sdkVersion",
      "data")

  /**
   * The third argument is only the property name that Moshi uses in its error messages. This one
   * non-null String delegate serves every required string field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reportType")

  /**
   * Shared by title, diagnosis, abnormalHash and extraFileUrl, which may hold null both in JSON
   * and in the object.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Delegate for platform. In readReportData an explicit JSON null for platform throws and does
   * not fall back to zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "platform")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * Default-argument constructor, found on first need. Volatile makes a reference stored by one
   * thread visible to others. Two threads arriving together may both look it up, and whichever
   * value is stored is used from then on.
   */
  @Volatile
  private var constructorRef: Constructor<ApmReportData>? = null

  override fun fromJson(reader: JsonReader): ApmReportData {
    val data = readReportData(reader)
    TraceLogger.trace("phscbb1_1693364399539")
    return data
  }

  override fun toJson(writer: JsonWriter, value: ApmReportData?) {
    TraceLogger.mark("ezvunc2_1693364399539")
    // Null is rejected rather than written. A caller that needs JSON null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written each time, in the same order as options, whether or not the field holds
    // its default.
    writer.beginObject()
    writer.name("reportType")
    stringAdapter.toJson(writer, value.reportType)
    writer.name("event_desc")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("event_diagnosis")
    nullableStringAdapter.toJson(writer, value.diagnosis)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("statck_hash")
    nullableStringAdapter.toJson(writer, value.abnormalHash)
    writer.name("statck_file")
    nullableStringAdapter.toJson(writer, value.extraFileUrl)
    writer.name("appName")
    stringAdapter.toJson(writer, value.appName)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("system")
    stringAdapter.toJson(writer, value.system)
    writer.name("platform")
    intAdapter.toJson(writer, value.platform)
    writer.name("machine")
    stringAdapter.toJson(writer, value.machine)
    writer.name("appFirstStartTime")
    stringAdapter.toJson(writer, value.appFirstStartTime)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("area")
    stringAdapter.toJson(writer, value.area)
    writer.name("sdkVersion")
    stringAdapter.toJson(writer, value.sdkVersion)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for ApmReportData and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApmReportData").append(')')
    }

  /**
   * Reads one JSON object whose keys may come in any order, and builds the result only after the
   * closing brace.
   */
  private fun readReportData(reader: JsonReader): ApmReportData {
    TraceLogger.trace("gumosb1_1693364399539")
    var reportType: String? = null
    var title: String? = null
    var diagnosis: String? = null
    var duration: Long? = null
    var abnormalHash: String? = null
    var extraFileUrl: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var system: String? = null
    // Primitive locals start at zero. If platform or userId is absent, this zero is still passed
    // on, but the set mask bit tells the default-argument constructor to use its own default
    // instead.
    var platform: Int = 0
    var machine: String? = null
    var appFirstStartTime: String? = null
    var time: String? = null
    var userId: Long = 0L
    var area: String? = null
    var sdkVersion: String? = null
    var data_: String? = null
    // Each bit cleared here marks a field with a default value that was present in the JSON.
    var mask = -1
    // mask starts at -1, with all 32 bits set. Bit n belongs to options index n, and only indexes
    // 1 to 16 ever clear their bit.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins, and a bit that is already
      // clear stays clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // reportType clears no bit. An explicit null throws here, and an absent reportType throws
        // missingProperty once the object has been read.
        0 -> {
          reportType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportType",
              "reportType", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
        }
        // Nullable fields accept JSON null. A null still counts as present and clears the bit, so
        // the object gets null rather than the constructor default.
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          diagnosis = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          abnormalHash = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          extraFileUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          // Required fields with defaults throw on an explicit JSON null. If they are absent,
          // their bit stays set and the constructor default is used.
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
              "appName", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
              "appVersion", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system",
              reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          platform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          machine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("machine",
              "machine", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          appFirstStartTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appFirstStartTime", "appFirstStartTime", reader)
                  .also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
              .also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
              .also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 14).inv()
        }
        15 -> {
          sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
              "sdkVersion", reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 15).inv()
        }
        16 -> {
          data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader).also { TraceLogger.trace("gumosb1_1693364399539") }
          mask = mask and (1 shl 16).inv()
        }
      }
    }
    // The whole object is consumed before an absent reportType is reported.
    reader.endObject()
    // All fields with default values were present, so the primary constructor can be used.
    if (mask == 0xfffe0001.toInt()) {
      // 0xfffe0001 has bit 0 and bits 17 to 31 set and bits 1 to 16 clear, which is what -1
      // becomes once all sixteen defaulted fields have been seen. If only duration is missing, bit
      // 3 stays set, mask is 0xfffe0009, and control goes to the reflective path below.
      return ApmReportData(
          reportType = reportType ?: throw Util.missingProperty("reportType", "reportType", reader)
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          title = title,
          diagnosis = diagnosis,
          duration = duration,
          abnormalHash = abnormalHash,
          extraFileUrl = extraFileUrl,
          appName = appName ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          appVersion = appVersion ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          system = system ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          platform = platform,
          machine = machine ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          appFirstStartTime = appFirstStartTime ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          time = time ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          userId = userId,
          area = area ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          sdkVersion = sdkVersion ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") },
          data = data_ ?: throw NullPointerException(
              "null cannot be cast to non-null type kotlin.String")
              .also { TraceLogger.trace("gumosb1_1693364399539") }).also {
        TraceLogger.trace("gumosb1_1693364399539")
      }
    }
    // Some fields are missing: use the synthetic constructor that fills in default values.
    val localConstructor: Constructor<ApmReportData> = this.constructorRef
        ?: ApmReportData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the getDeclaredConstructor order: the seventeen field values, then mask,
    // whose set bits mark which parameters take their defaults, then null for the marker.
    // reportType is checked for absence separately, because no cleared bit tracks it.
    return localConstructor.newInstance(
        reportType ?: throw Util.missingProperty("reportType", "reportType", reader)
            .also { TraceLogger.trace("gumosb1_1693364399539") },
        title,
        diagnosis,
        duration,
        abnormalHash,
        extraFileUrl,
        appName,
        appVersion,
        system,
        platform,
        machine,
        appFirstStartTime,
        time,
        userId,
        area,
        sdkVersion,
        data_,
        mask,
        /* DefaultConstructorMarker */ null).also {
      TraceLogger.trace("gumosb1_1693364399539")
    }
  }
}
