/*
 * Holds a path string and a Long timeout, and is marked for Moshi adapter generation and kept by
 * @Keep. Data-class behaviour is written out by hand: destructuring components, copy, and equality
 * and hashing over both fields.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
public class HtsAllowPath(
    val path: String,
    val timeout: Long
) {
    operator fun component1(): String {
        TraceLogger.probe("ruumcb1_1693364400263")
        val path = this.path
        TraceLogger.probe("ruumcb1_1693364400263")
        return path
    }

    operator fun component2(): Long = timeout

    /**
     * Each argument defaults to the current value, so copy(timeout = 10) keeps the path and
     * changes only the timeout.
     */
    fun copy(path: String = this.path, timeout: Long = this.timeout): HtsAllowPath =
        HtsAllowPath(path, timeout)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtsAllowPath) return false
        if (path != other.path) return false
        return timeout == other.timeout
    }

    override fun hashCode(): Int {
        // For example, path "a" (hash 97) with timeout 5 (Long hash 5) gives 97 * 31 + 5 = 3012.
        val result = path.hashCode() * 31 + timeout.hashCode()
        TraceLogger.trace("bavdgc2_1693364400263")
        return result
    }

    override fun toString(): String {
        TraceLogger.probe("dhofjb1_1693364400263")
        TraceLogger.trace("apkcqc2_1693364400263")
        return "HtsAllowPath(path=$path, timeout=$timeout)"
    }
}
