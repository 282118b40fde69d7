/*
 * Moshi-serialized record of a method stack, an optional timing stack and an optional system ANR
 * trace; @Keep shields it from shrinking.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AnrOrLag(
    val methodStack: String,
    val methodTimeCostStack: String?,
    val systemDumpAnrTrace: String? = null
)
