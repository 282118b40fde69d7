/*
 * Holds a configuration with an optional list of path settings under path_cfg and an optional int
 * master switch under master_switch. Equality, hashing, toString, copy and componentN functions
 * are written out by hand over the two fields, and the switch is reached from outside only through
 * getSwitch.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class SlaConfig(
    @Json(name = "path_cfg")
    val pathConfig: List<PathConfig>?,
    @Json(name = "master_switch")
    private val switch: Int?
) {
    /**
     * Returns null when master_switch was absent or held a JSON null.
     */
    fun getSwitch(): Int? {
        TraceLogger.hit("jjlgnb1_1693364399648")
        TraceLogger.hit("vdncnb1_1693364399648")
        return switch
    }

    operator fun component1(): List<PathConfig>? {
        TraceLogger.hit("gzkakb1_1693364399648")
        TraceLogger.hit("fdvqrb1_1693364399648")
        return pathConfig
    }

    operator fun component2(): Int? = switch

    fun copy(
        @Json(name = "path_cfg") pathConfig: List<PathConfig>? = this.pathConfig,
        @Json(name = "master_switch") switch: Int? = this.switch
    ): SlaConfig {
        val config = SlaConfig(pathConfig, switch)
        TraceLogger.hit("gwwneb1_1693364399648")
        return config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlaConfig) return false
        if (pathConfig != other.pathConfig) return false
        if (switch != other.switch) return false
        return true
    }

    /**
     * Example: pathConfig null and switch 1 give 0*31+1 = 1, and both null give 0.
     */
    override fun hashCode(): Int {
        val result = (pathConfig?.hashCode() ?: 0) * 31
        return result + (switch?.hashCode() ?: 0)
    }

    override fun toString(): String = "SlaConfig(pathConfig=$pathConfig, switch=$switch)"
}
