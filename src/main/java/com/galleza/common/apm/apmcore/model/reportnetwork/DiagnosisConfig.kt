/*
 * Diagnosis configuration holding optional ping, http and trace lists; each list may be null.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DiagnosisConfig(
        val ping: List<Ping>?,
        val http: List<Http>?,
        val trace: List<Trace>?
)
