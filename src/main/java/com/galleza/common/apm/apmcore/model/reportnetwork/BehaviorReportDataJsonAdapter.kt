/*
 * Converts BehaviorReportData to and from JSON with Moshi, using one adapter per field type, each
 * built once from the Moshi instance. fromJson runs readBehaviorReportData. That method matches
 * keys against a fixed option list by index and records in a bit mask which defaulted fields
 * appeared. It then builds the object through the plain constructor, or through a reflective
 * defaults constructor that is looked up once and cached. toJson runs writeBehaviorReportData,
 * which writes all twenty-two keys in the same fixed order, and both entry points and toString are
 * bracketed by TraceLogger marks.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import app.trace.TraceLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BehaviorReportDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BehaviorReportData>() {
  /**
   * Each name's position here is the index selectName returns, so it must stay aligned with the
   * when branches in readBehaviorReportData: "sessionId" is 0 and "data" is 21. Reordering this
   * list without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "createTime", "sceneId", "sceneName", "sceneType", "sceneActionType", "parentSceneId",
      "parentSceneName", "visibleDuration", "clickInfo", "reportType", "appName", "appVersion",
      "system", "platform", "machine", "appFirstStartTime", "time", "userId", "area", "sdkVersion",
      "data")

  /**
   * Shared by every non-null String field; when a JSON null comes back through it, the call site
   * turns the null result into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  /**
   * Resolves the same String type as stringAdapter; the difference lies at the call sites, which
   * accept a null result here instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sceneType")

  /**
   * Its result is stored as is, so clickInfo may be null or absent in the JSON without an error.
   */
  private val clickInfoAdapter: JsonAdapter<BehaviorClickData?> =
      moshi.adapter(BehaviorClickData::class.java, emptySet(), "clickInfo")

  /**
   * Used only for platform; a null result is rejected at the call site just like the non-null
   * strings.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "platform")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<BehaviorReportData>? = null

  /**
   * Always yields GeneratedJsonAdapter(BehaviorReportData), which is exactly 40 characters,
   * matching the builder's initial capacity.
   */
  override fun toString(): String {
    TraceLogger.markSecond("brnkqb1_1693364399567")
    val description = StringBuilder(40).append("GeneratedJsonAdapter(").append("BehaviorReportData")
        .append(')').toString()
    TraceLogger.markSecond("brnkqb1_1693364399567")
    return description
  }

  /**
   * Consumes one JSON object and returns a BehaviorReportData, throwing when a required key is
   * missing or a non-null field holds null. Fields 0 to 3 have no default and must be present.
   * Fields 4 to 9 may be null or absent. Fields 10 to 21 must not be null but may be omitted, in
   * which case the defaults constructor supplies them.
   */
  fun readBehaviorReportData(reader: JsonReader): BehaviorReportData {
    // Start at zero so newInstance always receives a non-null boxed value for these primitive
    // parameters; when the key is absent, the set mask bit makes the constructor use its own
    // default instead.
    var platform: Int? = 0
    var userId: Long? = 0L
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask = -1
    var sessionId: String? = null
    var createTime: String? = null
    var sceneId: String? = null
    var sceneName: String? = null
    var sceneType: String? = null
    var sceneActionType: String? = null
    var parentSceneId: String? = null
    var parentSceneName: String? = null
    var visibleDuration: String? = null
    var clickInfo: BehaviorClickData? = null
    var reportType: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var system: String? = null
    var machine: String? = null
    var appFirstStartTime: String? = null
    var time: String? = null
    var area: String? = null
    var sdkVersion: String? = null
    var data: String? = null
    reader.beginObject()
    while (true) {
      if (reader.hasNext()) {
        // Unknown keys give -1 and are skipped together with their values, so extra fields in the
        // payload are tolerated. A key that appears twice simply overwrites the earlier value.
        when (reader.selectName(this.options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          // For the required fields, a JSON null fails right away, while an absent key is only
          // caught after the object ends.
          0 -> sessionId = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sessionId", "sessionId", reader)
          1 -> createTime = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createTime", "createTime", reader)
          2 -> sceneId = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sceneId", "sceneId", reader)
          3 -> sceneName = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sceneName", "sceneName", reader)
          // Nullable fields clear no mask bit, so whatever they hold, null included, is passed to
          // the constructor unchanged.
          4 -> sceneType = this.nullableStringAdapter.fromJson(reader)
          5 -> sceneActionType = this.nullableStringAdapter.fromJson(reader)
          6 -> parentSceneId = this.nullableStringAdapter.fromJson(reader)
          7 -> parentSceneName = this.nullableStringAdapter.fromJson(reader)
          8 -> visibleDuration = this.nullableStringAdapter.fromJson(reader)
          9 -> clickInfo = this.clickInfoAdapter.fromJson(reader)
          10 -> {
            reportType = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("reportType", "reportType", reader)
            // Clearing the bit only after a successful read records that reportType came from the
            // JSON rather than from a default.
            mask = mask and 0x400.inv()
          }
          11 -> {
            appName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
                "appName", reader)
            mask = mask and 0x800.inv()
          }
          12 -> {
            appVersion = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("appVersion", "appVersion", reader)
            mask = mask and 0x1000.inv()
          }
          13 -> {
            system = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system",
                "system", reader)
            mask = mask and 0x2000.inv()
          }
          14 -> {
            platform = this.intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("platform", "platform", reader)
            mask = mask and 0x4000.inv()
          }
          15 -> {
            machine = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("machine",
                "machine", reader)
            mask = mask and 0x8000.inv()
          }
          16 -> {
            appFirstStartTime = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("appFirstStartTime", "appFirstStartTime", reader)
            mask = mask and 0x10000.inv()
          }
          17 -> {
            time = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                "time", reader)
            mask = mask and 0x20000.inv()
          }
          18 -> {
            userId = this.longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("userId", "userId", reader)
            mask = mask and 0x40000.inv()
          }
          19 -> {
            area = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
                "area", reader)
            mask = mask and 0x80000.inv()
          }
          20 -> {
            sdkVersion = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
            mask = mask and 0x100000.inv()
          }
          21 -> {
            data = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
            mask = mask and 0x200000.inv()
          }
        }
      } else {
        reader.endObject()
        // -4193281 is -1 with bits 10 through 21 cleared, the complement of 0x3FFC00. Equality
        // means every defaulted key was present, so the ordinary constructor can be called, and
        // the casts hold because each of those variables was assigned a non-null value. If only
        // area is missing, 0x80000 stays set and the reflective path below is taken.
        if (mask == -4193281) {
          return BehaviorReportData(sessionId ?: throw
              Util.missingProperty("sessionId", "sessionId", reader), createTime ?: throw
              Util.missingProperty("createTime", "createTime", reader), sceneId ?: throw
              Util.missingProperty("sceneId", "sceneId", reader), sceneName ?: throw
              Util.missingProperty("sceneName", "sceneName", reader), sceneType, sceneActionType,
              parentSceneId, parentSceneName, visibleDuration, clickInfo, reportType as String,
              appName as String, appVersion as String, system as String, platform as Int,
              machine as String, appFirstStartTime as String, time as String, userId as Long,
              area as String, sdkVersion as String, data as String)
        }
        // Finds the constructor that takes the 22 fields plus an Int mask and the
        // DEFAULT_CONSTRUCTOR_MARKER, then stores it for later calls. getDeclaredConstructor
        // throws if BehaviorReportData's parameter list changes without this type list changing
        // too.
        val localConstructor: Constructor<BehaviorReportData> = this.constructorRef
            ?: BehaviorReportData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                BehaviorClickData::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes mask so that each parameter whose bit is still set receives its default in place
        // of the value given, and null for the marker argument. The four required strings are
        // checked here as well and throw missingProperty when absent.
        val result: BehaviorReportData = localConstructor.newInstance(sessionId ?: throw
            Util.missingProperty("sessionId", "sessionId", reader), createTime ?: throw
            Util.missingProperty("createTime", "createTime", reader), sceneId ?: throw
            Util.missingProperty("sceneId", "sceneId", reader), sceneName ?: throw
            Util.missingProperty("sceneName", "sceneName", reader), sceneType, sceneActionType,
            parentSceneId, parentSceneName, visibleDuration, clickInfo, reportType, appName,
            appVersion, system, platform, machine, appFirstStartTime, time, userId, area,
            sdkVersion, data, mask, null);
        return result;
      }
    }
  }

  /**
   * Writes every field under its key in a fixed order, each through the adapter for its type. A
   * null report throws before anything is written, so callers that need to write nulls must wrap
   * this adapter with nullSafe().
   */
  fun writeBehaviorReportData(writer: JsonWriter, value_: BehaviorReportData?) {
    val report: BehaviorReportData = value_ ?: throw
        NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("sessionId")
    this.stringAdapter.toJson(writer, report.sessionId)
    writer.name("createTime")
    this.stringAdapter.toJson(writer, report.createTime)
    writer.name("sceneId")
    this.stringAdapter.toJson(writer, report.sceneId)
    writer.name("sceneName")
    this.stringAdapter.toJson(writer, report.sceneName)
    writer.name("sceneType")
    this.nullableStringAdapter.toJson(writer, report.sceneType)
    writer.name("sceneActionType")
    this.nullableStringAdapter.toJson(writer, report.sceneActionType)
    writer.name("parentSceneId")
    this.nullableStringAdapter.toJson(writer, report.parentSceneId)
    writer.name("parentSceneName")
    this.nullableStringAdapter.toJson(writer, report.parentSceneName)
    writer.name("visibleDuration")
    this.nullableStringAdapter.toJson(writer, report.visibleDuration)
    writer.name("clickInfo")
    this.clickInfoAdapter.toJson(writer, report.clickInfo)
    writer.name("reportType")
    this.stringAdapter.toJson(writer, report.reportType)
    writer.name("appName")
    this.stringAdapter.toJson(writer, report.appName)
    writer.name("appVersion")
    this.stringAdapter.toJson(writer, report.appVersion)
    writer.name("system")
    this.stringAdapter.toJson(writer, report.system)
    writer.name("platform")
    this.intAdapter.toJson(writer, report.platform)
    writer.name("machine")
    this.stringAdapter.toJson(writer, report.machine)
    writer.name("appFirstStartTime")
    this.stringAdapter.toJson(writer, report.appFirstStartTime)
    writer.name("time")
    this.stringAdapter.toJson(writer, report.time)
    writer.name("userId")
    this.longAdapter.toJson(writer, report.userId)
    writer.name("area")
    this.stringAdapter.toJson(writer, report.area)
    writer.name("sdkVersion")
    this.stringAdapter.toJson(writer, report.sdkVersion)
    writer.name("data")
    this.stringAdapter.toJson(writer, report.data)
    writer.endObject()
  }

  /**
   * Moshi's read entry point: it wraps readBehaviorReportData in trace marks and never returns
   * null itself, although the signature allows it.
   */
  override fun fromJson(reader: JsonReader): BehaviorReportData? {
    TraceLogger.markThird("nrwfzc2_1693364399567")
    val result: BehaviorReportData? = this.readBehaviorReportData(reader);
    TraceLogger.markThird("nrwfzc2_1693364399567")
    return result;
  }

  /**
   * Moshi's write entry point; both trace marks are recorded before writing, so they are logged
   * even when the value is null and the write throws.
   */
  override fun toJson(writer: JsonWriter, value: BehaviorReportData?): Unit {
    TraceLogger.markSecond("jqsknb1_1693364399567")
    TraceLogger.markThird("nyivsc2_1693364399567")
    this.writeBehaviorReportData(writer, value);
  }
}
