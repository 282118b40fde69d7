/*
 * Holds one APM report record that Moshi serializes. Callers supply the report type and event
 * details, and the remaining fields are filled from IKApm init data, Build and the clock when the
 * object is built. When init data is missing, those fields fall back to empty strings or 0.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import android.os.Build
import androidx.annotation.Keep
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.bradanex.sla.model.CommonEnvExtraData
import com.galleza.common.apm.apmcore.utils.defaultMoshi
import com.galleza.common.apm.apmcore.utils.formatDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Default values are evaluated per instance, so time records when this object was built. Four
 * properties are written under different JSON key names.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ApmReportData(
    val reportType: String,
    @Json(name = "event_desc") val title: String? = null,
    @Json(name = "event_diagnosis") val diagnosis: String? = null,
    val duration: Long? = null,
    @Json(name = "statck_hash") val abnormalHash: String? = null,
    @Json(name = "statck_file") val extraFileUrl: String? = null,
    val appName: String = IKApm.instance.initData?.appName ?: "",
    val appVersion: String = IKApm.instance.initData?.appVersion ?: "",
    val system: String = Build.VERSION.SDK_INT.toString(),
    val platform: Int = 2,
    val machine: String = "${Build.BRAND} ${Build.MODEL}",
    val appFirstStartTime: String = IKApm.instance.initData?.startupTimeFormatString ?: "",
    val time: String = formatDateTime(System.currentTimeMillis()),
    val userId: Long = IKApm.instance.initData?.dataAccessor?.userId ?: 0L,
    val area: String = IKApm.instance.initData?.dataAccessor?.channel ?: "",
    val sdkVersion: String = "3.0.4-beta07",
    val data: String = CommonEnvExtraData().let { extra ->
        (try {
            // data holds the environment extras as JSON text inside a string, not as a nested
            // object.
            defaultMoshi.adapter(CommonEnvExtraData::class.java)
                .toJson(extra)
        } catch (e: Throwable) {
            // A serialization failure is logged and becomes an empty string, as does a null
            // result, so this default never throws.
            ApmLog.logWarn("APM_JSON", "$extra, Json parse fail: ${e.message}")
            ""
        }) ?: ""
    }
)
