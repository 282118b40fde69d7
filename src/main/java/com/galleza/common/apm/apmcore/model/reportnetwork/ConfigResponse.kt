/*
 * Parsed configuration reply with four optional sections; any section absent from the JSON stays
 * null.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigResponse(
        val apm: ApmConfig?,
        val proxy: ProxyConfig?,
        val sla: SlaConfig?,
        val diagnosis: DiagnosisConfig?
)
