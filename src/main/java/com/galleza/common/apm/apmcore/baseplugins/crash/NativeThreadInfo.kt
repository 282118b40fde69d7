/*
 * Holds one native thread's index, name and text contents. It hand-writes the component, copy,
 * equals, hashCode and toString functions that a data class would generate. The JsonClass
 * annotation pairs it with NativeThreadInfoJsonAdapter for Moshi.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class NativeThreadInfo(val index: Long, val name: String, val contents: String) {

    /**
     * component1 through component3 allow destructuring such as val (i, n, c) = info. The first
     * two also emit a trace call.
     */
    operator fun component1(): Long {
        TraceLogger.record("uvlsoc2_1693364399387")
        return index
    }

    operator fun component2(): String {
        val name = this.name
        TraceLogger.log("uxugza0_1693364399387")
        return name
    }

    operator fun component3(): String = contents

    /**
     * Builds a new instance and keeps any field that is not overridden.
     */
    fun copy(index: Long = this.index, name: String = this.name, contents: String = this.contents): NativeThreadInfo =
        NativeThreadInfo(index, name, contents)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeThreadInfo) return false
        if (index != other.index) return false
        if (name != other.name) return false
        if (contents != other.contents) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal objects hash alike. For index
     * 1, the result is (1·31 + name hash)·31 + contents hash.
     */
    override fun hashCode(): Int {
        TraceLogger.record("kmicmc2_1693364399387")
        TraceLogger.trace("htjozb1_1693364399387")
        return (index.hashCode() * 31 + name.hashCode()) * 31 + contents.hashCode()
    }

    override fun toString(): String = "NativeThreadInfo(index=$index, name=$name, contents=$contents)"
}
