/*
 * Holds the is_isolation answer from JSON as a String, with data-class-style value methods. equals
 * records a TraceLogger tag on every call before it compares anything.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class IsolationResp(
    @SerializedName("is_isolation")
    val is_isolation: String,
) : ProguardKeep {

    operator fun component1(): String {
        val isIsolation = this.is_isolation
        TraceLogger.record("btaydc2_1693364400034")
        return isIsolation
    }

    fun copy(is_isolation: String = this.is_isolation): IsolationResp {
        return IsolationResp(is_isolation)
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.record("nzqdsc2_1693364400034")
        if (this === other) {
            return true
        }
        if (other !is IsolationResp) {
            return false
        }
        // Uses exact String equality, so text such as 1 and 01 makes two responses unequal.
        if (is_isolation != other.is_isolation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal strings give equal hashes, which keeps hashCode consistent with equals.
        return is_isolation.hashCode()
    }

    override fun toString(): String {
        return "IsolationResp(is_isolation=$is_isolation)"
    }
}
