/*
 * Holds one thread's id, name and formatted stack text for crash reports.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@Keep
data class JavaThreadInfo(
    val index: Long,
    val name: String,
    val contents: String
)
