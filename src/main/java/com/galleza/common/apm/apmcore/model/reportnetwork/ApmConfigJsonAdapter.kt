/*
 * Converts ApmConfig to and from JSON with the keys is_open_switch, allowed_report_types and
 * user_info_list, following the shape of Moshi's generated adapters. Child adapters for the int
 * and the two list types are fetched from the Moshi instance at construction. fromJson logs and
 * delegates to readApmConfig, which fills nullable locals in one pass and builds the object after
 * endObject. toJson delegates to writeApmConfig and logs only after it returns, so a failed write
 * records nothing from toJson.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

/**
 * ClassName: ApmConfigJsonAdapter
 *
 */
class ApmConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApmConfig>() {
    /**
     * The index order here must match the when branches in readApmConfig: 0 is_open_switch, 1
     * allowed_report_types, 2 user_info_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_open_switch",
        "allowed_report_types", "user_info_list")

    private val isOpenAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "isOpen")

    private val allowedReportTypesAdapter: JsonAdapter<List<SubType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubType::class.java), emptySet(),
            "allowedReportTypes")

    private val behaviorScenesAdapter: JsonAdapter<List<BehaviorScene>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BehaviorScene::class.java),
            emptySet(), "behaviorScenes")

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 for GeneratedJsonAdapter(, 9 for
        // ApmConfig and 1 for the closing parenthesis.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("ApmConfig").append(')').toString()
    }

    override fun toJson(writer_: JsonWriter, value_: ApmConfig?) {
        writeApmConfig(writer_, value_)
        TraceLogger.record("ayagmb1_1693364399535")
    }

    override fun fromJson(reader: JsonReader): ApmConfig {
        TraceLogger.mark("erzhmd3_1693364399535")
        TraceLogger.log("mekapc2_1693364399535")
        return readApmConfig(reader)
    }

    fun readApmConfig(reader: JsonReader): ApmConfig {
        return this.run {
            var _isOpen: Int? = null
            var _allowedReportTypes: List<SubType>? = null
            var _behaviorScenes: List<BehaviorScene>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // An unknown key is skipped together with its value, and a repeated key overwrites
                // its local, so the last occurrence wins.
                when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 ->  {
                        _isOpen = this.isOpenAdapter.fromJson(reader)
                        if (_isOpen == null) throw Util.unexpectedNull("isOpen", "is_open_switch",
                            reader)
                    }
                    1 ->  {
                        _allowedReportTypes = this.allowedReportTypesAdapter.fromJson(reader)
                        if (_allowedReportTypes ==
                                null) throw Util.unexpectedNull("allowedReportTypes",
                            "allowed_report_types", reader)
                    }
                    2 ->  {
                        // There is no null check here because behaviorScenes is nullable; a JSON
                        // null and an absent key both leave it null.
                        _behaviorScenes = this.behaviorScenesAdapter.fromJson(reader)
                    }
                }
            }
            reader.endObject()
            // Only is_open_switch and allowed_report_types are required. A missing one throws
            // through Util.missingProperty, checked in that order.
            ApmConfig(isOpen = _isOpen ?: throw Util.missingProperty("isOpen",
                "is_open_switch", reader),
                    allowedReportTypes = _allowedReportTypes ?: throw Util.missingProperty("allowedReportTypes",
                        "allowed_report_types", reader),
                    behaviorScenes = _behaviorScenes)
        }
    }

    fun writeApmConfig(writer_: JsonWriter, value_: ApmConfig?) {
        TraceLogger.mark("bsioed3_1693364399535")
        if (value_ ==
                null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.").also {
            TraceLogger.mark("bsioed3_1693364399535")
        }
        writer_.beginObject()
        writer_.name("is_open_switch")
        // Reads isOpen through its logging getter, so every write also adds that getter's record
        // entry.
        this.isOpenAdapter.toJson(writer_, value_.isOpen)
        writer_.name("allowed_report_types")
        this.allowedReportTypesAdapter.toJson(writer_, value_.allowedReportTypes)
        writer_.name("user_info_list")
        this.behaviorScenesAdapter.toJson(writer_, value_.behaviorScenes)
        writer_.endObject()
        TraceLogger.mark("bsioed3_1693364399535")
    }

}
