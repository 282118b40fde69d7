/*
 * Wraps the Java stack captured at an ANR for Moshi JSON; hashCode uses only that stack and logs a
 * trace note.
 */
package com.galleza.common.apm.apmlag.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
internal data class LagData(
    val javaAnrStack: String // ANR时跟踪到的java堆栈
) {

    override fun hashCode(): Int {
        TraceLogger.note("hoitha0_1693364401868")
        return javaAnrStack.hashCode()
    }
}
