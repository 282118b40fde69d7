/*
 * Holds a decoded configuration: a list of per-path settings under "path_cfg" and an integer
 * switch under "master_switch". The raw switch stays private and is read through a logging getter.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
data class SlaConfig(
    @Json(name = "path_cfg")
    val pathConfig: List<PathConfig>?,

    @Json(name = "master_switch")
    private val switchValue: Int?
) {
    val switch: Int?
        get() {
            TraceLogger.mark("alslpb1_1693364400309")
            return switchValue
        }

    /**
     * Equality compares the same two constructor fields that the data-class hashCode is built
     * from, so equal instances also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.enter("msgyja0_1693364400309")
        TraceLogger.mark("xzrzqb1_1693364400309")
        if (this === other) return true
        if (other !is SlaConfig) return false
        if (pathConfig != other.pathConfig) return false
        if (switchValue != other.switchValue) return false
        return true
    }

    override fun toString(): String = "SlaConfig(pathConfig=$pathConfig, switch=$switchValue)"
}
