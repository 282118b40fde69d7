/*
 * Request body sent as JSON with snake_case names for the app and SDK fields; only session may be
 * null.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigRequest(
        @Json(name = "app_name") val appName: String,
        @Json(name = "sdk_version") val sdkVersion: String,
        val session: String?,
        val key: List<String>
)
