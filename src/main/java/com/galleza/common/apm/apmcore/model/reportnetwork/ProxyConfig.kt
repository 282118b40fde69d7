/*
 * Holds a proxy setting read from JSON: an int switch, a required string ev, and an optional error
 * limit and list of allowed paths stored under the keys switch_threshold and allow_path_v2.
 * Hand-written equals, hashCode, toString, copy and componentN functions give it value semantics
 * over all four fields, and ev and allowPath are private behind getter functions.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class ProxyConfig(
        val switch: Int,
        private val ev: String,
        @Json(name = "switch_threshold")
        val errorLimit: Int?,
        @Json(name = "allow_path_v2")
        private val allowPath: List<HtsAllowPath>?
) {
    /**
     * Returns null both when allow_path_v2 was absent and when it held a JSON null.
     */
    fun getAllowPath(): List<HtsAllowPath>? {
        TraceLogger.hit("ejamwb1_1693364399644")
        return allowPath
    }

    fun getEv(): String {
        TraceLogger.mark("eusdka0_1693364399644")
        return ev
    }

    operator fun component1(): Int {
        TraceLogger.hit("oyotcb1_1693364399644")
        return switch
    }

    operator fun component2(): String = ev

    operator fun component3(): Int? = errorLimit

    operator fun component4(): List<HtsAllowPath>? = allowPath

    /**
     * The new instance receives the same list reference, because the constructor stores whatever
     * it is passed.
     */
    fun copy(
        switch: Int = this.switch,
        ev: String = this.ev,
        @Json(name = "switch_threshold") errorLimit: Int? = this.errorLimit,
        @Json(name = "allow_path_v2") allowPath: List<HtsAllowPath>? = this.allowPath
    ): ProxyConfig = ProxyConfig(switch, ev, errorLimit, allowPath)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyConfig) return false
        if (switch != other.switch) return false
        if (ev != other.ev) return false
        if (errorLimit != other.errorLimit) return false
        if (allowPath != other.allowPath) return false
        return true
    }

    /**
     * Example: switch 1, ev "a" and both optionals null give ((1*31+97)*31+0)*31+0 = 123008.
     */
    override fun hashCode(): Int {
        var result = switch * 31 + ev.hashCode()
        result = result * 31 + (errorLimit?.hashCode() ?: 0)
        result = result * 31 + (allowPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProxyConfig(switch=$switch, ev=$ev, errorLimit=$errorLimit, allowPath=$allowPath)"
}
